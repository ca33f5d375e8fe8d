/*
 * Dims the whole view with a translucent overlay drawn into an offscreen bitmap, punches
 * transparent holes over target views and writes a label beside each hole. setObjectives stores
 * the list and posts one runnable per target; each runnable reads the target's window position and
 * measured size, stores a start point or center and a height in its Objective, then calls
 * invalidate. onDraw skips any objective whose point is still unset, so holes appear only after
 * those runnables run. onSizeChanged must run before onDraw, because it creates the bitmap and
 * canvas that onDraw paints into and then copies to the screen.
 */
package com.pridevia.pridevia.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.pridevia.pridevia.R;

import java.util.List;

public class HelpView extends View{

    public static enum TEXT_POSITION {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * CIRCLE punches a circle around the target's center; LEFT_PUNCH and RIGHT_PUNCH punch a
     * full-height band from one screen edge that ends in a rounded tip.
     */
    public static enum PUNCH_KIND {CIRCLE, LEFT_PUNCH, RIGHT_PUNCH}

    /**
     * Divisor of the text size that moves a punch label's baseline down from the band's middle.
     */
    public static final float FOURTH_PART = 4;
    /**
     * Gap in pixels between a hole and its label, or between a label and the screen edge.
     */
    public static final int MARGIN = 30;
    /**
     * Turns the punch percentage into a fraction of the view width.
     */
    public static final float HUNDRED = 100f;

    private Paint mBackgroundPaint;
    private Paint mHolePaint;
    private Bitmap mHolesBitmap;
    private Canvas mHolesCanvas;
    /**
     * Objectives drawn by onDraw; set only by setObjectives and may be null.
     */
    private List<Objective> mObjectives;
    private Paint mTextPaint;

    public static class Objective {
        private String mText;
        private View mObjective;
        private PUNCH_KIND mPunchKind;
        /**
         * Radius in pixels for CIRCLE, or the percentage of the view width where the tip of a
         * LEFT_PUNCH or RIGHT_PUNCH sits.
         */
        private int mRadiusOrPercent;
        /**
         * Stays null until the runnable posted by setObjectives runs.
         */
        private Point mStartPointOrCenter;
        private TEXT_POSITION mPosition;
        /**
         * The target's measured height, used as the thickness of a punch band and the diameter of
         * its rounded tip.
         */
        private int mHeight;

        public Objective(View objective, PUNCH_KIND punchKind, int radiusOrPercent, String text, TEXT_POSITION position) {
            mObjective = objective;
            mPunchKind = punchKind;
            mRadiusOrPercent = radiusOrPercent;
            mText = text;
            mPosition = position;
        }

        public View getObjective() {
            return mObjective;
        }

        public PUNCH_KIND getPunchKind() {
            return mPunchKind;
        }

        public int getRadiusOrPercent() {
            return mRadiusOrPercent;
        }


        private void setStartPointOrCenter(Point startPointOrCenter) {
            mStartPointOrCenter = startPointOrCenter;
        }

        private void setHeight(int height) {
            mHeight = height;
        }

        private Point getStartOrCenter() {
            return mStartPointOrCenter;
        }
    }

    public HelpView(Context context) {
        super(context);
        init(null, 0);
    }

    public HelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public HelpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.HelpView, defStyle, 0);

        a.recycle();

        mHolePaint = new Paint();
        // CLEAR makes every pixel this paint touches fully transparent in the bitmap, so shapes
        // drawn with it become holes through the overlay.
        mHolePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mHolePaint.setAntiAlias(true);

        mBackgroundPaint = new Paint();
        final int color = getResources().getColor(R.color.dark_overlay);
        mBackgroundPaint.setColor(color);

