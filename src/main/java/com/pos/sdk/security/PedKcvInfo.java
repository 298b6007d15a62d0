package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Key check value and how it is computed. Written in the order PedKcvInfoCreator reads.
 */
public class PedKcvInfo implements Parcelable {
    public static final Parcelable.Creator<PedKcvInfo> CREATOR = new PedKcvInfoCreator();
    public static final int KCV_MODE_NONE = 0;

    public int kcvMode;
    public byte[] kcv;

    public PedKcvInfo(int kcvMode, byte[] kcv) {
        this.kcvMode = kcvMode;
        this.kcv = kcv;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(kcvMode);
        dest.writeByteArray(kcv);
    }
}
