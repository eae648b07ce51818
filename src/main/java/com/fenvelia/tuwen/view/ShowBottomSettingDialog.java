/*
 * Shows a bottom dialog with a three-step seek bar for the app's text size, starting from the
 * value stored in AppSizeConfig. One shared instance keeps the dialog and view between calls. By
 * default the instance listens to the seek bar itself: it highlights the matching label, saves the
 * new size and posts a SettingSizeEventbus event. A listener given through setListener replaces
 * that handling.
 */
package com.fenvelia.tuwen.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.base.app.AppSizeConfig;
import com.fenvelia.tuwen.eventbus.SettingSizeEventbus;

import org.greenrobot.eventbus.EventBus;

public class ShowBottomSettingDialog implements SeekBar.OnSeekBarChangeListener {
    /**
     * Held in a static field, so the dialog and view it references stay alive between calls.
     */
    private static ShowBottomSettingDialog showBottomSettingDialog;
    private Dialog dialog;
    private View view;
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    public static ShowBottomSettingDialog getInstance() {
        if (showBottomSettingDialog == null) {
            showBottomSettingDialog = new ShowBottomSettingDialog();
        }
        return showBottomSettingDialog;
    }

    private ShowBottomSettingDialog() {
    }

    public ShowBottomSettingDialog setListener(SeekBar.OnSeekBarChangeListener listener) {
        this.seekBarChangeListener = listener;
        // Returns the shared instance, which is this same object, so the call can be chained into
        // BottomDialog.
        return ShowBottomSettingDialog.getInstance();
    }

    public void BottomDialog(Context context) {
        // The dialog and view are built with the first Context and reused on later calls with
        // the same Context; another Context (a new activity) gets them built again.
        if (dialog == null || view.getContext() != context) {
            dialog = new Dialog(context, R.style.DialogTheme);
            view = View.inflate(context, R.layout.dialog_setingsize_layout, null);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            // The OK button only dismisses, and the dialog object stays cached for the next call.
            view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        // These steps run on every call, even when the dialog is reused, so the bar and labels
        // always start from the saved size.
        SeekBar seekBar = view.findViewById(R.id.seekbar);
        seekBar.setProgress(AppSizeConfig.getAppSize());
        selectText(seekBar, AppSizeConfig.getAppSize());
        // A listener set through setListener stays in the shared field for later calls. While it
        // is present, this class's onProgressChanged is not attached, so highlighting, saving and
        // posting the event are left to that listener.
        if (seekBarChangeListener != null) {
            seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        } else {
            seekBar.setOnSeekBarChangeListener(this);
        }

        dialog.show();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress changes made in code also save the size and post
        // the event.
        selectText(seekBar, progress);
        AppSizeConfig.upDataAppSize(progress);
        EventBus.getDefault().post(SettingSizeEventbus.getInstance(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * 重置字体的颜色
     */
    public void selectText(SeekBar seekBar, int progress) {
        int normalColor = Color.parseColor("#ff959494");
        int selectedColor = ContextCompat.getColor(seekBar.getContext(), R.color.main);
        // The labels are looked up from the seek bar's root view, so they must be part of the same
        // layout.
        TextView textView1 = seekBar.getRootView().findViewById(R.id.tv_x);
        TextView textView2 = seekBar.getRootView().findViewById(R.id.tv_z);
        TextView textView3 = seekBar.getRootView().findViewById(R.id.tv_d);
        textView1.setTextColor(normalColor);
        textView2.setTextColor(normalColor);
        textView3.setTextColor(normalColor);

        View v1 = seekBar.getRootView().findViewById(R.id.tv_xx);
        View v2 = seekBar.getRootView().findViewById(R.id.tv_zz);
        View v3 = seekBar.getRootView().findViewById(R.id.tv_dd);
        v1.setBackgroundColor(normalColor);
        v2.setBackgroundColor(normalColor);
        v3.setBackgroundColor(normalColor);

        // Progress 0, 1 and 2 select the tv_x, tv_z and tv_d label and its marker view. Any other
        // value leaves all three in the normal color.
        switch (progress) {
            case 0:
                textView1.setTextColor(selectedColor);
                v1.setBackgroundColor(selectedColor);
                break;
            case 1:
                textView2.setTextColor(selectedColor);
                v2.setBackgroundColor(selectedColor);
                break;
            case 2:
                textView3.setTextColor(selectedColor);
                v3.setBackgroundColor(selectedColor);
                break;
        }
    }
}
