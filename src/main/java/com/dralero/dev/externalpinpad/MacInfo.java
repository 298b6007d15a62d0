package com.dralero.dev.externalpinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * MAC request for the external PIN pad: the MAC key slot, the algorithm mode and the data.
 */
public class MacInfo implements Parcelable {
    public static final Parcelable.Creator<MacInfo> CREATOR = new MacInfoCreator();

    public int keyIndex;
    public int mode;
    public byte[] data;

    public MacInfo(int keyIndex, int mode, byte[] data) {
        this.keyIndex = keyIndex;
        this.mode = mode;
        this.data = data;
    }

    MacInfo(Parcel in) {
        keyIndex = in.readInt();
        mode = in.readInt();
        data = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(keyIndex);
        dest.writeInt(mode);
        dest.writeByteArray(data);
    }
}
