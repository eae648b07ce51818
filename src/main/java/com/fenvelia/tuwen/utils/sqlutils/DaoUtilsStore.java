/*
 * Holds one shared CommonDaoUtils for Notes, wrapping the session's NotesDao, handed out through
 * getInstance().getNotesDaoUtils().
 */
package com.fenvelia.tuwen.utils.sqlutils;

import com.fenvelia.tuwen.database.Notes;
import com.fenvelia.tuwen.database.NotesDao;

/**
 * 存储增删改查工具
 **/
public class DaoUtilsStore {
    private volatile static DaoUtilsStore instance = new DaoUtilsStore();

    private CommonDaoUtils<Notes> mNotesDaoUtils;

    public static DaoUtilsStore getInstance() {
        return instance;
    }

    /**
     * Runs once, during class initialization, so every caller shares this wrapper and the session
     * read here.
     */
    private DaoUtilsStore() {
        NotesDao notesDao = DaoManager.getInstance().getDaoSession().getNotesDao();
        mNotesDaoUtils = new CommonDaoUtils<Notes>(Notes.class, notesDao);
    }

    public CommonDaoUtils<Notes> getNotesDaoUtils() {
        return mNotesDaoUtils;
    }
}
