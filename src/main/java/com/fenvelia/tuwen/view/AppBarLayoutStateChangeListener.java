/*
 * Turns AppBarLayout offset callbacks into three states, expanded, intermediate and collapsed.
 * onStateChanged runs only when the state differs from the last one, so subclasses get one call
 * per transition, not one per scroll step.
 */
package com.fenvelia.tuwen.view;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 给AppBarLayout加一个监听AppBarLayout滚动状态的监听类
 **/
public abstract class AppBarLayoutStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    int EXPANDED = 0;
    int COLLAPSED = 2;
    int INTERMEDIATE = 1;
    enum State {
    }

    /**
     * Starting as intermediate means a first callback at offset 0 or at full range reports a
     * change, while a first mid-range offset reports nothing.
     */
    private int mCurrentState = INTERMEDIATE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (mCurrentState != EXPANDED) {
                onStateChanged(appBarLayout, EXPANDED);
            }
            mCurrentState = EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != COLLAPSED) {
                onStateChanged(appBarLayout, COLLAPSED);
            }
            mCurrentState = COLLAPSED;
        } else {
            if (mCurrentState != INTERMEDIATE) {
                onStateChanged(appBarLayout, INTERMEDIATE);
            }
            mCurrentState = INTERMEDIATE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, int state);
}
