package com.fenvelia.tuwen.utils.sqlutils;

import android.content.Context;

import com.fenvelia.tuwen.database.DaoMaster;
import com.fenvelia.tuwen.database.DaoSession;

/**
 * Holds the greenDAO session of the app database. init must run (AppApplication) before the first
 * getDaoSession, which opens the database.
 */
public class DaoManager {
    private static final String DB_NAME = "tuwen.db";
    private static final DaoManager instance = new DaoManager();

    private Context context;
    private DaoSession daoSession;

    public static DaoManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
