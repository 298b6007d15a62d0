/*
 * Holds one delivered material record of a purchase: express number, device name, delivery flag
 * and time, quantity, installation notes, material URLs and a logistics type code. It has no logic
 * of its own and is not Parcelable; values move only through its accessors.
 */
package com.solravio.jtg.bgt.entity;

import java.util.List;

public class PurchaseMaterialResponse {

    /**
     * expressNumber : 快递单号
     * deviceName : 设备名称
     * materialFlowType : 物流类型
     */

    private String id;
    private String expressNumber;
    private String deviceName;
    /**
     * An int flag kept as received; this class assigns no meaning to its values and it reads 0
     * when unset.
     */
    private int hasDeliver;
    private int purchaseQuantity;
    private String deliverTime;
    private String installExplain;
    /**
     * Stored and returned by reference, and null until set.
     */
    private List<String> materialUrls;
    /**
     * Numeric type code with default 0.
     */
    private int materialFlowType;

    public String getDeliverTime() {
        return deliverTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public int getHasDeliver() {
        return hasDeliver;
    }

    public String getId() {
        return id;
    }

    public String getInstallExplain() {
        return installExplain;
    }

    public int getMaterialFlowType() {
        return materialFlowType;
    }

    public List<String> getMaterialUrls() {
        return materialUrls;
    }

    public int getPurchaseQuantity() {
        return purchaseQuantity;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public void setHasDeliver(int hasDeliver) {
        this.hasDeliver = hasDeliver;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallExplain(String installExplain) {
        this.installExplain = installExplain;
    }

    public void setMaterialFlowType(int materialFlowType) {
        this.materialFlowType = materialFlowType;
    }

    public void setMaterialUrls(List<String> materialUrls) {
        this.materialUrls = materialUrls;
    }

    public void setPurchaseQuantity(int purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
    }
}
