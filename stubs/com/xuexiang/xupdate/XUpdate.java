/*
 * Stand-in for the XUpdate library (com.xuexiang.xupdate), which is not served.
 * Shows nothing and downloads nothing: update(entity) declines the update at once, which runs the
 * cancel listener given to setOnCanle, so the caller goes on as if the user had said no.
 */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    public static XUpdate get() {
        return INSTANCE;
    }

    public void init(Application application) {
    }

    public static Builder newBuild(Context context) {
        return new Builder();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public static class Builder {
        private OnCancelListener onCancel;

        public Builder setOnCanle(OnCancelListener onCancel) {
            this.onCancel = onCancel;
            return this;
        }

        public Builder supportBackgroundUpdate(boolean support) {
            return this;
        }

        public Builder updateHttpService(IUpdateHttpService service) {
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(onCancel);
        }
    }

    public static class UpdateManager {
        private final OnCancelListener onCancel;

        UpdateManager(OnCancelListener onCancel) {
            this.onCancel = onCancel;
        }

        public void update(UpdateEntity entity) {
            Log.i("XUpdate", "update " + entity.getVersionName() + " not offered (stand-in)");
            if (onCancel != null) onCancel.onCancel();
        }
    }
}
