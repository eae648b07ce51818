/*
 * Holds one content string, set only in the constructor, with no setter.
 */
package com.fenvelia.tuwen.data;

public class TipsModel {
    public TipsModel(String content) {
        this.content = content;
    }

    private String content;

    public String getContent() {
        return content;
    }
}
