/*
 * Describes one image entry by its path, base path, upper path and id, and reports an item type to
 * a multi-type list adapter. It can be passed between Android components as a Parcelable:
 * writeToParcel and the Parcel constructor must move the same four fields in the same order.
 */
package com.fenvelia.tuwen.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ImagesBean implements MultiItemEntity, Parcelable {
    String imagePath;
    public static int TYPE_IMAGE = 0;
    public static int TYPE_TITLE = 1;
    /**
     * istitle starts false and is not written to the parcel, so an object rebuilt from a parcel
     * reports TYPE_IMAGE from getItemType.
     */
    boolean istitle=false;

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getUpperPath() {
        return upperPath;
    }

    public void setUpperPath(String upperPath) {
        this.upperPath = upperPath;
    }

    String basePath;
    String upperPath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    int id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imagePath);
        dest.writeString(this.basePath);
        dest.writeString(this.upperPath);
        dest.writeInt(this.id);
    }

    /**
     * Reads in the order written: three strings, then the int; any mismatch would shift values
     * into the wrong fields.
     */
    protected ImagesBean(Parcel in) {
        this.imagePath = in.readString();
        this.basePath = in.readString();
        this.upperPath = in.readString();
        this.id = in.readInt();
    }

    /**
     * Android finds this factory by the field name CREATOR to rebuild objects from a parcel.
     */
    public static final Creator<ImagesBean> CREATOR = new Creator<ImagesBean>() {
        @Override
        public ImagesBean createFromParcel(Parcel source) {
            return new ImagesBean(source);
        }

        @Override
        public ImagesBean[] newArray(int size) {
            return new ImagesBean[size];
        }
    };

    public ImagesBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public int getItemType() {
        if (istitle){
            return TYPE_TITLE;
        }else{
            return TYPE_IMAGE;
        }
    }
}
