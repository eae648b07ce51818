/*
 * Holds one shared CommonDaoUtils for PhotoImage records, built on the PhotoImageDao from
 * DaoManager's session; callers reach image storage through getInstance().getPhotoImageDaoUtils().
 */
package com.fenvelia.tuwen.utils.sqlutils;

import com.fenvelia.tuwen.database.PhotoImage;
import com.fenvelia.tuwen.database.PhotoImageDao;

/**
 * 存储增删改查工具
 **/
public class DaoImageUtilsStore {
    /**
     * Created eagerly when the class is first initialized, so the DAO session is read once then
     * and reused afterwards.
     */
    private volatile static DaoImageUtilsStore instance = new DaoImageUtilsStore();

    private CommonDaoUtils<PhotoImage> mPhotoImageDaoUtils;

    public static DaoImageUtilsStore getInstance() {
        return instance;
    }

    private DaoImageUtilsStore() {
        PhotoImageDao photoImageDao = DaoManager.getInstance().getDaoSession().getPhotoImageDao();
        mPhotoImageDaoUtils = new CommonDaoUtils<PhotoImage>(PhotoImage.class, photoImageDao);
    }

    public CommonDaoUtils<PhotoImage> getPhotoImageDaoUtils() {
        return mPhotoImageDaoUtils;
    }
}
