/*
 * Holds one team's settings as a mutable bean. These cover corp details, project id, attendance
 * name, in and out times, worker type, unit price, settle way and two int flags. Two fields are
 * exposed under accessor names that differ from the field names, which matters to any tool that
 * maps bean properties by accessor name.
 */
package com.solravio.jtg.bgt.entity;

public class TeamBean {

    private String attendName;
    private String contractTemplateId;
    private String corpCode;
    private String corpJid;
    private String corpName;
    /**
     * Read and written through getPrice and setPrice, so bean introspection sees a property named
     * price, not defaultUnitPrice. The value is a String and is stored without parsing.
     */
    private String defaultUnitPrice;
    /**
     * hasNextDay and hasManage are ints stored as given, and inTime and outTime are not checked
     * against hasNextDay.
     */
    private int hasNextDay;
    private int hasManage;
    private String inTime;
    /**
     * Exposed only as getTeamJid and setTeamJid, so the bean property is teamJid and there is no
     * getJid accessor.
     */
    private String jid;
    private String outTime;
    private String projectJid;
    private String remark;
    /**
     * Starts at 1 instead of the int default 0, so a new TeamBean reports a settleWay of 1 until
     * setSettleWay changes it.
     */
    private int settleWay = 1;
    private String teamName;
    private String teamWorkerType;
    private String teamWorkerTypeStr;

    public String getAttendName() {
        return attendName;
    }

    public String getContractTemplateId() {
        return contractTemplateId;
    }

    public String getCorpCode() {
        return corpCode;
    }

    public String getCorpJid() {
        return corpJid;
    }

    public String getCorpName() {
        return corpName;
    }

    public int getHasManage() {
        return hasManage;
    }

    public int getHasNextDay() {
        return hasNextDay;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getPrice() {
        return defaultUnitPrice;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getRemark() {
        return remark;
    }

    public int getSettleWay() {
        return settleWay;
    }

    public String getTeamJid() {
        return jid;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamWorkerType() {
        return teamWorkerType;
    }

    public String getTeamWorkerTypeStr() {
        return teamWorkerTypeStr;
    }

    public void setAttendName(String attendName) {
        this.attendName = attendName;
    }

    public void setContractTemplateId(String contractTemplateId) {
        this.contractTemplateId = contractTemplateId;
    }

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }

    public void setCorpJid(String corpJid) {
        this.corpJid = corpJid;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setHasManage(int hasManage) {
        this.hasManage = hasManage;
    }

    public void setHasNextDay(int hasNextDay) {
        this.hasNextDay = hasNextDay;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public void setPrice(String defaultUnitPrice) {
        this.defaultUnitPrice = defaultUnitPrice;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSettleWay(int settleWay) {
        this.settleWay = settleWay;
    }

    public void setTeamJid(String jid) {
        this.jid = jid;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamWorkerType(String teamWorkerType) {
        this.teamWorkerType = teamWorkerType;
    }

    public void setTeamWorkerTypeStr(String teamWorkerTypeStr) {
        this.teamWorkerTypeStr = teamWorkerTypeStr;
    }
}
