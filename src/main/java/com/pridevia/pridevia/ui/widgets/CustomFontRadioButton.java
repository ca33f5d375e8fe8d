/*
 * A RadioButton that draws its label in a font loaded from the app's assets. Attributes give an
 * asset path, and setCustomFont looks it up in a static cache or loads it; the Typeface is applied
 * only when it is not null.
 */
package com.pridevia.pridevia.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.pridevia.pridevia.R;

import java.util.HashMap;
import java.util.Map;

public class CustomFontRadioButton extends RadioButton {
    @SuppressWarnings("unused")
    private static final String TAG = CustomFontRadioButton.class.getSimpleName();

    private static Map<String, Typeface> sTypeFaceCache = new HashMap<>();

    /**
     * No attribute set is given here, so no font is loaded.
     */
    public CustomFontRadioButton(Context context) {
        super(context);
    }

    public CustomFontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public CustomFontRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }


    private void setCustomFont(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        String customFont = a.getString(0);
        setCustomFont(context, customFont);
        a.recycle();
    }

    /**
     * Returns false only when the lookup or load throws, leaving the current font; a repeated path
     * is served from the cache without touching the assets.
     */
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
