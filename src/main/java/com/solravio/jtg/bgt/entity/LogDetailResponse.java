/*
 * Holds one detailed log record as 22 string fields. They cover the record and project ids and
 * project name, the submitter's id, name, account and phone, the log time, the six content fields
 * shared with LogChildResponse, and paired day and night weather values. Every field is stored
 * exactly as its setter receives it and returned unchanged by its getter, with no parsing. Even
 * the temperature fields are plain text. toString is the only method with logic, joining all
 * fields into one line.
 */
package com.solravio.jtg.bgt.entity;

public class LogDetailResponse {

    /**
     * The record identifier. Its setter accepts any string, including null, and uniqueness is not
     * checked here.
     */
    private String jid;
    private String logAttend;
    private String logConstructionComplet;
    private String logMachine;
    private String logMaterial;
    private String logSecurity;
    /**
     * The four logSubmit fields are independent. Setting one does not fill or check the others, so
     * a record may carry a name without a phone, for instance.
     */
    private String logSubmitAccount;
    private String logSubmitId;
    private String logSubmitName;
    private String logSubmitPhone;
    /**
     * Kept as text with no format check, so whatever date or time format arrives is passed through
     * unchanged.
     */
    private String logTime;
    private String logWorkerAdd;
    private String projectJid;
    private String projectName;
    /**
     * The eight weather fields form day and night pairs for the same four measures. Each half of a
     * pair is set separately, so either may be null while the other is filled.
     */
    private String weatherDaypower;
    private String weatherDaytemp;
    private String weatherDayweather;
    private String weatherDaywind;
    private String weatherNightpower;
    private String weatherNighttemp;
    private String weatherNightweather;
    private String weatherNightwind;

    public String getJid() {
        return jid;
    }

    public String getLogAttend() {
        return logAttend;
    }

    public String getLogConstructionComplet() {
        return logConstructionComplet;
    }

    public String getLogMachine() {
        return logMachine;
    }

    public String getLogMaterial() {
        return logMaterial;
    }

    public String getLogSecurity() {
        return logSecurity;
    }

    public String getLogSubmitAccount() {
        return logSubmitAccount;
    }

    public String getLogSubmitId() {
        return logSubmitId;
    }

    public String getLogSubmitName() {
        return logSubmitName;
    }

    public String getLogSubmitPhone() {
        return logSubmitPhone;
    }

    public String getLogTime() {
        return logTime;
    }

    public String getLogWorkerAdd() {
        return logWorkerAdd;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getWeatherDaypower() {
        return weatherDaypower;
    }

    public String getWeatherDaytemp() {
        return weatherDaytemp;
    }

    public String getWeatherDayweather() {
        return weatherDayweather;
    }

    public String getWeatherDaywind() {
        return weatherDaywind;
    }

    public String getWeatherNightpower() {
        return weatherNightpower;
    }

    public String getWeatherNighttemp() {
        return weatherNighttemp;
    }

    public String getWeatherNightweather() {
        return weatherNightweather;
    }

    public String getWeatherNightwind() {
        return weatherNightwind;
    }

    /**
     * Setters replace the value with no validation. A null or empty string is stored as given and
     * later shows up in toString.
     */
    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setLogAttend(String logAttend) {
        this.logAttend = logAttend;
    }

    public void setLogConstructionComplet(String logConstructionComplet) {
        this.logConstructionComplet = logConstructionComplet;
    }

    public void setLogMachine(String logMachine) {
        this.logMachine = logMachine;
    }

    public void setLogMaterial(String logMaterial) {
        this.logMaterial = logMaterial;
    }

    public void setLogSecurity(String logSecurity) {
        this.logSecurity = logSecurity;
    }

    public void setLogSubmitAccount(String logSubmitAccount) {
        this.logSubmitAccount = logSubmitAccount;
    }

    public void setLogSubmitId(String logSubmitId) {
        this.logSubmitId = logSubmitId;
    }

    public void setLogSubmitName(String logSubmitName) {
        this.logSubmitName = logSubmitName;
    }

    public void setLogSubmitPhone(String logSubmitPhone) {
        this.logSubmitPhone = logSubmitPhone;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public void setLogWorkerAdd(String logWorkerAdd) {
        this.logWorkerAdd = logWorkerAdd;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setWeatherDaypower(String weatherDaypower) {
        this.weatherDaypower = weatherDaypower;
    }

    public void setWeatherDaytemp(String weatherDaytemp) {
        this.weatherDaytemp = weatherDaytemp;
    }

    public void setWeatherDayweather(String weatherDayweather) {
        this.weatherDayweather = weatherDayweather;
    }

    public void setWeatherDaywind(String weatherDaywind) {
        this.weatherDaywind = weatherDaywind;
    }

    public void setWeatherNightpower(String weatherNightpower) {
        this.weatherNightpower = weatherNightpower;
    }

    public void setWeatherNighttemp(String weatherNighttemp) {
        this.weatherNighttemp = weatherNighttemp;
    }

    public void setWeatherNightweather(String weatherNightweather) {
        this.weatherNightweather = weatherNightweather;
    }

    public void setWeatherNightwind(String weatherNightwind) {
        this.weatherNightwind = weatherNightwind;
    }

    /**
     * Builds the string by concatenation in a fixed order that differs from the declaration order:
     * ids, project and submitter first, then time and content, then weather. A null field prints
     * as the word null inside quotes, for example jid='null'. Values are not escaped, so a value
     * containing a quote blurs the name='value' pairing.
     */
    @Override
    public String toString() {
        return "LogDetailResponse{" +
                "jid='" + jid + '\'' +
                ", projectJid='" + projectJid + '\'' +
                ", projectName='" + projectName + '\'' +
                ", logSubmitId='" + logSubmitId + '\'' +
                ", logSubmitName='" + logSubmitName + '\'' +
                ", logSubmitAccount='" + logSubmitAccount + '\'' +
                ", logSubmitPhone='" + logSubmitPhone + '\'' +
                ", logTime='" + logTime + '\'' +
                ", logAttend='" + logAttend + '\'' +
                ", logWorkerAdd='" + logWorkerAdd + '\'' +
                ", logMachine='" + logMachine + '\'' +
                ", logSecurity='" + logSecurity + '\'' +
                ", logMaterial='" + logMaterial + '\'' +
                ", logConstructionComplet='" + logConstructionComplet + '\'' +
                ", weatherDayweather='" + weatherDayweather + '\'' +
                ", weatherNightweather='" + weatherNightweather + '\'' +
                ", weatherDaytemp='" + weatherDaytemp + '\'' +
                ", weatherNighttemp='" + weatherNighttemp + '\'' +
                ", weatherDaywind='" + weatherDaywind + '\'' +
                ", weatherNightwind='" + weatherNightwind + '\'' +
                ", weatherDaypower='" + weatherDaypower + '\'' +
                ", weatherNightpower='" + weatherNightpower + '\'' +
                '}';
    }
}
