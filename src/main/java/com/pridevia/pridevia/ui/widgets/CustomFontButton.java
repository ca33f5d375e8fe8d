/*
 * A Button whose text font can come from a file in the app's assets, named by an XML attribute or
 * set in code. Constructors given an AttributeSet read the path and call setCustomFont. That
 * method returns false when loading throws, and otherwise applies the Typeface and caches it per
 * asset path; the Context-only constructor keeps the default font.
 */
package com.pridevia.pridevia.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.pridevia.pridevia.R;

import java.util.HashMap;
import java.util.Map;

public class CustomFontButton extends Button {
    @SuppressWarnings("unused")
    private static final String TAG = CustomFontButton.class.getSimpleName();

    /**
     * Static, so one load per path serves every CustomFontButton in the process.
     */
    private static Map<String, Typeface> sTypeFaceCache = new HashMap<>();

    public CustomFontButton(Context context) {
        super(context);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }


    private void setCustomFont(Context context, AttributeSet attrs) {
        // Uses the CustomFontTextView styleable; the TypedArray is recycled after its value is
        // read and used.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        String customFont = a.getString(0);
        setCustomFont(context, customFont);
        a.recycle();
    }

    public boolean setCustomFont(Context context, String asset) {
        Typeface typeface;

        try {
            if (sTypeFaceCache.containsKey(asset)) {
                typeface = sTypeFaceCache.get(asset);
            } else {
                typeface = Typeface.createFromAsset(context.getAssets(), asset);
                sTypeFaceCache.put(asset, typeface);
            }
        } catch (Exception e) {
            return false;
        }

        if (typeface != null) {
            setTypeface(typeface);
        }

        return true;
    }
}
