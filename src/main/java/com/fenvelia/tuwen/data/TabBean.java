package com.fenvelia.tuwen.data;

/**
 * A content channel page: its title, channel id and list type.
 */
public class TabBean {
    String title;
    Integer id;
    int type;

    public TabBean(String title, int id, int type) {
        this.title = title;
        this.id = id;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public Integer getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
