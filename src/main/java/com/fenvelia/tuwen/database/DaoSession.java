/*
 * Builds one session's NotesDao and PhotoImageDao from the master's daoConfigMap. Each config is
 * cloned and given the requested identity scope, then each DAO is registered under its entity
 * class for the base session's generic entity operations.
 */
package com.fenvelia.tuwen.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of one session, in the form greenDAO's generator writes.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig notesDaoConfig;
    private final DaoConfig photoImageDaoConfig;

    private final NotesDao notesDao;
    private final PhotoImageDao photoImageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session its own copy, so the scope set next is not shared with
        // other sessions; a class missing from the map throws here.
        notesDaoConfig = daoConfigMap.get(NotesDao.class).clone();
        notesDaoConfig.initIdentityScope(type);

        photoImageDaoConfig = daoConfigMap.get(PhotoImageDao.class).clone();
        photoImageDaoConfig.initIdentityScope(type);

        notesDao = new NotesDao(notesDaoConfig, this);
        photoImageDao = new PhotoImageDao(photoImageDaoConfig, this);

        // Registration lets the base session route insert, load and delete calls for Notes to
        // notesDao.
        registerDao(Notes.class, notesDao);
        registerDao(PhotoImage.class, photoImageDao);
    }

    public NotesDao getNotesDao() {
        return notesDao;
    }

    public PhotoImageDao getPhotoImageDao() {
        return photoImageDao;
    }

}