        mTextPaint = new Paint();

        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(getResources().getColor(android.R.color.white));
        mTextPaint.setTextSize(getResources().getDimension(R.dimen.big_text));
        final Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/Gotham-Medium.ttf");
        mTextPaint.setTypeface(typeFace);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is rebuilt at the new size on every size change, so the overlay always covers
        // the whole view.
        mHolesBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mHolesCanvas = new Canvas();
        mHolesCanvas.setBitmap(mHolesBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //Draw one big rectangle
        mHolesCanvas.drawRect(0, 0, getWidth(), getHeight(), mBackgroundPaint);
        //Punch one hole per circle

        if (mObjectives != null && !mObjectives.isEmpty()) {
            for (Objective objective : mObjectives) {
                if (objective.getStartOrCenter() == null) {
                    continue;
                }
                if (objective.getPunchKind() == PUNCH_KIND.CIRCLE) {
                    // Center and height are set only in the posted runnable from setObjectives; a
                    // draw before that runs skips the objective.
                    mHolesCanvas.drawCircle(objective.getStartOrCenter().x, objective.getStartOrCenter().y, objective.getRadiusOrPercent(), mHolePaint);
                } else if (objective.getPunchKind() == PUNCH_KIND.LEFT_PUNCH) {
                    // Example: width 1080 and percent 40 give widthPunch 432; the band covers x 0
                    // to 432, and a circle of radius height/2 centered at x 432 rounds its right
                    // end.
                    final float widthPunch = getWidth() * (objective.getRadiusOrPercent() / HUNDRED);

                    //Punch one hole per half circle
                    mHolesCanvas.drawRect(0, objective.getStartOrCenter().y, widthPunch, objective.getStartOrCenter().y + objective.mHeight * 1, mHolePaint);
                    mHolesCanvas.drawCircle(widthPunch, objective.getStartOrCenter().y + objective.mHeight / 2f, objective.mHeight / 2f, mHolePaint);

                } else if (objective.getPunchKind() == PUNCH_KIND.RIGHT_PUNCH) {
                    // With the same 432, the band runs from x 432 to the right edge, and the
                    // circle at x 432 rounds its left end.
                    final float widthPunch = getWidth() * (objective.getRadiusOrPercent() / HUNDRED);

                    //Punch one hole per half circle

                    mHolesCanvas.drawRect(widthPunch, objective.getStartOrCenter().y, getWidth(), objective.getStartOrCenter().y + objective.mHeight * 1, mHolePaint);
                    mHolesCanvas.drawCircle(widthPunch, objective.getStartOrCenter().y + objective.mHeight / 2f, objective.mHeight / 2f, mHolePaint);

                }

                // Text position and punch kind pairs that no branch handles keep the label at (0,
                // 0), drawn with whatever alignment the shared text paint was given last.
                int textX = 0;
                int textY = 0;

                switch (objective.mPosition) {
                    case LEFT: {
                        if (objective.mPunchKind == PUNCH_KIND.RIGHT_PUNCH) {
                            // The label ends MARGIN pixels left of the rounded tip: with tip 432
                            // and height 60, textX = 432 − 30 − 30 = 372, right-aligned.
                            textX = (int) (getWidth() * (objective.getRadiusOrPercent() / HUNDRED)  - objective.mHeight / 2f - MARGIN);
                            // mHeight / 2 is integer division; adding a quarter of the text size
                            // puts the baseline below the band's middle so the glyphs sit roughly
                            // centered on it.
                            textY = (int) (objective.getStartOrCenter().y + objective.mHeight / 2 + mTextPaint.getTextSize() / FOURTH_PART);
                            mTextPaint.setTextAlign(Paint.Align.RIGHT);
                        }else if (objective.mPunchKind == PUNCH_KIND.CIRCLE) {
                            textX = objective.getStartOrCenter().x - objective.getRadiusOrPercent() - MARGIN;
                            textY = (int) (objective.getStartOrCenter().y  + mTextPaint.getTextSize() / 2f);
                            mTextPaint.setTextAlign(Paint.Align.RIGHT);
                        }
                        break;
                    }
                    case RIGHT: {
                        if (objective.mPunchKind == PUNCH_KIND.LEFT_PUNCH) {
                            textX = (int) (getWidth() * (objective.getRadiusOrPercent() / HUNDRED) + objective.mHeight / 2f + MARGIN);
                            textY = (int) (objective.getStartOrCenter().y + objective.mHeight / 2 + mTextPaint.getTextSize() / FOURTH_PART);
                            mTextPaint.setTextAlign(Paint.Align.LEFT);
                        }else if (objective.mPunchKind == PUNCH_KIND.CIRCLE) {

                            textX = objective.getStartOrCenter().x + objective.getRadiusOrPercent()  + MARGIN;
                            textY = (int) (objective.getStartOrCenter().y  + mTextPaint.getTextSize() / 2f);
                            mTextPaint.setTextAlign(Paint.Align.LEFT);
                        }
                        break;
                    }
                    case BOTTOM: {
                        if (objective.mPunchKind == PUNCH_KIND.RIGHT_PUNCH) {
                            textX = getWidth() - MARGIN;
                            // The baseline sits one text height plus MARGIN below the band's
                            // bottom edge, so the whole line clears the hole.
                            textY = (int) (objective.getStartOrCenter().y + objective.mHeight + mTextPaint.getTextSize() + MARGIN);
                            mTextPaint.setTextAlign(Paint.Align.RIGHT);
                        } else if (objective.mPunchKind == PUNCH_KIND.LEFT_PUNCH) {

                            textX = MARGIN;
                            textY = (int) (objective.getStartOrCenter().y + objective.mHeight + mTextPaint.getTextSize() + MARGIN);
                            mTextPaint.setTextAlign(Paint.Align.LEFT);
                        }else if (objective.mPunchKind == PUNCH_KIND.CIRCLE) {

                            textX = objective.mStartPointOrCenter.x;
                            textY = (int) (objective.getStartOrCenter().y + objective.mRadiusOrPercent + mTextPaint.getTextSize() + MARGIN);
                            mTextPaint.setTextAlign(Paint.Align.CENTER);
                        }
                        break;
                    }
                    default: {
                        // TOP and anything else: text above the hole

                        if (objective.mPunchKind == PUNCH_KIND.RIGHT_PUNCH) {
                            textX = getWidth() - MARGIN;
                            // The baseline sits MARGIN pixels above the band's top edge.
                            textY = objective.getStartOrCenter().y - MARGIN;
                            mTextPaint.setTextAlign(Paint.Align.RIGHT);
                        } else if (objective.mPunchKind == PUNCH_KIND.LEFT_PUNCH) {
                            textX = MARGIN;
                            textY = objective.getStartOrCenter().y - MARGIN;
                            mTextPaint.setTextAlign(Paint.Align.LEFT);
                        }else if (objective.mPunchKind == PUNCH_KIND.CIRCLE) {
                            textX = objective.mStartPointOrCenter.x;
                            textY = objective.getStartOrCenter().y - objective.mRadiusOrPercent - MARGIN;
                            mTextPaint.setTextAlign(Paint.Align.CENTER);
                        }
                        break;
                    }
                }


                // Text goes into the same bitmap after the hole for that objective, so it is never
                // erased by the CLEAR paint.
                mHolesCanvas.drawText(objective.mText, textX, textY, mTextPaint);

            }
        }

        //Draw the bitmap with holes on it
        canvas.drawBitmap(mHolesBitmap, 0, 0, mBackgroundPaint);
    }

