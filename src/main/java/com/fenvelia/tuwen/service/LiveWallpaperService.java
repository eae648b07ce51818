/*
 * Each engine fills its surface with dark gray whenever the surface size or format changes, and
 * draws nothing else. The static check compares the package of the wallpaper now set against the
 * given one.
 */
package com.fenvelia.tuwen.service;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The app's live wallpaper: a plain dark fill.
 */
public class LiveWallpaperService extends WallpaperService {

    /**
     * True when the live wallpaper now set belongs to the given package.
     */
    public static boolean isLiveWallpaperRunning(Context context, String packageName) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // getWallpaperInfo returns null when a static image wallpaper is set, which counts as not
        // running.
        return info != null && info.getPackageName().equals(packageName);
    }

    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                super.onSurfaceChanged(holder, format, width, height);
                Canvas canvas = holder.lockCanvas();
                // lockCanvas returns null when the surface is not ready, and that frame is
                // skipped.
                if (canvas != null) {
                    canvas.drawColor(Color.DKGRAY);
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        };
    }
}
