/*
 * FrameLayout that scales its children rather than itself; setScale applies one factor to every
 * current child through its scale properties.
 */
package com.fenvelia.tuwen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 可缩放的容器，缩放其中的内容
 */
public class ZoomView extends FrameLayout {

    public ZoomView(Context context) {
        super(context);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scales every child about its centre; 1 is the natural size.
     */
    public void setScale(float scale) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Scale only changes drawing, so children keep their measured size and the container
            // does not resize; a child added later starts at scale 1.
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
