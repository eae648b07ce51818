/*
 * Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which is not served.
 * Not part of the SDK: draws the plain placeholder that the stand-in ads show.
 */
package com.bytedance.msdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdPlaceholder {

    private AdPlaceholder() {
    }

    /** A coloured view with the word "广告". */
    public static View view(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFC107);
        return view;
    }

    /** Shows the placeholder in a plain dialog; onClose runs when the dialog goes away. */
    public static Dialog dialog(Activity activity, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view(activity), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
