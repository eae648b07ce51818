/*
 * Horizontal, centred LinearLayout that turns a list of PointTaskBean into round TextView balls,
 * one per item, and reports taps through OnBallItemListener with the bean and the tapped view.
 * setModelList rebuilds every child on each call. collectAnimator is then used on a tapped ball to
 * float it up and fade it, optionally removing it afterwards. The listener is read at tap time, so
 * it may be set before or after the balls are built.
 */
package com.fenvelia.tuwen.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvelia.tuwen.data.PointTaskBean;

import java.util.List;

/**
 * 能量球：每个任务一个球，点击交给 OnBallItemListener
 */
public class EnergyTree extends LinearLayout {
    private static final int BALL_SIZE_DP = 64;
    private static final int BALL_MARGIN_DP = 6;
    /**
     * Null until setOnBallItemListener is called; taps are ignored while it is null.
     */
    private OnBallItemListener onBallItemListener;

    public interface OnBallItemListener {
        void onItemClick(PointTaskBean ballModel, View clickedView);
    }

    public EnergyTree(Context context) {
        super(context);
        init();
    }

    public EnergyTree(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EnergyTree(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors end here, so orientation and centring hold however the view is
     * created.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setOnBallItemListener(OnBallItemListener onBallItemListener) {
        this.onBallItemListener = onBallItemListener;
    }

    /**
     * Replaces the balls with one per item, in list order. A collectable ball (statusCode 2) is
     * green, the others orange.
     */
    public void setModelList(List<PointTaskBean> list) {
        // Old balls are dropped first, so a second call replaces the row rather than appending; an
        // empty list leaves the view empty.
        removeAllViews();
        // Sizes are converted to px once per rebuild; at density 3, 64 dp is 192 px and 6 dp is 18
        // px.
        int size = dp(BALL_SIZE_DP);
        int margin = dp(BALL_MARGIN_DP);
        for (PointTaskBean bean : list) {
            TextView ball = new TextView(getContext());
            ball.setGravity(Gravity.CENTER);
            ball.setTextColor(Color.WHITE);
            ball.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            ball.setText(bean.getName());
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(bean.getStatusCode() == 2 ? Color.rgb(0x2E, 0x9E, 0x5B) : Color.rgb(0xE0, 0x7A, 0x1F));
            ball.setBackground(bg);
            // The lambda captures this loop's bean, so each ball reports its own item.
            ball.setOnClickListener(v -> {
                if (onBallItemListener != null) {
                    onBallItemListener.onItemClick(bean, v);
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            // Margins on every side put adjacent balls 12 dp apart, 6 dp from each.
            lp.setMargins(margin, margin, margin, margin);
            addView(ball, lp);
        }
    }

    /**
     * Floats the ball up while it fades out.
     *
     * @param remove whether the ball is taken out of the view once the animation ends
     */
    public void collectAnimator(View view, boolean remove) {
        // Clearing the click listener first stops a second tap during the animation from reporting
        // the same ball again.
        view.setOnClickListener(null);
        // The ball rises by its own current height; with remove false it stays in the layout,
        // invisible but still taking its space.
        view.animate()
                .translationY(-view.getHeight())
                .alpha(0f)
                .setDuration(500)
                .withEndAction(() -> {
                    if (remove) {
                        removeView(view);
                    }
                });
    }

    private int dp(int value) {
        // The cast drops the fraction: 6 dp at density 2.625 is 15.75, giving 15 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
