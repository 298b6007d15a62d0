/*
 * Wraps a reply holding an integer code, a message and a list of DataBean entries. Each entry
 * carries a company id, creator and updater ids, create and update times, a deletion flag, a
 * project name, project and other ids, and a user id. Both the wrapper and DataBean implement
 * Serializable, so a whole reply can be written with Java serialization as long as the list
 * implementation it holds is serializable too.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class ManagerAllotProjectResponse implements Serializable{

  /**
   * Primitive, so an unset code reads as 0.
   */
  private int code;
  private String msg;
  /**
   * Null until set. getData returns this same list, so callers that add or remove entries change
   * this response.
   */
  private List<DataBean> data;

  public int getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  public List<DataBean> getData() {
    return data;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setData(List<DataBean> data) {
    this.data = data;
  }

  /**
   * Several fields are typed Object, so a deserializer fills them with whatever shape the input
   * holds, such as a string, a number or a nested map. Callers must check the runtime type before
   * casting, since a wrong cast throws ClassCastException.
   */
  public static class DataBean implements Serializable {

    /**
     * Primitive int, so an omitted company id reads as 0 rather than null.
     */
    private int companyId;
    private String createId;
    private Object createTime;
    private Object createUserUid;
    private Object delFlag;
    private String proName;
    private String proSid;
    private String suprSid;
    private Object updateId;
    private Object updateTime;
    private String userUid;

    public int getCompanyId() {
      return companyId;
    }

    public String getCreateId() {
      return createId;
    }

    public Object getCreateTime() {
      return createTime;
    }

    public Object getCreateUserUid() {
      return createUserUid;
    }

    public Object getDelFlag() {
      return delFlag;
    }

    public String getProName() {
      return proName;
    }

    public String getProSid() {
      return proSid;
    }

    public String getSuprSid() {
      return suprSid;
    }

    public Object getUpdateId() {
      return updateId;
    }

    public Object getUpdateTime() {
      return updateTime;
    }

    public String getUserUid() {
      return userUid;
    }

    public void setCompanyId(int companyId) {
      this.companyId = companyId;
    }

    public void setCreateId(String createId) {
      this.createId = createId;
    }

    public void setCreateTime(Object createTime) {
      this.createTime = createTime;
    }

    public void setCreateUserUid(Object createUserUid) {
      this.createUserUid = createUserUid;
    }

    public void setDelFlag(Object delFlag) {
      this.delFlag = delFlag;
    }

    public void setProName(String proName) {
      this.proName = proName;
    }

    public void setProSid(String proSid) {
      this.proSid = proSid;
    }

    public void setSuprSid(String suprSid) {
      this.suprSid = suprSid;
    }

    public void setUpdateId(Object updateId) {
      this.updateId = updateId;
    }

    public void setUpdateTime(Object updateTime) {
      this.updateTime = updateTime;
    }

    public void setUserUid(String userUid) {
      this.userUid = userUid;
    }
  }
}
