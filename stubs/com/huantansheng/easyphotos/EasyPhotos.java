/*
 * Stand-in for the EasyPhotos library (com.huantansheng.easyphotos), which is not served.
 * notifyMedia asks the media scanner to add the saved files to the gallery.
 */
package com.huantansheng.easyphotos;

import android.content.Context;
import android.media.MediaScannerConnection;

public class EasyPhotos {
    public static void notifyMedia(Context context, String... paths) {
        MediaScannerConnection.scanFile(context, paths, null, null);
    }
}
