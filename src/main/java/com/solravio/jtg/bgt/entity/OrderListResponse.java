/*
 * One order row in a list, with creation and payment times, pay status and type, amount, project,
 * and service and package details. It implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, which lets that library's multi-type adapters pick a
 * layout per row from getItemType. Amounts and times stay strings, and the int codes default to 0.
 */
package com.solravio.jtg.bgt.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderListResponse implements MultiItemEntity {
    /**
     * Defaults to 0, so every row shares one view type until setItemType assigns another.
     */
    private int itemType = 0;
    private String createTime;
    private String jid;
    /**
     * Unlike the string useYear below, the quantity is an int and reads 0 when unset.
     */
    private int number;
    /**
     * Kept as strings like servicePackagePrice, so the text is shown as received and no
     * floating-point rounding happens here.
     */
    private String payAmount;
    private String payEndTime;
    /**
     * payStatus, payType and serviceType are int codes that read 0 when absent.
     */
    private int payStatus;
    private String payTime;
    private int payType;
    private String projectName;
    private String serviceName;
    private String servicePackageId;
    private String servicePackageName;
    private String servicePackagePrice;
    private int serviceType;
    private String useYear;

    public String getCreateTime() {
        return createTime;
    }

    /**
     * The adapter calls this to choose a layout; it returns the itemType field, so the value must
     * match a type registered with that adapter.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getJid() {
        return jid;
    }

    public int getNumber() {
        return number;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getPayType() {
        return payType;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServicePackageId() {
        return servicePackageId;
    }

    public String getServicePackageName() {
        return servicePackageName;
    }

    public String getServicePackagePrice() {
        return servicePackagePrice;
    }

    public int getServiceType() {
        return serviceType;
    }

    /**
     * A String here, while OrderCreateBean holds useYear as an int, so moving a value between them
     * needs a conversion.
     */
    public String getUseYear() {
        return useYear;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServicePackageId(String servicePackageId) {
        this.servicePackageId = servicePackageId;
    }

    public void setServicePackageName(String servicePackageName) {
        this.servicePackageName = servicePackageName;
    }

    public void setServicePackagePrice(String servicePackagePrice) {
        this.servicePackagePrice = servicePackagePrice;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setUseYear(String useYear) {
        this.useYear = useYear;
    }
}
