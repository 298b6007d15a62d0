/*
 * Holds the full detail of one purchase order's installation: people and phone numbers,
 * timestamps, status codes, photo URLs, per-device install records and audit entries. Values
 * arrive through the setters or a parser and leave through the getters unchanged.
 * DeviceRecordVosBean sits under deviceRecordVos and holds DeviceStockVos entries, forming a
 * three-level tree of order, device record and stock entry.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

/**
 * Timestamps are kept as raw strings in the form shown in the doc block, e.g. 2022-02-22T09:56:21.
 * Any parsing is left to callers.
 */
public class InstallDetailResponse {

    /**
     * oaProjectName : 项目名称
     * installWorkerName : 安装人员姓名
     * salesmanName : 销售人员姓名
     * installWorkerPhone : 安装人员电话
     * salesmanPhone : 销售人员电话
     * linkManName : 项目经理名字
     * linkManPhone : 项目经理电话
     * installTime : 预计安装日期
     * installEndDate : 2022-02-22T09:56:21
     * sendOrderTime : 2022-02-22T09:56:21
     * auditTime : 2022-02-22T09:56:21
     * deviceRecordVos : [{
     * id: 设备状态明细id
     * auditTime: 2022-02-22T09:56:21
     * deviceName : 设备名称
     * deviceUrls : [图片地址]
     * installExplain: 安装说明,
     * deviceStockVos : [
     * {
     * deviceKey: 设备厂商id,
     * deviceName : 设备商,
     * deviceType : 设备类型,
     * brandName : 品牌名称
     * }
     * ]
     * }]
     * purchaseDevice : 采购设备
     * purchaseNumber : 采购数量
     * projectJid : 项目id
     * id:采购单id
     * constructionOrderUrls: [图片地址]
     * flowStatus : 100 //100-未完成,300-完成,400-进行中
     * hasInstall : 0,//-1未设置采购，0-未安装，1-已安装
     * expectedDate: 预计安装日期
     */
    private String auditTime;
    private String installEndDate;
    private String installTime;
    private String linkManName;
    private String linkManPhone;
    private String oaProjectName;
    /**
     * projectJid and id are separate keys. Per the doc block, projectJid identifies the project
     * and id identifies the purchase order.
     */
    private String projectJid;
    /**
     * projectName has no entry in the doc block, unlike oaProjectName. Both are stored exactly as
     * sent.
     */
    private String projectName;
    private String purchaseDevice;
    /**
     * Held as a string, so the quantity must be parsed before doing any arithmetic with it.
     */
    private String purchaseNumber;
    private String salesmanName;
    private String salesmanPhone;
    private String sendBackReason;
    private String sendOrderTime;
    /**
     * Not described in this class's doc block, and its codes are not interpreted here.
     */
    private int status;
    private String id;
    /**
     * Per the doc block, 100 means not finished, 300 finished and 400 in progress. An absent key
     * leaves 0, which matches none of these codes.
     */
    private int flowStatus;
    /**
     * Per the doc block, -1 means no purchase set up, 0 not installed and 1 installed. An absent
     * key also yields 0 and so reads as not installed.
     */
    private int hasInstall;
    private String installWorkerName;
    private String installWorkerPhone;
    private String expectedDate;
    /**
     * These lists stay null when their key is absent, so null-check them before iterating.
     */
    private List<String> constructionOrderUrls;
    private List<DeviceRecordVosBean> deviceRecordVos;
    /**
     * Not listed in the doc block. Each element is a PurchaseAuditResponse, stored as parsed.
     */
    private List<PurchaseAuditResponse> audits;

    public String getAuditTime() {
        return auditTime;
    }

    public List<PurchaseAuditResponse> getAudits() {
        return audits;
    }

    public List<String> getConstructionOrderUrls() {
        return constructionOrderUrls;
    }

