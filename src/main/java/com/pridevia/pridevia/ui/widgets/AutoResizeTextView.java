/*
 * Keeps the text inside the view's height by shrinking it. Each text change requests a layout, and
 * onLayout measures the text at decreasing sizes against the inner width and height before the
 * normal layout runs. The search always starts again from the size set at construction, so text
 * that gets shorter can grow back.
 */
package com.pridevia.pridevia.ui.widgets;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that lowers its text size, down to MIN_TEXT_SIZE_SP, until the text fits the view's
 * height. The size given in the layout is the largest one used.
 */
public class AutoResizeTextView extends TextView {

    private static final float MIN_TEXT_SIZE_SP = 8;

    /**
     * Captured once in the constructor in pixels, so it is the size from the layout attributes;
     * later setTextSize calls here never change it.
     */
    private final float mMaxTextSize;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // A new layout pass is requested so that onLayout resizes the text for the new content.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Compound padding is subtracted so that the measured area excludes padding and any
        // compound drawables.
        resizeText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom());
        super.onLayout(changed, left, top, right, bottom);
    }

    private void resizeText(int width, int height) {
        CharSequence text = getText();
        // Empty text or a view with no area yet is left at its current size.
        if (text.length() == 0 || width <= 0 || height <= 0) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        TextPaint paint = new TextPaint(getPaint());
        float size = mMaxTextSize;
        while (size > minSize && textHeight(text, paint, width, size) > height) {
            // Steps down one pixel at a time and stops at the minimum. For example, starting at
            // 40px with a minimum of 16px, it tries 40, 39 and so on until the text fits or 16 is
            // reached, even if 16 still overflows.
            size = Math.max(size - 1, minSize);
        }
        // Setting the same size again would only cause another layout pass, so it is skipped.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private int textHeight(CharSequence text, TextPaint paint, int width, float size) {
        // The paint is a copy made in resizeText, so changing its size here leaves the view's own
        // paint alone.
        paint.setTextSize(size);
        // Uses the view's own line spacing and font padding, so the measured height matches the
        // height the view will draw.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        return layout.getHeight();
    }
}
