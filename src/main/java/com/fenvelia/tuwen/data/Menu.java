package com.fenvelia.tuwen.data;

/**
 * A menu entry (bottom tab, image or video channel). All three values are strings; for content
 * channels menuCode is the channel id.
 */
public class Menu {
    String id;
    String menuName;
    String menuCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }
}
