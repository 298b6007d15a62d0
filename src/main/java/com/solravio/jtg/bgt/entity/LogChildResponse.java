/*
 * Carries six text fields of a log entry, each stored and returned unchanged through a plain
 * getter and setter pair, with no checks, defaults or derived values. All fields start as null and
 * nothing ties them together, so any subset may be set. The same six fields also appear in
 * LogDetailResponse alongside submitter, project and weather fields.
 */
package com.solravio.jtg.bgt.entity;

public class LogChildResponse {

    private String logAttend;
    /**
     * The field name is kept exactly as written. Renaming the field or its accessors changes the
     * property name that reflective mappers bind to.
     */
    private String logConstructionComplet;
    private String logMachine;
    private String logMaterial;
    private String logSecurity;
    private String logWorkerAdd;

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

    public String getLogWorkerAdd() {
        return logWorkerAdd;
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

    public void setLogWorkerAdd(String logWorkerAdd) {
        this.logWorkerAdd = logWorkerAdd;
    }
}