    public List<DeviceRecordVosBean> getDeviceRecordVos() {
        return deviceRecordVos;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public int getFlowStatus() {
        return flowStatus;
    }

    /**
     * Compare the result against -1, 0 and 1. For example, -1 means no purchase has been set up
     * for this order.
     */
    public int getHasInstall() {
        return hasInstall;
    }

    public String getId() {
        return id;
    }

    public String getInstallEndDate() {
        return installEndDate;
    }

    public String getInstallTime() {
        return installTime;
    }

    public String getInstallWorkerName() {
        return installWorkerName;
    }

    public String getInstallWorkerPhone() {
        return installWorkerPhone;
    }

    public String getLinkManName() {
        return linkManName;
    }

    public String getLinkManPhone() {
        return linkManPhone;
    }

    public String getOaProjectName() {
        return oaProjectName;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPurchaseDevice() {
        return purchaseDevice;
    }

    public String getPurchaseNumber() {
        return purchaseNumber;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getSalesmanPhone() {
        return salesmanPhone;
    }

    public String getSendBackReason() {
        return sendBackReason;
    }

    public String getSendOrderTime() {
        return sendOrderTime;
    }

    public int getStatus() {
        return status;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setAudits(List<PurchaseAuditResponse> audits) {
        this.audits = audits;
    }

    public void setConstructionOrderUrls(List<String> constructionOrderUrls) {
        this.constructionOrderUrls = constructionOrderUrls;
    }

    public void setDeviceRecordVos(List<DeviceRecordVosBean> deviceRecordVos) {
        this.deviceRecordVos = deviceRecordVos;
    }

    public void setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
    }

    public void setFlowStatus(int flowStatus) {
        this.flowStatus = flowStatus;
    }

    public void setHasInstall(int hasInstall) {
        this.hasInstall = hasInstall;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallEndDate(String installEndDate) {
        this.installEndDate = installEndDate;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public void setInstallWorkerName(String installWorkerName) {
        this.installWorkerName = installWorkerName;
    }

    public void setInstallWorkerPhone(String installWorkerPhone) {
        this.installWorkerPhone = installWorkerPhone;
    }

    public void setLinkManName(String linkManName) {
        this.linkManName = linkManName;
    }

    public void setLinkManPhone(String linkManPhone) {
        this.linkManPhone = linkManPhone;
    }

    public void setOaProjectName(String oaProjectName) {
        this.oaProjectName = oaProjectName;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setPurchaseDevice(String purchaseDevice) {
        this.purchaseDevice = purchaseDevice;
    }

    public void setPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setSalesmanPhone(String salesmanPhone) {
        this.salesmanPhone = salesmanPhone;
    }

    public void setSendBackReason(String sendBackReason) {
        this.sendBackReason = sendBackReason;
    }

    public void setSendOrderTime(String sendOrderTime) {
        this.sendOrderTime = sendOrderTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One device's install record within the order. It is static nested, so it can be created
     * without an outer instance.
     */
    public static class DeviceRecordVosBean {
        /**
         * auditTime
         * installTime : 2022-11-20T00:00:00
         * deviceName : 测试设备名称
         * deviceUrls : [图片地址]
         * id:状态详情id
         * installExplain: 安装说明,
         * deviceStockVos : [{
         * deviceKey: 设备厂商id,
         * deviceName: 设备名称,
         * deviceType:设备类型，
         * brandName： 品牌名称
         * }]
         * sendBackReason
         */

        private String auditTime;
        private String installTime;
        private String deviceName;
        private String sendBackReason;
        /**
         * An int here, whereas the outer order id is a String. The doc block calls it the
         * status-detail id, so keep it separate from the order id.
         */
        private int id;
        /**
         * Image addresses for this device, per the doc block. The list stays null if the key is
         * absent.
         */
        private List<String> deviceUrls;
        private String installExplain;
        /**
         * The stock entries for this device record, forming the third level of the tree.
         */
        private List<DeviceStockVos> deviceStockVos;

        public String getAuditTime() {
            return auditTime;
        }

        public String getInstallTime() {
            return installTime;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getId() {
            return id;
        }

        public List<String> getDeviceUrls() {
            return deviceUrls;
        }

        public List<DeviceStockVos> getDeviceStockVos() {
            return deviceStockVos;
        }

        public String getInstallExplain() {
            return installExplain;
        }

        public String getSendBackReason() {
            return sendBackReason;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setInstallTime(String installTime) {
            this.installTime = installTime;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDeviceUrls(List<String> deviceUrls) {
            this.deviceUrls = deviceUrls;
        }

        public void setInstallExplain(String installExplain) {
            this.installExplain = installExplain;
        }

        public void setDeviceStockVos(List<DeviceStockVos> deviceStockVos) {
            this.deviceStockVos = deviceStockVos;
        }

        public void setSendBackReason(String sendBackReason) {
            this.sendBackReason = sendBackReason;
        }
    }

    /**
     * Declared as a non-static inner class, so every instance is bound to an enclosing
     * InstallDetailResponse. Code outside the class must create it as outer.new DeviceStockVos().
     */
    public class DeviceStockVos {
        private String brandName;
        /**
         * Identifies the device vendor, per the doc block.
         */
        private String deviceKey;
        private String deviceName;
        /**
         * An int code, although the doc block labels it device type. No mapping from code to name
         * is done here.
         */
        private int deviceType;

        public String getBrandName() {
            return brandName;
        }

        public String getDeviceKey() {
            return deviceKey;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setDeviceKey(String deviceKey) {
            this.deviceKey = deviceKey;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }
    }

}
