/*
 * Bundles a contract jid, a project jid and a list of user ids behind plain getters and setters.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class SendContractBean {

    private String contractJid;
    private String projectJid;
    /**
     * The list reference is stored as given, so later changes the caller makes through its own
     * reference show through getUserIds.
     */
    private List<String> userIds;

    public String getContractJid() {
        return contractJid;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setContractJid(String contractJid) {
        this.contractJid = contractJid;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
