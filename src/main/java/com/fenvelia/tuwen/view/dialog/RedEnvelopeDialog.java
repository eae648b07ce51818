/*
 * BaseDialog subclass that reuses the reward layout as a red-packet prompt. initViews sets the
 * title and button text, wires the confirm button to the caller's listener followed by dismiss,
 * and wires the cancel button to dismiss alone.
 */
package com.fenvelia.tuwen.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvelia.tuwen.R;

/**
 * @Explain 天天红包弹窗：拆红包后由回调去看广告领奖
 */
public class RedEnvelopeDialog extends BaseDialog {
    /**
     * Given by the constructor; the confirm button hands its clicked view to it.
     */
    private View.OnClickListener onClickListener;

    public RedEnvelopeDialog(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    /**
     * Uses the reward dialog's layout: tv_money holds the title, tv_commit opens the packet and
     * tv_canle closes.
     */
    @Override
    protected void initViews() {
        TextView tv_money = findViewById(R.id.tv_money);
        tv_money.setText("天天红包");
        TextView tv_commit = findViewById(R.id.tv_commit);
        tv_commit.setText("拆红包");
        // The listener runs before dismiss(), as in RewardDialog.
        tv_commit.setOnClickListener(v -> {
            onClickListener.onClick(v);
            dismiss();
        });
        findViewById(R.id.tv_canle).setOnClickListener(view -> dismiss());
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
        // Dims the screen behind by half, more than the loading dialog's 0.2.
        return 0.5f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward_layout;
    }
}
