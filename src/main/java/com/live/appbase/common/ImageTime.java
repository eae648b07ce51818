package com.live.appbase.common;

import java.io.File;

/**
 * One image (Java, so Kotlin callers may use both getter calls and property syntax). Gson reads and
 * writes it; the file and its length are derived from filePath.
 */
public class ImageTime {
    private long time;
    private String thumbPath;
    private String filePath;
    private String fileName;
    private boolean selected;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public File getImageFile() {
        return new File(filePath);
    }

    public long getImageLength() {
        return getImageFile().length();
    }
}
