/*
 * Confirmation dialog built from a caller-supplied title, body and two button labels. Each button
 * dismisses the dialog and then reports the choice through DiaLogLister. It cannot be cancelled,
 * so one of the two buttons closes it.
 */
package com.fenvelia.tuwen.view.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvelia.tuwen.R;

/**
 * @Explain 权限弹窗
 */
public class ShowPremissionDialog extends BaseDialog {
    /**
     * Set once in the constructor and copied into the views in initViews.
     */
    String title, cont, yes_title, no_title;
    DiaLogLister diaLogLister;

    /**
     * dialogLister must be non-null, since both click handlers call it without a check.
     */
    public ShowPremissionDialog(@NonNull Context context, String title, String cont, String yes_title, String no_title, DiaLogLister dialogLister) {
        super(context);
        this.title = title;
        this.cont = cont;
        this.yes_title = yes_title;
        this.no_title = no_title;
        diaLogLister = dialogLister;
    }

    @Override
    protected void initViews() {
        TextView tv_cont = findViewById(R.id.cont);
        TextView tv_title = findViewById(R.id.title);
        TextView tv_no = findViewById(R.id.tv_no);
        TextView tv_yes = findViewById(R.id.tv_yes);
        tv_title.setText(title);
        tv_cont.setText(cont);
        tv_no.setText(no_title);
        tv_yes.setText(yes_title);
        tv_no.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, for both yes and no.
            dismiss();
            diaLogLister.no();
        });
        tv_yes.setOnClickListener(v -> {
            dismiss();
            diaLogLister.yes();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean IsCancelable() {
        // Together with BaseDialog disabling outside touches, back press and outside taps leave it
        // open.
        return false;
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
        return R.layout.dialog_showpremission;
    }


    /**
     * Exactly one of the two methods is called per button tap.
     */
    public interface DiaLogLister {
        void yes();

        void no();
    }
}
