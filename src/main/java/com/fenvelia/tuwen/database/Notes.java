/*
 * Holds one notebook row for greenDAO. NotesDao builds it through the three-argument constructor
 * when loading and updates it through the setters, while the selection flag starts false on each
 * load.
 */
package com.fenvelia.tuwen.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A notebook entry. isslect is the list's selection mark and is not stored.
 */
@Entity
public class Notes {
    /**
     * A null id lets the insert pick the next id, and NotesDao then writes the new id back through
     * setId.
     */
    @Id(autoincrement = true)
    private Long id;
    private String cont;
    /**
     * A primitive long matches the NOT NULL column and is 0 when never set.
     */
    private long createtime;
    @Transient
    private boolean isslect;

    public Notes(Long id, String cont, long createtime) {
        this.id = id;
        this.cont = cont;
        this.createtime = createtime;
    }

    public Notes() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCont() {
        return this.cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public long getCreatetime() {
        return this.createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public boolean isIsslect() {
        return isslect;
    }

    public void setIsslect(boolean isslect) {
        this.isslect = isslect;
    }
}
