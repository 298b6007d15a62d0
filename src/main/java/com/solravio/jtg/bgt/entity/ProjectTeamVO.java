package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class ProjectTeamVO implements com.contrarywind.interfaces.IPickerViewData, Serializable {

    private String teamName;
    private String id;
    private String teamLeader;
    private String teamLeaderPhone;
    private String corpName;
    private String num;
    private String entryNum;
    private String exitNum;
    private String attendNum;
    private String totalAmount;
    private String avgPrice;

    public String getTeamName() {
        return teamName;
    }

    @Override
    public String getPickerViewText() { // the team wheel of 考勤统计 shows the team's name
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeamLeader() {
        return teamLeader;
    }

    public void setTeamLeader(String teamLeader) {
        this.teamLeader = teamLeader;
    }

    public String getTeamLeaderPhone() {
        return teamLeaderPhone;
    }

    public void setTeamLeaderPhone(String teamLeaderPhone) {
        this.teamLeaderPhone = teamLeaderPhone;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getEntryNum() {
        return entryNum;
    }

    public void setEntryNum(String entryNum) {
        this.entryNum = entryNum;
    }

    public String getExitNum() {
        return exitNum;
    }

    public void setExitNum(String exitNum) {
        this.exitNum = exitNum;
    }

    public String getAttendNum() {
        return attendNum;
    }

    public void setAttendNum(String attendNum) {
        this.attendNum = attendNum;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }
}
