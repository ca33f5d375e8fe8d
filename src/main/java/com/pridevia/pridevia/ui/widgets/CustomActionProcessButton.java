/*
 * Extends ActionProcessButton so it can draw its text in a font loaded from the app's assets. The
 * two constructors that receive XML attributes read a font path from the CustomFontTextView
 * styleable and pass it to the public setCustomFont. That method loads each path once and keeps
 * the Typeface in a static cache shared by all instances of this class.
 */
package com.pridevia.pridevia.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.dd.processbutton.iml.ActionProcessButton;
import com.pridevia.pridevia.R;

import java.util.HashMap;
import java.util.Map;

public class CustomActionProcessButton extends ActionProcessButton {
    @SuppressWarnings("unused")
    private static final String TAG = CustomFontTextView.class.getSimpleName();

    /**
     * Keyed by asset path; only fonts that load without an exception are stored, so a failed path
     * is tried again on the next call.
     */
    private static Map<String, Typeface> sTypeFaceCache = new HashMap<>();

    public CustomActionProcessButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }

    public CustomActionProcessButton(Context context) {
        super(context);
    }

    public CustomActionProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }


    private void setCustomFont(Context context, AttributeSet attrs) {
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
