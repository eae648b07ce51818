/*
 * TextSwitcher that cycles through a list of strings one line at a time, sliding each new line up
 * from below while the old one leaves upward. A main-looper Handler drives it: each
 * FLAG_START_AUTO_SCROLL message advances currentId, shows that line and posts the next message
 * textStillTime ms later. The loop runs until stopAutoScroll removes the pending message or the
 * list is empty. makeView builds the switcher's TextViews with the current style, and
 * setText(float, int, int) restyles the ones already built.
 */
package com.fenvelia.tuwen.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * 竖直方向自动滚动的文字，逐条从下往上切换
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private static final int FLAG_START_AUTO_SCROLL = 0;

    /**
     * Defaults that makeView uses until setText(float, int, int) changes them.
     */
    private float mTextSize = 16;
    private int mPadding = 5;
    private int textColor = Color.BLACK;
    private long textStillTime = 3000;
    /**
     * -1 means nothing shown yet, so the first tick lands on index 0.
     */
    private int currentId = -1;
    private ArrayList<String> textList = new ArrayList<>();
    /**
     * Bound to the main looper, so ticks run on the UI thread whichever thread posts them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this::onScroll);

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory builds the switcher's children through makeView, using the field defaults
        // above.
        setFactory(this);
        setAnimTime(300);
    }

    /**
     * @param textSize  text size in sp
     * @param padding   padding on every side, in px
     * @param textColor text colour
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        this.textColor = textColor;
        // The cast holds because makeView only creates TextViews.
        for (int i = 0; i < getChildCount(); i++) {
            applyStyle((TextView) getChildAt(i));
        }
    }

    private boolean onScroll(Message msg) {
        if (msg.what == FLAG_START_AUTO_SCROLL && !textList.isEmpty()) {
            // Wraps to 0 after the last line: with 3 lines the order is 0, 1, 2, 0.
            currentId = (currentId + 1) % textList.size();
            // TextSwitcher.setText fills the hidden child and switches to it with the animations.
            setText(textList.get(currentId));
            // Each tick schedules the next, so only one message is pending while scrolling; an
            // empty list ends the chain and a later startAutoScroll is needed to resume.
            handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, textStillTime);
        }
        // Returning true marks the message as handled by this callback.
        return true;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        // One line only, so a long string is cut off rather than growing the switcher.
        t.setMaxLines(1);
        applyStyle(t);
        return t;
    }

    private void applyStyle(TextView t) {
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
    }

    /**
     * 设置进入和退出的动画时长
     */
    public void setAnimTime(long animDuration) {
        // Enters from one own-height below, y going from 1 to 0.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        // Leaves to one own-height above, y going from 0 to -1, so old and new lines move up
        // together.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 设置每条文字停留的时间
     */
    public void setTextStillTime(long time) {
        // Read each time a tick schedules the next, so a change applies from the following line
        // on.
        textStillTime = time;
    }

    public void setTextList(ArrayList<String> titles) {
        // Copied into the view's own list, so later changes to the caller's list do not reach it.
        textList.clear();
        textList.addAll(titles);
        // The next tick, whenever it fires, shows the first line of the new list.
        currentId = -1;
    }

    /**
     * Shows the next line at once and then one every textStillTime ms; with no lines it does
     * nothing.
     */
    public void startAutoScroll() {
        // Removing first keeps repeated calls from running two chains at once, which would halve
        // the interval.
        handler.removeMessages(FLAG_START_AUTO_SCROLL);
        handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
    }

    public void stopAutoScroll() {
        handler.removeMessages(FLAG_START_AUTO_SCROLL);
    }
}
