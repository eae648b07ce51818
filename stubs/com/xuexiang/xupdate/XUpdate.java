/*
 * Stand-in for the XUpdate library (com.xuexiang.xupdate), which is not served.
 * update(entity) offers the update in a dialog with the entity's version name and update content.
 * 取消 (not offered when the update is forced) runs the listener given to setOnCanle; 更新 downloads the
 * entity's downloadUrl into the app's files and, with auto-install set, hands the file to the package
 * installer through blankj's AppUtils.installApp.
 */
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    public static XUpdate get() {
        return INSTANCE;
    }

    public void init(Application application) {
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private OnCancelListener onCancel;

        Builder(Context context) {
            this.context = context;
        }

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
            return new UpdateManager(context, onCancel);
        }
    }

    public static class UpdateManager {
        private final Context context;
        private final OnCancelListener onCancel;

        UpdateManager(Context context, OnCancelListener onCancel) {
            this.context = context;
            this.onCancel = onCancel;
        }

        public void update(UpdateEntity entity) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + entity.getVersionName())
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(false)
                    .setPositiveButton("更新", (d, which) -> download(entity));
            if (!entity.isForce()) {
                dialog.setNegativeButton("取消", (d, which) -> {
                    if (onCancel != null) onCancel.onCancel();
                });
            }
            dialog.show();
        }

        /** Downloads on a worker thread; the installer (or the failure toast) runs on the main thread. */
        private void download(UpdateEntity entity) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                File file = new File(context.getFilesDir(), "xupdate/" + Uri.parse(entity.getDownloadUrl()).getLastPathSegment());
                file.getParentFile().mkdirs();
                try (InputStream in = new URL(entity.getDownloadUrl()).openStream();
                     OutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                } catch (IOException e) {
                    main.post(() -> Toast.makeText(context, "下载失败：" + e.getMessage(), Toast.LENGTH_LONG).show());
                    return;
                }
                if (entity.isAutoInstall()) main.post(() -> AppUtils.installApp(file));
            }).start();
        }
    }
}
