/*
 * Holds one selectable device entry (name, brand, model, install flag, unit, chosen quantity and a
 * checked state) and carries it between Android components as a Parcelable. writeToParcel, the
 * Parcel constructor and readFromParcel share one fixed order of nine values, so a field added or
 * moved must change in all three. The checked flag travels as a single byte.
 */
package com.solravio.jtg.bgt.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseDeviceResponse implements Parcelable {

    private String id;
    private String deviceName;
    private String deviceBrand;
    private String deviceModel;
    /**
     * Kept as an int both in memory and in the parcel; no range is enforced.
     */
    private int hasInstall;
    private String unit;
    private boolean checked;
    /**
     * Starts at 1 for instances made with the no-arg constructor; instances read from a parcel
     * take the sender's value instead, which may be 0.
     */
    private int purchaseQuantity = 1;
    private String deviceId;

    public PurchaseDeviceResponse() {
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getHasInstall() {
        return hasInstall;
    }

    public String getId() {
        return id;
    }

    public int getPurchaseQuantity() {
        return purchaseQuantity;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Refills this instance in place and overwrites every field, including the default quantity of
     * 1.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.deviceName = source.readString();
        this.deviceBrand = source.readString();
        this.deviceModel = source.readString();
        this.hasInstall = source.readInt();
        this.unit = source.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        this.checked = source.readByte() != 0;
        this.purchaseQuantity = source.readInt();
        this.deviceId = source.readString();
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

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setHasInstall(int hasInstall) {
        this.hasInstall = hasInstall;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * No bound is checked, so zero or negative quantities are stored as given.
     */
    public void setPurchaseQuantity(int purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here is the contract for both read paths: five values up to unit, then the checked
     * byte, then the quantity int, then deviceId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceBrand);
        dest.writeString(this.deviceModel);
        dest.writeInt(this.hasInstall);
        dest.writeString(this.unit);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.purchaseQuantity);
        dest.writeString(this.deviceId);
    }

    /**
     * Used by CREATOR; every field, including purchaseQuantity, comes from the parcel.
     */
    protected PurchaseDeviceResponse(Parcel in) {
        this.id = in.readString();
        this.deviceName = in.readString();
        this.deviceBrand = in.readString();
        this.deviceModel = in.readString();
        this.hasInstall = in.readInt();
        this.unit = in.readString();
        this.checked = in.readByte() != 0;
        this.purchaseQuantity = in.readInt();
        this.deviceId = in.readString();
    }

    public static final Creator<PurchaseDeviceResponse> CREATOR = new Creator<PurchaseDeviceResponse>() {
        @Override
        public PurchaseDeviceResponse createFromParcel(Parcel source) {
            return new PurchaseDeviceResponse(source);
        }

        @Override
        public PurchaseDeviceResponse[] newArray(int size) {
            return new PurchaseDeviceResponse[size];
        }
    };
}
