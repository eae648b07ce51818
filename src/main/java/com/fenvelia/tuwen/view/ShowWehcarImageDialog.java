/*
 * Builds and shows a bottom dialog from the dialog_wecharimage layout. It has a close button and
 * an ll_outimage entry that passes its click to the caller's listener before closing.
 */
package com.fenvelia.tuwen.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.fenvelia.tuwen.R;

/**
 * 微信分享图片
 **/
public class ShowWehcarImageDialog {
    private static ShowWehcarImageDialog instance;
    private Dialog dialog;
    private View view;
    private View.OnClickListener listener;

    public static ShowWehcarImageDialog getInstance() {
        // A new object is made on every call and replaces the static field, so the listener must
        // be set on the returned object, and nothing carries over between dialogs.
        instance = new ShowWehcarImageDialog();
        return instance;
    }

    private ShowWehcarImageDialog() {
    }

    public ShowWehcarImageDialog setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void BottomDialog(Activity context) {
        // The dialog and view are rebuilt on each call and tied to the given activity.
        dialog = new Dialog(context, R.style.DialogTheme);
        view = View.inflate(context, R.layout.dialog_wecharimage, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.ll_outimage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismisses even when no listener is set, so the entry always closes the dialog.
                dialog.dismiss();
            }
        });
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Showing is skipped while the activity is finishing, because it has no usable window to
        // attach the dialog to.
        if (!context.isFinishing()) {
            dialog.show();
        }
    }
}