    public void setObjectives(List<Objective> objectives) {
        mObjectives = objectives;

        // Dimension in pixels subtracted from each target's window y before it is stored.
        final int offset = (int) getContext().getResources().getDimension(R.dimen.offset); //pixels
        if (mObjectives != null && !mObjectives.isEmpty()) {

            for (final Objective objective : mObjectives) {

                final View target = objective.getObjective();

                // Posting to the target delays the position and size reads until its message queue
                // runs the runnable, rather than reading them while setObjectives runs.
                target.post(new Runnable() {
                    @Override
                    public void run() {

                        int[] loc = new int[2];
                        target.getLocationInWindow(loc);

                        // Punches only use the vertical position; x stays 0 for them
                        int locationX = 0;
                        int locationY = loc[1];

                        int targetWidth = target.getMeasuredWidth();
                        int targetHeight = target.getMeasuredHeight();

                        // Example: window location (100, 500), offset 50, size 80 × 60. A punch
                        // stores (0, 450); a CIRCLE adds half the size and stores center (140,
                        // 480).
                        locationY -= offset;

                        if (objective.getPunchKind() == PUNCH_KIND.CIRCLE) {
                            locationX = loc[0] + targetWidth / 2;
                            // The compound assignment adds the float, then narrows the sum back to
                            // int.
                            locationY += targetHeight / 2f;
                        }

                        final Point location = new Point(locationX, locationY);

                        objective.setStartPointOrCenter(location);
                        objective.setHeight(targetHeight);
                        // Each runnable invalidates separately, so the view redraws as each
                        // target's position becomes known.
                        invalidate();
                    }
                });
            }
        }
    }
}
