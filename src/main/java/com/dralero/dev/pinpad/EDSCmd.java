package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data encryption request: the data key slot, the mode (encrypt or decrypt) and the data.
 */
public class EDSCmd implements Parcelable {
    public static final Parcelable.Creator<EDSCmd> CREATOR = new Parcelable.Creator<EDSCmd>() {
        @Override
        public EDSCmd createFromParcel(Parcel in) {
            return new EDSCmd(in);
        }

        @Override
        public EDSCmd[] newArray(int size) {
            return new EDSCmd[size];
        }
    };

    public int keyIndex;
    public int mode;
    public byte[] data;

    public EDSCmd(int keyIndex, int mode, byte[] data) {
        this.keyIndex = keyIndex;
        this.mode = mode;
        this.data = data;
    }

    EDSCmd(Parcel in) {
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
