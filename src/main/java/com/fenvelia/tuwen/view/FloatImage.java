/*
 * ImageView subclass that adds no behaviour of its own; its three constructors only forward to
 * ImageView, so it is inflated and styled exactly like a plain ImageView.
 */
package com.fenvelia.tuwen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 浮在底图上的图片层
 */
public class FloatImage extends ImageView {

    public FloatImage(Context context) {
        super(context);
    }

    public FloatImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
