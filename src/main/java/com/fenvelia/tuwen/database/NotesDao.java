/*
 * Maps Notes objects to the NOTES table for greenDAO. The Properties ordinals, the column order in
 * createTable, the bind indexes 1–3 and the cursor offsets 0–2 all follow the same order: id,
 * cont, createtime. The base AbstractDao calls bindValues on insert or update, readEntity when
 * loading rows and updateKeyAfterInsert to store the generated row id, so a column change has to
 * be made in all of these places together.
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
 * DAO for table "NOTES", in the form greenDAO's generator writes.
 */
public class NotesDao extends AbstractDao<Notes, Long> {

    public static final String TABLENAME = "NOTES";

    /**
     * Properties of entity Notes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset 0, and "_id" is the column name used in queries.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cont = new Property(1, String.class, "cont", false, "CONT");
        public final static Property Createtime = new Property(2, long.class, "createtime", false, "CREATETIME");
    }


    public NotesDao(DaoConfig config) {
        super(config);
    }

    public NotesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "NOTES" (...).
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONT\" TEXT," + // 1: cont
                "\"CREATETIME\" INTEGER NOT NULL );"); // 2: createtime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Notes entity) {
        // Clearing comes first because statements are reused; otherwise a null id or cont would
        // keep the previous row's value instead of SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // An unbound id is NULL, which lets AUTOINCREMENT choose the key.
            stmt.bindLong(1, id);
        }

        String cont = entity.getCont();
        if (cont != null) {
            stmt.bindString(2, cont);
        }
        stmt.bindLong(3, entity.getCreatetime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Notes entity) {
        // Same binding for the plain SQLiteStatement path; both overloads must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cont = entity.getCont();
        if (cont != null) {
            stmt.bindString(2, cont);
        }
        stmt.bindLong(3, entity.getCreatetime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query, so the
        // key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Notes readEntity(Cursor cursor, int offset) {
        Notes entity = new Notes( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cont
            cursor.getLong(offset + 2) // createtime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Notes entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCont(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // createtime is NOT NULL, so it is read without a null check.
        entity.setCreatetime(cursor.getLong(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(Notes entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, so the first insert into an
        // empty table gives 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Notes entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Notes entity) {
        // An entity without an id has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls write changed rows back.
        return true;
    }

}
