/*
 * Keeps a scrolling child's bottom padding equal to the part of the AppBarLayout scroll range not
 * yet used up. On each dependency change the base class repositions the child first, then the
 * padding is recomputed.
 */
package com.fenvelia.tuwen.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 根据AppBarLayout剩余的可滚动距离调整子View的底部内边距，
 * 使底部内容不被遮挡
 **/
public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {
    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        boolean shouldUpdate;
        // The first dependency seen is cached and used for all later padding calculations.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        shouldUpdate = super.onDependentViewChanged(parent, child, dependency);
        int bottomPadding = calculateBottomPadding(appBarLayout);
        // Padding changes only when the value differs, and the result turns true so the layout
        // treats the child as changed.
        if (bottomPadding != child.getPaddingBottom()) {
            shouldUpdate = true;
            child.setPadding(
                    child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    bottomPadding
            );
            child.requestLayout();
        }

        return shouldUpdate;
    }

    private int calculateBottomPadding(AppBarLayout appBar) {
        // Top is zero or negative while scrolled: a range of 200 with top 0 gives 200, top -150
        // gives 50, and top -200 gives 0.
        return appBar.getTotalScrollRange() + appBar.getTop();
    }
}
