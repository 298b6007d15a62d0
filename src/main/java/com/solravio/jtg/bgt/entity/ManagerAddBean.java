/*
 * Groups a company id, a job title, a user name and a phone number behind plain getters and
 * setters. companyId is a boxed Integer, so it stays null until set rather than defaulting to 0.
 * Unboxing it while null throws NullPointerException.
 */
package com.solravio.jtg.bgt.entity;

public class ManagerAddBean {

  private Integer companyId;
  private String postJob;
  private String userName;
  private String workerPhone;

  public Integer getCompanyId() {
    return companyId;
  }

  public String getPostJob() {
    return postJob;
  }

  public String getUserName() {
    return userName;
  }

  public String getWorkerPhone() {
    return workerPhone;
  }

  public void setCompanyId(Integer companyId) {
    this.companyId = companyId;
  }

  public void setPostJob(String postJob) {
    this.postJob = postJob;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setWorkerPhone(String workerPhone) {
    this.workerPhone = workerPhone;
  }
}
