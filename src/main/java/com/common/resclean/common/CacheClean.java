/*
 * Holds the display data for one cleanup entry as public mutable fields with matching getters and
 * setters: title, description, tag, button text, state, a side-enum value, and integer icon and
 * background values. Equality and hashing look only at cacheTag. Two entries with the same tag
 * therefore count as the same entry whatever their other fields hold, and a hash-based set keeps
 * just one of them.
 */
package com.common.resclean.common;

import java.util.Objects;

public class CacheClean {

    public int cacheState;

    public String cacheTitle;

    public String cacheToast;//描述


    public String cacheTag;

    public int cacheIcon;  //缓存图标

    public int cacheBG;   //缓存背景

    public String cacheBtnCont;

    public int appSideEnum;


    public int getAppSideEnum() {
        return appSideEnum;
    }

    public void setAppSideEnum(int appSideEnum) {
        this.appSideEnum = appSideEnum;
    }

    public String getCacheBtnCont() {
        return cacheBtnCont;
    }

    public void setCacheBtnCont(String cacheBtnCont) {
        this.cacheBtnCont = cacheBtnCont;
    }

    public int getCacheBG() {
        return cacheBG;
    }

    public void setCacheBG(int cacheBG) {
        this.cacheBG = cacheBG;
    }

    public String getCacheTag() {
        return cacheTag;
    }

    public void setCacheTag(String cacheTag) {
        this.cacheTag = cacheTag;
    }

    public int getCacheIcon() {
        return cacheIcon;
    }

    public void setCacheIcon(int cacheIcon) {
        this.cacheIcon = cacheIcon;
    }

    public String getCacheTitle() {
        return cacheTitle;
    }

    public void setCacheTitle(String cacheTitle) {
        this.cacheTitle = cacheTitle;
    }

    public String getCacheToast() {
        return cacheToast;
    }

    public void setCacheToast(String cacheToast) {
        this.cacheToast = cacheToast;
    }

    public int getCacheState() {
        return cacheState;
    }

    public void setCacheState(int cacheState) {
        this.cacheState = cacheState;
    }


    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        // Comparing exact runtime classes means a subclass instance never equals a plain
        // CacheClean, even when the tags match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final CacheClean other = (CacheClean) obj;
        // Objects.equals treats two null tags as equal, so entries without a tag all match each
        // other.
        return Objects.equals(getCacheTag(), other.getCacheTag());
    }

    @Override
    public int hashCode() {
        // A null tag hashes to 0. Changing cacheTag while the entry sits in a hash set or map
        // leaves it filed under its old hash.
        return Objects.hashCode(getCacheTag());
    }

}
