/*
 * Holds one team's attendance summary as a mutable bean with direct getters and setters. The
 * summary covers the attend and no-attend counts, an attendance rate, a warning flag, and the team
 * and leader details.
 */
package com.solravio.jtg.bgt.entity;

public class TeamAlarmResponse {

    private int attendNumber;
    /**
     * A String rather than a number, and never recalculated here, so changing attendNumber or
     * noAttendNumber leaves it unchanged.
     */
    private String attendRate;
    /**
     * hasWarn is an int set only through setHasWarn, and no count or rate here changes it.
     */
    private int hasWarn;
    private int noAttendNumber;
    private String teamLeaderName;
    private String teamLeaderPhone;
    private String teamName;

    public int getAttendNumber() {
        return attendNumber;
    }

    public String getAttendRate() {
        return attendRate;
    }

    public int getHasWarn() {
        return hasWarn;
    }

    public int getNoAttendNumber() {
        return noAttendNumber;
    }

    public String getTeamLeaderName() {
        return teamLeaderName;
    }

    public String getTeamLeaderPhone() {
        return teamLeaderPhone;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setAttendNumber(int attendNumber) {
        this.attendNumber = attendNumber;
    }

    public void setAttendRate(String attendRate) {
        this.attendRate = attendRate;
    }

    public void setHasWarn(int hasWarn) {
        this.hasWarn = hasWarn;
    }

    public void setNoAttendNumber(int noAttendNumber) {
        this.noAttendNumber = noAttendNumber;
    }

    public void setTeamLeaderName(String teamLeaderName) {
        this.teamLeaderName = teamLeaderName;
    }

    public void setTeamLeaderPhone(String teamLeaderPhone) {
        this.teamLeaderPhone = teamLeaderPhone;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
