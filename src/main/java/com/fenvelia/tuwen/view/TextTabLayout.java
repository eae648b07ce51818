/*
 * Material TabLayout subclass with no added behaviour: its three constructors pass straight
 * through, so it is configured, including from XML, exactly like TabLayout.
 */
package com.fenvelia.tuwen.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * 文字标签栏
 */
public class TextTabLayout extends TabLayout {

    public TextTabLayout(Context context) {
        super(context);
    }

    public TextTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
