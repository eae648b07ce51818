/*
 * Custom View that draws a progress ring: a full light-grey circle with a red arc over it, whose
 * sweep follows mProgress out of MAX. setProgress stores the value and invalidates. onDraw
 * recomputes the bounds from the current size and padding on each pass, so the ring follows size
 * and padding changes without separate layout handling.
 */
package com.fenvelia.tuwen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条，进度 0..100
 */
public class CircularProgressView extends View {
    private static final int MAX = 100;
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reset on every onDraw rather than allocated there.
     */
    private final RectF mRect = new RectF();
    private int mProgress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp in px, shared by both paints, so the inset taken from mBackPaint in onDraw also
        // fits the arc.
        float width = 4 * getResources().getDisplayMetrics().density;
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(width);
        mBackPaint.setColor(Color.LTGRAY);
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeWidth(width);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setColor(Color.RED);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // Stored as given, with no clamping; onDraw turns it straight into a sweep angle.
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so half its width keeps it inside the padded
        // area; at density 2 the stroke is 8 px and the inset 4 px.
        float inset = mBackPaint.getStrokeWidth() / 2;
        mRect.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(mRect, mBackPaint);
        // Starts at 12 o'clock and runs clockwise.
        float sweep = 360f * mProgress / MAX;
        // With mProgress 25 the sweep is 360 * 25 / 100 = 90°, so the arc ends at 3 o'clock.
        canvas.drawArc(mRect, -90, sweep, false, mProgPaint);
    }
}
