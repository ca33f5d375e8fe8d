/*
 * A vertical layout that expects at least two children: the first acts as the handle and the
 * second is the content. The mOpened flag flips at the start of each slide, and each slide cancels
 * any slide still running before it starts. The listeners are called from the end actions of the
 * animations, so they run only when a slide finishes without being cancelled.
 */
package com.pridevia.pridevia.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;

/**
 * A drawer that sits on the bottom of the screen and opens upwards: its first child is the
 * handle, always shown, and its second child the content, shown only while open. Tapping the
 * handle opens or closes it. The listeners are those of android.widget.SlidingDrawer and are
 * called when the slide ends.
 */
public class BottomSlidingDrawer extends LinearLayout {

    /**
     * Both the opening and the closing slide use this length.
     */
    private static final long ANIMATION_DURATION_MILLIS = 250;

    private View mContent;
    private boolean mOpened;
    private SlidingDrawer.OnDrawerOpenListener mOnDrawerOpenListener;
    private SlidingDrawer.OnDrawerCloseListener mOnDrawerCloseListener;

    public BottomSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Assumes a second child exists; any children after it are not touched.
        mContent = getChildAt(1);
        // The drawer always starts closed, whatever visibility the layout gives the content.
        mContent.setVisibility(GONE);
        getChildAt(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOpened) {
                    animateClose();
                } else {
                    animateOpen();
                }
            }
        });
    }

    public void setOnDrawerOpenListener(SlidingDrawer.OnDrawerOpenListener listener) {
        mOnDrawerOpenListener = listener;
    }

    public void setOnDrawerCloseListener(SlidingDrawer.OnDrawerCloseListener listener) {
        mOnDrawerCloseListener = listener;
    }

    /**
     * True from the start of an opening slide until the start of a closing one.
     */
    public boolean isOpened() {
        return mOpened;
    }

    /**
     * Shows the content and slides it up from below the handle.
     */
    public void animateOpen() {
        if (mOpened) {
            return;
        }
        mOpened = true;
        // Cancelling stops a closing slide halfway, and its end action is skipped, so the content
        // is not hidden and no close callback fires.
        mContent.animate().cancel();
        mContent.setVisibility(VISIBLE);
        // Starts the content shifted down by its own height. Before it has ever been measured its
        // height is 0, so a quarter of the screen height is used; on a 2000px screen that is
        // 500px.
        mContent.setTranslationY(mContent.getHeight() > 0 ? mContent.getHeight() : getResources().getDisplayMetrics().heightPixels / 4f);
        mContent.animate().translationY(0).setDuration(ANIMATION_DURATION_MILLIS).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Runs only if this slide finishes without being cancelled.
                mOnDrawerOpenListener.onDrawerOpened();
            }
        });
    }

    /**
     * Slides the content down and hides it.
     */
    public void animateClose() {
        if (!mOpened) {
            return;
        }
        mOpened = false;
        mContent.animate().cancel();
        // The content slides down by its own height and then becomes hidden.
        mContent.animate().translationY(mContent.getHeight()).setDuration(ANIMATION_DURATION_MILLIS).withEndAction(new Runnable() {
            @Override
            public void run() {
                mContent.setVisibility(GONE);
                // The offset is reset so the hidden content is back at its resting position.
                mContent.setTranslationY(0);
                mOnDrawerCloseListener.onDrawerClosed();
            }
        });
    }
}
