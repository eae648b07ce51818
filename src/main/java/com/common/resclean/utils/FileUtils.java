/*
 * Helpers for file work: a recursive search that collects files whose names end with a given
 * suffix, and a formatter that turns a byte count into a short size string.
 */
package com.common.resclean.utils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FileUtils {


    /**
     * 遍历目录下所有的指定文件类型
     *
     * @param extension 传入".png"
     */
    public ArrayList<File> getAllFiles(String path, String extension) {
        ArrayList<File> files = new ArrayList<>();
        File rootFoder = new File(path);
        // A missing root, or one that listFiles cannot list (it returns null for non-directories
        // and on I/O errors), yields an empty list.
        if (!rootFoder.exists())
            return files;
        File[] allFiles = rootFoder.listFiles();
        if (allFiles == null)
            return files;
        ArrayList<File> returnFiles = new ArrayList<>();
        for (File file : allFiles) {
            // The match is a case-sensitive suffix test on the file name, and every subdirectory
            // is searched whatever its name.
            if (file.isFile() && file.getName().endsWith(extension)) {
                returnFiles.add(file);
            } else if (file.isDirectory()) {
                returnFiles.addAll(getAllFiles(file.getAbsolutePath(), extension));
            }
        }
        return returnFiles;
    }


    /**
     * 格式化文件大小
     */
    public static String formetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.0");
        String fileSizeString = "";
        // Units step by powers of 1024 with one decimal place, so 1536 gives 1.5KB and 512 gives
        // 512.0B; zero has its own branch and gets no unit.
        if (fileS == 0L) {
            fileSizeString = "";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }


}
