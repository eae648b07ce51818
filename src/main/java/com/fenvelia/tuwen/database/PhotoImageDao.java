/*
 * Maps PhotoImage objects to rows of the PHOTO_IMAGE table through greenDAO's AbstractDao, which
 * calls these hooks when it inserts, loads, updates or deletes. Properties fixes each column's
 * ordinal (id 0, path 1, createtime 2), and createTable, bindValues and readEntity must keep that
 * same order: binding uses 1-based statement indices, and reading uses the cursor offset plus the
 * ordinal. An entity saved with a null id gets its key from SQLite, and updateKeyAfterInsert
 * writes that key back into it.
 */
package com.fenvelia.tuwen.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "PHOTO_IMAGE", in the form greenDAO's generator writes.
 */
public class PhotoImageDao extends AbstractDao<PhotoImage, Long> {

    public static final String TABLENAME = "PHOTO_IMAGE";

    /**
     * Properties of entity PhotoImage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key, and its column name _id differs from the property
         * name id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        /**
         * Declared as primitive long, matching the NOT NULL column, so createtime is never null.
         */
        public final static Property Createtime = new Property(2, long.class, "createtime", false, "CREATETIME");
    }


    public PhotoImageDao(DaoConfig config) {
        super(config);
    }

    public PhotoImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS and does not fail
        // on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PHOTO_IMAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATH\" TEXT," + // 1: path
                "\"CREATETIME\" INTEGER NOT NULL );"); // 2: createtime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_IMAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhotoImage entity) {
        // The statement is reused across entities, so without this reset a null id or path would
        // keep the previous entity's value at that index. Cleared indices bind as NULL, and a NULL
        // _id makes SQLite assign the next row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        stmt.bindLong(3, entity.getCreatetime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoImage entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        stmt.bindLong(3, entity.getCreatetime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so with offset 3 the key is
        // read from column 3 and is null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PhotoImage readEntity(Cursor cursor, int offset) {
        PhotoImage entity = new PhotoImage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
            cursor.getLong(offset + 2) // createtime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PhotoImage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreatetime(cursor.getLong(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(PhotoImage entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, the row id SQLite returns from the insert is the _id
        // value itself.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PhotoImage entity) {
        // A null entity yields a null key, whereas hasKey below would throw on a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhotoImage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
