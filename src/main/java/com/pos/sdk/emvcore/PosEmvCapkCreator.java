package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads one array, three bytes, an int, an array, an int, then three arrays. PosEmvCapk must write
 * them in this order.
 */
final class PosEmvCapkCreator implements Parcelable.Creator {

    @Override
    public PosEmvCapk createFromParcel(Parcel in) {
        // Arguments are evaluated left to right, so the values are read in parcel order.
        return new PosEmvCapk(in.createByteArray(), in.readByte(), in.readByte(), in.readByte(),
                in.readInt(), in.createByteArray(), in.readInt(),
                in.createByteArray(), in.createByteArray(), in.createByteArray());
    }

    @Override
    public PosEmvCapk[] newArray(int size) {
        return new PosEmvCapk[size];
    }
}
