/*
 * Rebuilds a PedKcvInfo from a parcel by reading an int mode and then a byte array, and allocates
 * typed arrays of PedKcvInfo.
 */
package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

final class PedKcvInfoCreator implements Parcelable.Creator<PedKcvInfo> {
    PedKcvInfoCreator() {
    }

    @Override
    public PedKcvInfo createFromParcel(Parcel in) {
        int kcvMode = in.readInt();
        byte kcv[] = in.createByteArray();

        return new PedKcvInfo(kcvMode, kcv);
    }

    @Override
    public PedKcvInfo[] newArray(int size) {
        return new PedKcvInfo[size];
    }
}
