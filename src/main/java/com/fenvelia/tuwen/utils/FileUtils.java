package com.fenvelia.tuwen.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /**
     * A new file name for an edited picture in the public Pictures folder, e.g.
     * Pictures/IMG_EDIT_20240101_120000.jpg. The folder is created; the file is not.
     */
    public static File genEditFile() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, "IMG_EDIT_" + time + ".jpg");
    }
}
