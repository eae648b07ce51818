/*
 * Dialog showing dialog_txgz, dimmed by half and cancelable by back press; its OK button dismisses
 * it.
 */
package com.fenvelia.tuwen.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvelia.tuwen.R;

public class TxgzDialog extends BaseDialog {
    public TxgzDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        // tv_ok must exist in dialog_txgz, as the lookup result is used directly.
        findViewById(R.id.tv_ok).setOnClickListener(view -> dismiss());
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
        return R.layout.dialog_txgz;
    }
}
