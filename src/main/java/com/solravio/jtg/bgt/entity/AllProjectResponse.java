/*
 * Pairs a project's identifier with its name, both strings that stay null until their setters are
 * called.
 */
package com.solravio.jtg.bgt.entity;

public class AllProjectResponse {

  private String projectJid;
  private String projectName;

  public String getProjectJid() {
    return projectJid;
  }

  public String getProjectName() {
    return projectName;
  }

  public void setProjectJid(String projectJid) {
    this.projectJid = projectJid;
  }

  public void setProjectName(String projectName) {
    this.projectName = projectName;
  }
}
