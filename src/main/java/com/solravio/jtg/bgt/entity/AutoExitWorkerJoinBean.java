/*
 * Pairs a project-worker Jid with a team Jid as two plain string fields.
 */
package com.solravio.jtg.bgt.entity;

public class AutoExitWorkerJoinBean {
  private String projectWorkerJid; // 项目工人Jid

  public String getProjectWorkerJid() {
    return projectWorkerJid;
  }

  public void setProjectWorkerJid(String projectWorkerJid) {
    this.projectWorkerJid = projectWorkerJid;
  }

  public String getTeamJid() {
    return teamJid;
  }

  public void setTeamJid(String teamJid) {
    this.teamJid = teamJid;
  }

  /**
   * Declared after its accessors; field position has no effect on behavior.
   */
  private String teamJid; // 班组ID
}
