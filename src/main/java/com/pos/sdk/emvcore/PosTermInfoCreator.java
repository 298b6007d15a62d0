package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a PosTermInfo through its readFromParcel, which mirrors its writeToParcel.
 */
final class PosTermInfoCreator implements Parcelable.Creator<PosTermInfo> {
    @Override
    public PosTermInfo createFromParcel(Parcel in) {
        PosTermInfo value = new PosTermInfo();
        value.readFromParcel(in);
        return value;
    }

    @Override
    public PosTermInfo[] newArray(int size) {
        return new PosTermInfo[size];
    }
}
