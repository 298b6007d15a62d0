/*
 * Carries one purchase device confirmation record (contact, project, salesman and status data plus
 * a nested list of DeviceVosBean items) between Android components as a Parcelable. writeToParcel
 * writes thirteen scalar values in a fixed sequence and then the list. The Parcel constructor and
 * readFromParcel read them back in that same sequence, so the three methods form one layout that
 * must change together. Each list element is written and rebuilt through its own writeToParcel and
 * CREATOR. Getters and setters give plain access with no checks, so any field may be null.
 */
package com.solravio.jtg.bgt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Field declaration order below is not the parcel order; only writeToParcel defines the layout.
 */
public class PurchaseDeviceAffirmResponse implements Parcelable {

    private String areaCodeStr;
    private String id;
    private String linkManName;
    private String linkManPhone;
    private String addressDetail;
    private String remark;
    private String projectJid;
    private String projectName;
    private String oaProjectName;
    private String purchaseDevice;
    private String salesmanName;
    private String salesmanPhone;
    /**
     * The only non-string scalar in the parcel, written with writeInt; it is 0 when built with the
     * no-arg constructor.
     */
    private int status;
    /**
     * Null until set when built with the no-arg constructor; after either read path it refers to a
     * new ArrayList.
     */
    private List<DeviceVosBean> deviceVos;

    /**
     * Leaves every field at its default so callers can fill it through setters.
     */
    public PurchaseDeviceAffirmResponse() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. For example, the eighth read is readInt for
     * status, so moving writeInt(status) without moving this read would shift every later string
     * by one slot.
     */
    protected PurchaseDeviceAffirmResponse(Parcel in) {
        id = in.readString();
        projectJid = in.readString();
        projectName = in.readString();
        oaProjectName = in.readString();
        purchaseDevice = in.readString();
        salesmanName = in.readString();
        salesmanPhone = in.readString();
        status = in.readInt();
        areaCodeStr = in.readString();
        linkManName = in.readString();
        addressDetail = in.readString();
        linkManPhone = in.readString();
        remark = in.readString();
        // readList appends into the list it is given, so a fresh ArrayList is created first; the
        // class loader lets each element's class and CREATOR be found.
        deviceVos = new ArrayList<>();
        in.readList(deviceVos, DeviceVosBean.class.getClassLoader());
    }

    /**
     * Used by the platform to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<PurchaseDeviceAffirmResponse> CREATOR = new Creator<PurchaseDeviceAffirmResponse>() {
        @Override
        public PurchaseDeviceAffirmResponse createFromParcel(Parcel in) {
            return new PurchaseDeviceAffirmResponse(in);
        }

        @Override
        public PurchaseDeviceAffirmResponse[] newArray(int size) {
            return new PurchaseDeviceAffirmResponse[size];
        }
    };

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAreaCodeStr() {
        return areaCodeStr;
    }

    public List<DeviceVosBean> getDeviceVos() {
        return deviceVos;
    }

    public String getId() {
        return id;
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

    public String getRemark() {
        return remark;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getSalesmanPhone() {
        return salesmanPhone;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Repeats the constructor's reads to refill an existing instance in place. It replaces the
     * list with a new one, so a list obtained earlier from getDeviceVos keeps its old contents.
     */
    public void readFromParcel(Parcel source) {
        id = source.readString();
        projectJid = source.readString();
        projectName = source.readString();
        oaProjectName = source.readString();
        purchaseDevice = source.readString();
        salesmanName = source.readString();
        salesmanPhone = source.readString();
        status = source.readInt();
        areaCodeStr = source.readString();
        linkManName = source.readString();
        addressDetail = source.readString();
        linkManPhone = source.readString();
        remark = source.readString();
        deviceVos = new ArrayList<>();
        source.readList(deviceVos, DeviceVosBean.class.getClassLoader());
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAreaCodeStr(String areaCodeStr) {
        this.areaCodeStr = areaCodeStr;
    }

    /**
     * Stores the caller's list by reference, so later changes through either reference are seen by
     * both.
     */
    public void setDeviceVos(List<DeviceVosBean> deviceVos) {
        this.deviceVos = deviceVos;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setSalesmanPhone(String salesmanPhone) {
        this.salesmanPhone = salesmanPhone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Thirteen scalars go first, then writeList, which records each element's class before its own
     * parcelled fields; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(projectJid);
        dest.writeString(projectName);
        dest.writeString(oaProjectName);
        dest.writeString(purchaseDevice);
        dest.writeString(salesmanName);
        dest.writeString(salesmanPhone);
        dest.writeInt(status);
        dest.writeString(areaCodeStr);
        dest.writeString(linkManName);
        dest.writeString(addressDetail);
        dest.writeString(linkManPhone);
        dest.writeString(remark);
        dest.writeList(deviceVos);
    }

    /**
     * One device line of the confirmation; it parcels itself independently so it can be carried
     * inside the outer list.
     */
    public static class DeviceVosBean implements Parcelable {

        private String id;
        private String deviceName;
        private String deviceBrand;
        /**
         * Quantity is a string here, unlike the int quantity in PurchaseDeviceResponse.
         */
        private String purchaseQuantity;
        private String affirmTime;
        /**
         * Not written to the parcel, so instances created by CREATOR start with checked false
         * whatever the sender held.
         */
        private boolean checked;
        private String deviceId;

        public DeviceVosBean() {
        }

        public String getAffirmTime() {
            return affirmTime;
        }

        public String getDeviceBrand() {
            return deviceBrand;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getId() {
            return id;
        }

        public String getPurchaseQuantity() {
            return purchaseQuantity;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setAffirmTime(String affirmTime) {
            this.affirmTime = affirmTime;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setDeviceBrand(String deviceBrand) {
            this.deviceBrand = deviceBrand;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPurchaseQuantity(String purchaseQuantity) {
            this.purchaseQuantity = purchaseQuantity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes six strings with deviceId third, right after deviceName, although it is declared
         * last; both read paths follow this order, not the declaration order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.deviceName);
            dest.writeString(this.deviceId);
            dest.writeString(this.purchaseQuantity);
            dest.writeString(this.deviceBrand);
            dest.writeString(this.affirmTime);
        }

        /**
         * Mirrors writeToParcel's order to refill this instance; checked keeps its current value.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.deviceName = source.readString();
            this.deviceId = source.readString();
            this.purchaseQuantity = source.readString();
            this.deviceBrand = source.readString();
            this.affirmTime = source.readString();
        }

        /**
         * Same read order as readFromParcel; used by CREATOR.
         */
        protected DeviceVosBean(Parcel in) {
            this.id = in.readString();
            this.deviceName = in.readString();
            this.deviceId = in.readString();
            this.purchaseQuantity = in.readString();
            this.deviceBrand = in.readString();
            this.affirmTime = in.readString();
        }

        public static final Creator<DeviceVosBean> CREATOR = new Creator<DeviceVosBean>() {
            @Override
            public DeviceVosBean createFromParcel(Parcel source) {
                return new DeviceVosBean(source);
            }

            @Override
            public DeviceVosBean[] newArray(int size) {
                return new DeviceVosBean[size];
            }
        };
    }
}
