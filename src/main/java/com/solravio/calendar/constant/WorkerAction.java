/*
 * Actions on a worker, each with a display text and an int visibility value. Every constant starts
 * with visibility 0.
 */
package com.solravio.calendar.constant;

public enum WorkerAction {
    JOIN_PROJECT(0, "加入项目"),
    POSITION_ADJUST(0, "岗位调整"),
    DELETE(0, "删除"),
    EXIT(0, "退场"),
    RE_AUTHENTICATION(0, "再次认证"),
    REPLACE_PHOTO(0, "更换对比照"),
    BLACK_LIST(0, "加入黑名单");

    private int mVisible;
    private String mText;

    WorkerAction(int visible, String text) {
        this.mVisible = visible;
        this.mText = text;
    }

    public String getText() {
        return mText;
    }

    public int getVisible() {
        return mVisible;
    }

    /**
     * These setters mutate the shared enum constant, so text or visibility set in one place is
     * seen everywhere in the process until it is changed again.
     */
    public void setText(String text) {
        this.mText = text;
    }

    public void setVisible(int visible) {
        this.mVisible = visible;
    }
}
