package com.fenvelia.tuwen.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * A picture kept by the magnifier: its file path and when it was added.
 */
@Entity
public class PhotoImage {
    @Id(autoincrement = true)
    private Long id;
    private String path;
    private long createtime;

    public PhotoImage(Long id, String path, long createtime) {
        this.id = id;
        this.path = path;
        this.createtime = createtime;
    }

    public PhotoImage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreatetime() {
        return this.createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    /**
     * Stored rows are the same picture when their ids match, so a copy passed on as JSON (PhotoActivity's
     * extra) is found in a list loaded from the database.
     */
    @Keep
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhotoImage) || id == null) return false;
        return id.equals(((PhotoImage) o).id);
    }

    @Keep
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
