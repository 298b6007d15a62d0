/*
 * Rebuilds a PedKeyInfo from a parcel by reading five ints, a key data length and a byte array in
 * that fixed order, and allocates typed arrays of PedKeyInfo.
 */
package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

final class PedKeyInfoCreator implements Parcelable.Creator<PedKeyInfo> {
    @Override
    public PedKeyInfo createFromParcel(Parcel in) {
        int keydataLen = 0;
        int keyId = in.readInt();
        int encryKeyId = in.readInt();
        int keyType = in.readInt();
        int mode = in.readInt();
        int usage = in.readInt();
        // The length arrives as its own int ahead of the array and is passed to the constructor as
        // read, not taken from the array.
        keydataLen = in.readInt();
        byte[] keydata = in.createByteArray();
        return new PedKeyInfo(keyId, encryKeyId, keyType,mode,usage,keydataLen, keydata);
    }

    @Override
    public PedKeyInfo[] newArray(int size) {
        return new PedKeyInfo[size];
    }
}
