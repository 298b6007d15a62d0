/*
 * Describes one recharge record, including its invoice status, amount, related project and any
 * attached uploaded files. Accessors read and write the fields directly with no conversion. The
 * checked flag sits beside the record data and does not affect any other field.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class BankRechargeRecordResponse {

    private String createTime;
    private String id;
    /**
     * Int, so an unset status reads as 0.
     */
    private int invoiceStatus;
    private String number;
    /**
     * Stored as a String, so adding or comparing amounts requires parsing first, for example into
     * BigDecimal.
     */
    private String payAmount;
    private String projectName;
    private String rechargeName;
    private String serviceId;
    /**
     * Null until set; the list reference is kept as given rather than copied.
     */
    private List<OssUploadBean> files;
    /**
     * Defaults to false and is changed only through setChecked, independent of the record fields.
     */
    private boolean checked;

    public String getCreateTime() {
        return createTime;
    }

    public List<OssUploadBean> getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getNumber() {
        return number;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRechargeName() {
        return rechargeName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFiles(List<OssUploadBean> files) {
        this.files = files;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRechargeName(String rechargeName) {
        this.rechargeName = rechargeName;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
