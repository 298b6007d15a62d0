package com.pos.sdk.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Out parameter of the service calls: the service fills buffer, and len says how many of its bytes
 * are valid.
 */
public class PosByteArray implements Parcelable {
    public static final Parcelable.Creator<PosByteArray> CREATOR = new Parcelable.Creator<PosByteArray>() {
        @Override
        public PosByteArray createFromParcel(Parcel in) {
            PosByteArray array = new PosByteArray();
            array.readFromParcel(in);
            return array;
        }

        @Override
        public PosByteArray[] newArray(int size) {
            return new PosByteArray[size];
        }
    };

    public byte[] buffer;
    public int len;

    public PosByteArray() {
    }

    /**
     * Keeps data by reference and sets len to its length (0 for null).
     */
    public void setData(byte[] data) {
        this.buffer = data;
        this.len = data == null ? 0 : data.length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(buffer);
        dest.writeInt(len);
    }

    public void readFromParcel(Parcel in) {
        buffer = in.createByteArray();
        len = in.readInt();
    }
}
