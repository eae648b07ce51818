/*
 * Guide dialog showing dialog_gonglue. The back press cancels it, it dims the screen by half, and
 * its OK button closes it.
 */
package com.fenvelia.tuwen.view.dialog;

import android.content.Context;

import com.fenvelia.tuwen.R;

/**
 * @Explain 功略弹窗
 */
public class GongLueDialog extends BaseDialog {
    public GongLueDialog(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        // dialog_gonglue must contain tv_ok; the lookup result is used without a null check.
        findViewById(R.id.tv_ok).setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean IsCancelable() {
        return true;
    }

    @Override
    protected int getAnmationStyle() {
        return 0;
    }

    @Override
    protected float getDimAmount() {
        return 0.5f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gonglue;
    }
}
