/*
 * Public fields with no accessors; manageIds is null until assigned, and each entry in it carries
 * three string ids.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class AddAttendAlarmBean {
    public String projectJid;
    public int type;
    public List<Bean> manageIds;


    public static class Bean{
        public String projectWorkerJid;
        public String workerJid;
        public String earlyWarnJid;
    }
}
