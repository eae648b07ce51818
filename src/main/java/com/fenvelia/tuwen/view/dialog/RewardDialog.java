/*
 * Red-packet reward dialog that shows the amount as "+money". When a click listener is given, the
 * commit button reads "再拆一个" and runs that listener before closing. Both buttons always dismiss
 * the dialog.
 */
package com.fenvelia.tuwen.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvelia.tuwen.R;

/**
 * @Explain 红包奖励弹窗
 */
public class RewardDialog extends BaseDialog {
    /**
     * Shown with a "+" prefix, so 50 displays as "+50"; 0 unless a constructor or setMoney sets
     * it.
     */
    long money = 0;
    /**
     * Null in the first two constructors; then the commit button keeps the layout's text and only
     * dismisses.
     */
    private View.OnClickListener onClickListener;

    public RewardDialog(@NonNull Context context) {
        super(context);
    }

    public RewardDialog(Context context, long money) {
        super(context);
        this.money = money;
    }

    public RewardDialog(Context context, long money, View.OnClickListener onClickListener) {
        super(context);
        this.money = money;
        this.onClickListener = onClickListener;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    @Override
    protected void initViews() {
        TextView tv_commit = findViewById(R.id.tv_commit);
        if (onClickListener != null) {
            tv_commit.setText("再拆一个");
        }
        // The listener, if any, runs first, then the dialog is dismissed in every case.
        tv_commit.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
            dismiss();
        });

        findViewById(R.id.tv_canle).setOnClickListener(view -> {
            dismiss();
        });
        TextView tv_money = findViewById(R.id.tv_money);
        tv_money.setText("+" + money);
    }

    @Override
    public void show() {
        super.show();
        TextView tv_money = findViewById(R.id.tv_money);
        if (tv_money != null) {
            tv_money.setText("+" + money);
        }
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
        return R.layout.dialog_reward_layout;
    }
}
