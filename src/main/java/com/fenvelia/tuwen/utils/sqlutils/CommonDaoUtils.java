/*
 * Wraps a greenDAO AbstractDao keyed by Long so callers get a boolean instead of an exception.
 * Each write method runs its DAO call inside try/catch, logs any exception under the entity's
 * simple class name and returns false. queryAll goes straight to loadAll with no catch, so a query
 * error reaches the caller.
 */
package com.fenvelia.tuwen.utils.sqlutils;

import android.util.Log;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * Insert, update, delete and list for one entity type. The write methods answer false when the
 * database refuses the change.
 */
public class CommonDaoUtils<T> {
    private static final String TAG = "CommonDaoUtils";

    private final Class<T> entityClass;
    private final AbstractDao<T, Long> entityDao;

    public CommonDaoUtils(Class<T> entityClass, AbstractDao<T, Long> entityDao) {
        this.entityClass = entityClass;
        this.entityDao = entityDao;
    }

    public boolean insert(T entity) {
        try {
            // insert answers the new row id; -1 counts as a refused row, and an exception also
            // gives false.
            return entityDao.insert(entity) != -1;
        } catch (Exception e) {
            Log.e(TAG, "insert " + entityClass.getSimpleName() + ": " + e);
            return false;
        }
    }

    public boolean update(T entity) {
        try {
            // update and delete return nothing, so getting past the call is the only sign of
            // success.
            entityDao.update(entity);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "update " + entityClass.getSimpleName() + ": " + e);
            return false;
        }
    }

    public boolean delete(T entity) {
        try {
            entityDao.delete(entity);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "delete " + entityClass.getSimpleName() + ": " + e);
            return false;
        }
    }

    /**
     * All rows, as a new modifiable list.
     */
    public List<T> queryAll() {
        return entityDao.loadAll();
    }
}
