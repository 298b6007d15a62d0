/*
 * Holds one action entry: a WorkModule value plus an int icon and tag, tip and title strings, each
 * read and written by plain accessors with no logic.
 */
package com.solravio.jtg.bgt.entity;

import com.solravio.calendar.constant.WorkModule;

public class ProjectActionItem {
    private WorkModule actionEnum;
    /**
     * An int, so an unset icon reads as 0 rather than null, and a stored 0 cannot be told apart
     * from no value.
     */
    private int icon;
    private String tag;
    private String tip;
    private String title;

    public WorkModule getActionEnum() {
        return actionEnum;
    }

    public int getIcon() {
        return icon;
    }

    public String getTag() {
        return tag;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public void setActionEnum(WorkModule actionEnum) {
        this.actionEnum = actionEnum;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
