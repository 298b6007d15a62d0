package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * MAC request: the MAC key slot, the MAC algorithm mode and the data.
 */
public class GetMacCmd implements Parcelable {
    public static final Parcelable.Creator<GetMacCmd> CREATOR = new Parcelable.Creator<GetMacCmd>() {
        @Override
        public GetMacCmd createFromParcel(Parcel in) {
            return new GetMacCmd(in);
        }

        @Override
        public GetMacCmd[] newArray(int size) {
            return new GetMacCmd[size];
        }
    };

    public int keyIndex;
    public int mode;
    public byte[] data;

    public GetMacCmd(int keyIndex, int mode, byte[] data) {
        this.keyIndex = keyIndex;
        this.mode = mode;
        this.data = data;
    }

    GetMacCmd(Parcel in) {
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
