/*
 * Carries two ints, current and size, plus name and projectJid strings, through plain getters and
 * setters with no checks, so unset ints read as 0, unset strings as null, and negative or zero
 * values are stored as given.
 */
package com.solravio.jtg.bgt.entity;

public class ProjectContractListBean {

    private int current;
    private int size;
    private String name;
    private String projectJid;

    public int getCurrent() {
        return current;
    }

    public String getName() {
        return name;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public int getSize() {
        return size;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
