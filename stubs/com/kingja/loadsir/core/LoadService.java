/*
 * Stand-in for the LoadSir library (com.kingja.loadsir), which is not served.
 * showSuccess shows the target view. No state layouts are ever added (the code has no LoadSir builder
 * call), so showCallback has no layout to show and leaves the view as it is.
 */
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadService<T> {
    private final View target;

    LoadService(View target) {
        this.target = target;
    }

    public void showSuccess() {
        target.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callback) {
    }
}
