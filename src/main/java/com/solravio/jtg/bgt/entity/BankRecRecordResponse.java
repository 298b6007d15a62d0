/*
 * Records one change together with the remaining count and its project, creation time and id.
 */
package com.solravio.jtg.bgt.entity;

public class BankRecRecordResponse {

    /**
     * changeNum and residueNum are stored separately; nothing here keeps residueNum consistent
     * with an earlier value plus changeNum.
     */
    private int changeNum;
    /**
     * Text, so ordering records by time requires parsing it first.
     */
    private String createTime;
    private String id;
    private String projectName;
    private int residueNum;

    public int getChangeNum() {
        return changeNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getResidueNum() {
        return residueNum;
    }

    public void setChangeNum(int changeNum) {
        this.changeNum = changeNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setResidueNum(int residueNum) {
        this.residueNum = residueNum;
    }
}
