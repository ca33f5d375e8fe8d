package com.pridevia.pridevia.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pridevia.pridevia.R;

import java.util.HashMap;
import java.util.Map;

/**
 * TextView whose font is set from an asset path given in the CustomFontTextView styleable. The
 * other font widgets in this package read the same styleable.
 */
public class CustomFontTextView extends TextView {
    @SuppressWarnings("unused")
    private static final String TAG = CustomFontTextView.class.getSimpleName();

    /**
     * Static, so one Typeface per asset path is shared by every CustomFontTextView instead of
     * reloading the file for each view.
     */
    private static Map<String, Typeface> sTypeFace = new HashMap<>();

    /**
     * Code-only constructor; without attributes no custom font is applied.
     */
    public CustomFontTextView(Context context) {
        super(context);
    }

    /**
     * @param context Context
     * @param attrs   Attribute set
     */
    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    /**
     * Retrieves the custom font from attributes.
     *
     * @param context  Context
     * @param attrs    Attribute set
     * @param defStyle Definition style
     */
    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        // Index 0 is the first attribute in the styleable; getString returns null when it is
        // unset, and the load that follows then fails and returns false.
        String customFont = a.getString(0);
        setCustomFont(context, customFont);
        // Recycle comes after the read, because a recycled TypedArray must not be used again.
        a.recycle();
    }

    /**
     * Tries to set font for this TextView to specified font. Does nothing in
     * case of any errors
     *
     * @param context current context
     * @param asset   font file
     *
     * @return false if loading the font failed, true otherwise
     */
    public boolean setCustomFont(Context context, String asset) {
        Typeface typeface;

        try {
            if (sTypeFace.containsKey(asset)) {
                typeface = sTypeFace.get(asset);
            } else {
                typeface = Typeface.createFromAsset(context.getAssets(), asset);
                // Only successful loads are cached, so a bad path throws and is retried on each
                // call.
                sTypeFace.put(asset, typeface);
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
