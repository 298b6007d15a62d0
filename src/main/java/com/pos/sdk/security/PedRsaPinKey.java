/*
 * Holds three byte arrays, modData, expData and iccRandomData, and moves them across processes as
 * a Parcelable; writeToParcel, readFromParcel and PedRsaPinKeyCreator all use the same field
 * order.
 */
package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosHexUtils;

import java.util.Arrays;

public class PedRsaPinKey implements Parcelable {

    public byte[] modData = null;
    public byte[] expData = null;
    public byte[] iccRandomData = null;

    public PedRsaPinKey() {}
    /**
     * Deep copies each non-null array so later changes to other's arrays do not show here; a null
     * field in other stays null.
     */
    public PedRsaPinKey(PedRsaPinKey other) {
        if (other.modData != null) {
            this.modData = Arrays.copyOf(other.modData, other.modData.length);
        }

        if (other.expData != null) {
            this.expData = Arrays.copyOf(other.expData, other.expData.length);
        }

        if (other.iccRandomData != null) {
            this.iccRandomData = Arrays.copyOf(other.iccRandomData, other.iccRandomData.length);
        }
    }

    /**
     * Keeps the given array references without copying, so the caller and this object share them.
     */
    public PedRsaPinKey(byte[] modData, byte[] expData, byte[] iccRandomData) {
        this.modData = modData;
        this.expData = expData;
        this.iccRandomData = iccRandomData;
    }

    public static final Creator<PedRsaPinKey> CREATOR = new PedRsaPinKeyCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Arrays go out as modData, expData, iccRandomData; both readers take them back in this
        // order, and a null array is written in a form that createByteArray reads back as null.
        dest.writeByteArray(modData);
        dest.writeByteArray(expData);
        dest.writeByteArray(iccRandomData);
    }

    /**
     * Overwrites all three fields of an existing instance in place, for callers that reuse an
     * object instead of going through CREATOR.
     */
    public void readFromParcel(Parcel in) {
        modData = in.createByteArray();
        expData = in.createByteArray();
        iccRandomData = in.createByteArray();
    }

    @Override
    public String toString() {
        String res = "PedRsaPinKey:";
        res += "modData= " + PosHexUtils.bytesToHexString(this.modData) + ", ";
        res += "expData= " + PosHexUtils.bytesToHexString(this.expData) + ", ";
        res += "iccRandomData= " + PosHexUtils.bytesToHexString(this.iccRandomData);

        return res;
    }
}
