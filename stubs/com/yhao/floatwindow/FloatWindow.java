/*
 * Stand-in for the FloatWindow library (com.yhao.floatwindow), which is not served.
 * build() registers a window under its tag; show() adds the view as a TYPE_APPLICATION_OVERLAY window
 * through WindowManager when the app may draw overlays (then onSuccess), otherwise calls onFail.
 * The window does not move.
 */
package com.yhao.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class FloatWindow {
    private static final Map<String, Window> windows = new HashMap<>();

    public static Window get(String tag) {
        return windows.get(tag);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Window {
        private final Builder b;
        private boolean shown;

        Window(Builder b) {
            this.b = b;
        }

        public void show() {
            if (!Settings.canDrawOverlays(b.context)) {
                if (b.permissionListener != null) b.permissionListener.onFail();
                return;
            }
            if (!shown) {
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams(b.width, b.height,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.x = b.x;
                lp.y = b.y;
                WindowManager wm = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
                wm.addView(b.view, lp);
                shown = true;
            }
            if (b.permissionListener != null) b.permissionListener.onSuccess();
        }
    }

    public static class Builder {
        private final Context context;
        private View view;
        private String tag = "default_float_window_tag";
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;
        private PermissionListener permissionListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) { this.view = view; return this; }
        public Builder setTag(String tag) { this.tag = tag; return this; }
        public Builder setWidth(int width) { this.width = width; return this; }
        public Builder setHeight(int height) { this.height = height; return this; }
        public Builder setX(int x) { this.x = x; return this; }
        public Builder setY(int y) { this.y = y; return this; }
        public Builder setPermissionListener(PermissionListener listener) { this.permissionListener = listener; return this; }
        /**
         * The move type is ignored, so the window stays at x and y; in the FloatWindow library a
         * move type lets the user drag it.
         */
        public Builder setMoveType(int moveType) { return this; }
        public Builder setDesktopShow(boolean show) { return this; }

        public void build() {
            // A repeated tag replaces the earlier window here, whereas the library throws for a
            // tag already in use.
            windows.put(tag, new Window(this));
        }
    }
}
