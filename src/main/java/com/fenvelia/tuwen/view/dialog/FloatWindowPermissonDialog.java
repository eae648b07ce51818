/*
 * Permission dialog whose hooks all return bare defaults. It wires no views, cannot be cancelled
 * by back press, keeps the theme animation (0) and applies no dimming (0).
 */
package com.fenvelia.tuwen.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * @Explain 悬浮窗权限弹窗
 */
public class FloatWindowPermissonDialog extends BaseDialog {
    public FloatWindowPermissonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean IsCancelable() {
        return false;
    }

    @Override
    protected int getAnmationStyle() {
        return 0;
    }

    @Override
    protected float getDimAmount() {
        return 0;
    }
}
