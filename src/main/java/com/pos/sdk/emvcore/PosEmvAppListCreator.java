/*
 * Rebuilds a PosEmvAppList from a parcel by reading its 32 values straight into the constructor in
 * one fixed sequence of byte arrays, bytes and ints, and supplies typed arrays for parcels that
 * hold several lists.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

final class PosEmvAppListCreator implements Parcelable.Creator {
    @Override
    public PosEmvAppList createFromParcel(Parcel in) {
        // Arguments are evaluated left to right, so the values are read in parcel order.
        return new PosEmvAppList(in.createByteArray(), in.createByteArray(),
                in.readByte(), in.readByte(), in.readByte(), in.readByte(),
                in.readByte(), in.readByte(), in.readByte(), in.readByte(),
                in.readInt(), in.readInt(),
                in.createByteArray(), in.createByteArray(), in.createByteArray(), in.createByteArray(),
                in.createByteArray(), in.createByteArray(), in.createByteArray(), in.createByteArray(),
                in.readByte(), in.readByte(), in.readByte(), in.readByte(),
                in.readInt(), in.readByte(), in.readInt(), in.readByte(), in.readInt(), in.readByte(),
                in.readInt(), in.readInt());
    }

    @Override
    public PosEmvAppList[] newArray(int size) {
        // newArray only allocates, so every slot starts null until the caller fills it.
        return new PosEmvAppList[size];
    }
}
