/*
 * A plain Button that can use a font from the app's assets and can swap its label for fixed
 * progress text. XML attributes name an asset path, and a static per-class cache keeps each loaded
 * Typeface. setProgress stores the current label before replacing it, so a later call with zero or
 * less can restore it.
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

public class CustomActionProcessFontButton extends Button {
    @SuppressWarnings("unused")
    private static final String TAG = CustomActionProcessFontButton.class.getSimpleName();

    private static Map<String, Typeface> sTypeFaceCache = new HashMap<>();

    /**
     * Last label seen that was neither "LOADING" nor "DONE".
     */
    private String defaultText;
    private Mode mMode;

    public enum Mode {
        PROGRESS, ENDLESS
    }

    /**
     * Example: with label "SEND", setProgress(50) saves "SEND" and shows "LOADING".
     * setProgress(100) then leaves the saved label alone, because the text is "LOADING", and shows
     * "DONE". setProgress(0) puts "SEND" back.
     */
    public void setProgress(int progress) {
        if (!this.getText().toString().equals("DONE") && !this.getText().toString().equals("LOADING")) {
            this.defaultText = this.getText().toString();
        }
        if (progress > 0 && progress < 100)
            this.setText("LOADING");
        if (progress >= 100)
            this.setText("DONE");
        if (progress <= 0)
            this.setText(this.defaultText);
    }

    public CustomActionProcessFontButton(Context context) {
        super(context);
    }

    public CustomActionProcessFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public void setMode(Mode mode) {
        this.mMode = mode;
    }

    public CustomActionProcessFontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }


    private void setCustomFont(Context context, AttributeSet attrs) {
        // Index 0 is the first attribute of the styleable; the array is recycled only after the
        // font has been applied.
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
