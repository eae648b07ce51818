package com.fenvelia.tuwen.view.dialog;

import android.content.Context;

import com.fenvelia.tuwen.R;

/**
 * @Explain 加载中弹窗
 */
public class LoadingDiaLog extends BaseDialog {

    public LoadingDiaLog(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The back key closes it, so a load that never reports back does not lock the screen.
     */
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
        return 0.2f;
    }

    /**
     * Shares the loading layout of com.live.appbase's LoadingDialog.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }
}
