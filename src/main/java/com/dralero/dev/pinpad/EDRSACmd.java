package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * RSA request: the RSA key slot, the mode (public or private key) and the data.
 */
public class EDRSACmd implements Parcelable {
    public static final Parcelable.Creator<EDRSACmd> CREATOR = new Parcelable.Creator<EDRSACmd>() {
        @Override
        public EDRSACmd createFromParcel(Parcel in) {
            return new EDRSACmd(in);
        }

        @Override
        public EDRSACmd[] newArray(int size) {
            return new EDRSACmd[size];
        }
    };

    public int keyIndex;
    public int mode;
    public byte[] data;

    public EDRSACmd(int keyIndex, int mode, byte[] data) {
        this.keyIndex = keyIndex;
        this.mode = mode;
        this.data = data;
    }

    EDRSACmd(Parcel in) {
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
