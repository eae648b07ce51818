/*
 * Stand-in for the LoadSir library (com.kingja.loadsir), which is not served.
 * register() wraps nothing: it hands back a LoadService bound to the target view.
 */
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    public <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService<>((View) target);
    }
}
