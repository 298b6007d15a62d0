/*
 * Rebuilds a PedRsaPinKey from a parcel by reading its three byte arrays in the order
 * writeToParcel wrote them, and allocates typed arrays of PedRsaPinKey.
 */
package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

final class PedRsaPinKeyCreator implements Parcelable.Creator<PedRsaPinKey> {
    @Override
    public PedRsaPinKey createFromParcel(Parcel in) {
        byte[] modData = in.createByteArray();
        byte[] expData = in.createByteArray();
        byte[] iccRandomData = in.createByteArray();

        return new PedRsaPinKey(modData, expData, iccRandomData);
    }

    @Override
    public PedRsaPinKey[] newArray(int size) {
        return new PedRsaPinKey[size];
    }
}
