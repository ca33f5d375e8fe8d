/*
 * Shows text turned 20 degrees counterclockwise about its top-left corner, with a font loaded from
 * the assets path given in a styled attribute. The attribute constructors load the font before
 * applying the rotation; the single-argument constructor only rotates. Loaded typefaces go into
 * one static map keyed by asset path, which all instances share, so each path is created only
 * once.
 */
package com.pridevia.pridevia.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pridevia.pridevia.R;

import java.util.HashMap;
import java.util.Map;

public class RotatedCustomFontTextView extends TextView {

    private static final String TAG = RotatedCustomFontTextView.class.getSimpleName();
    /**
     * Static cache shared by every instance and never cleared.
     */
    private static Map<String, Typeface> sTypeFace = new HashMap<String, Typeface>();
    private static final float ROTATION = -20;

    public RotatedCustomFontTextView(final Context context) {
        super(context);
        init();
    }

    public RotatedCustomFontTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
        init();
    }

    public RotatedCustomFontTextView(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
        init();
    }

    private void setCustomFont(final Context context, final AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        // Reads the first attribute of the styleable, which is null when the layout does not set
        // it.
        String typefaceFile = typedArray.getString(0);
        setCustomFont(context, typefaceFile);
        typedArray.recycle();
    }

    /**
     * Returns false only when the lookup or the asset load throws; a load that succeeds is stored
     * and applied.
     */
    public boolean setCustomFont(final Context context, final String asset) {
        Typeface tf;
        try {
            if (sTypeFace.containsKey(asset)) {
                tf = sTypeFace.get(asset);
            }

            else {
                tf = Typeface.createFromAsset(context.getAssets(), asset);
                sTypeFace.put(asset, tf);
            }
        } catch (Exception e) {
            return false;
        }
        if (tf!=null) {
            this.setTypeface(tf);
        }
        return true;
    }

    private void init() {
        // Pivot (0, 0) turns the view about its top-left corner instead of its center.
        this.setPivotX(0f);
        this.setPivotY(0f);
        this.setRotation(ROTATION);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height specs are passed in their own order; the rotation does not change them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
