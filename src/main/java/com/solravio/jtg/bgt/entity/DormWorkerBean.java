/*
 * Pairs a single subarea jid with a list of worker jids for worker binding; both are stored as
 * given, so null, empty or duplicate entries in the list pass through unchanged.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

/**
 * 工人绑定 实体
 */
public class DormWorkerBean {

    private String subareaJid;
    private List<String> workerJidList;

    public String getSubareaJid() {
        return subareaJid;
    }

    public List<String> getWorkerJidList() {
        return workerJidList;
    }

    public void setSubareaJid(String subareaJid) {
        this.subareaJid = subareaJid;
    }

    public void setWorkerJidList(List<String> workerJidList) {
        this.workerJidList = workerJidList;
    }
}
