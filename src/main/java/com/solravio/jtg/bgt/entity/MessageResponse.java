/*
 * Models a paged reply in which a top-level code, result flag and untyped msg wrap a DataBean.
 * DataBean holds paging numbers and a list of RecordsBean entries. The paging values are stored as
 * given and are never checked against each other or against the list length. Each record carries
 * string ids, a name, a description, several status markers typed as int or String, and a tenant
 * id. None of the three classes implements Serializable.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class MessageResponse {

  private int code;
  private DataBean data;
  /**
   * Typed Object, so it can hold a string, a number or a nested structure. Callers must check its
   * runtime type before casting.
   */
  private Object msg;
  /**
   * Primitive, so it reads false when unset. Code and result are independent, and nothing here
   * keeps them consistent.
   */
  private boolean result;

  public int getCode() {
    return code;
  }

  public DataBean getData() {
    return data;
  }

  public Object getMsg() {
    return msg;
  }

  public boolean isResult() {
    return result;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  public void setMsg(Object msg) {
    this.msg = msg;
  }

  public void setResult(boolean result) {
    this.result = result;
  }

  public static class DataBean {

    /**
     * count and total are separate fields with no relation enforced, and neither is compared with
     * the size of records.
     */
    private int count;
    private boolean firstPage;
    private boolean lastPage;
    /**
     * pageNum and pageSize are stored raw. A total of 45 with pageSize 20 would span three pages
     * (20, 20 and 5), yet firstPage and lastPage are not computed from these numbers; they are
     * only what was set.
     */
    private int pageNum;
    private int pageSize;
    private int total;
    /**
     * Null until set. getRecords returns this same list, so changes made through it change this
     * object.
     */
    private List<RecordsBean> records;

    public int getCount() {
      return count;
    }

    public boolean isFirstPage() {
      return firstPage;
    }

    public boolean isLastPage() {
      return lastPage;
    }

    public int getPageNum() {
      return pageNum;
    }

    public int getPageSize() {
      return pageSize;
    }

    public int getTotal() {
      return total;
    }

    public List<RecordsBean> getRecords() {
      return records;
    }

    public void setCount(int count) {
      this.count = count;
    }

    public void setFirstPage(boolean firstPage) {
      this.firstPage = firstPage;
    }

    public void setLastPage(boolean lastPage) {
      this.lastPage = lastPage;
    }

    public void setPageNum(int pageNum) {
      this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
      this.pageSize = pageSize;
    }

    public void setTotal(int total) {
      this.total = total;
    }

    public void setRecords(List<RecordsBean> records) {
      this.records = records;
    }

    public static class RecordsBean {

      private String consumerUid;
      private String createId;
      private String createTime;
      private String descs;
      /**
       * dsType and hasRead are ints while hasDel and hasUse are Strings. Similar-looking markers
       * must therefore be compared differently: numerically for the first pair and with equals for
       * the second.
       */
      private int dsType;
      private String hasDel;
      private int hasRead;
      private String hasUse;
      private String labelUid;
      private String name;
      /**
       * Primitive, so a missing tenant id reads as 0.
       */
      private int tenantId;
      private String umSid;
      private String workerApplyToProjectJid;

      public String getConsumerUid() {
        return consumerUid;
      }

      public String getCreateId() {
        return createId;
      }

      public String getCreateTime() {
        return createTime;
      }

      public String getDescs() {
        return descs;
      }

      public int getDsType() {
        return dsType;
      }

      public String getHasDel() {
        return hasDel;
      }

      public int getHasRead() {
        return hasRead;
      }

      public String getHasUse() {
        return hasUse;
      }

      public String getLabelUid() {
        return labelUid;
      }

      public String getName() {
        return name;
      }

      public int getTenantId() {
        return tenantId;
      }

      public String getUmSid() {
        return umSid;
      }

      public String getWorkerApplyToProjectJid() {
        return workerApplyToProjectJid;
      }

      public void setConsumerUid(String consumerUid) {
        this.consumerUid = consumerUid;
      }

      public void setCreateId(String createId) {
        this.createId = createId;
      }

      public void setCreateTime(String createTime) {
        this.createTime = createTime;
      }

      public void setDescs(String descs) {
        this.descs = descs;
      }

      public void setDsType(int dsType) {
        this.dsType = dsType;
      }

      public void setHasDel(String hasDel) {
        this.hasDel = hasDel;
      }

      public void setHasRead(int hasRead) {
        this.hasRead = hasRead;
      }

      public void setHasUse(String hasUse) {
        this.hasUse = hasUse;
      }

      public void setLabelUid(String labelUid) {
        this.labelUid = labelUid;
      }

      public void setName(String name) {
        this.name = name;
      }

      public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
      }

      public void setUmSid(String umSid) {
        this.umSid = umSid;
      }

      public void setWorkerApplyToProjectJid(String workerApplyToProjectJid) {
        this.workerApplyToProjectJid = workerApplyToProjectJid;
      }
    }
  }
}
