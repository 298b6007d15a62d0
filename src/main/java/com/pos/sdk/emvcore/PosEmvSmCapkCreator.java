package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a PosEmvSmCapk through its readFromParcel, which mirrors its writeToParcel.
 */
final class PosEmvSmCapkCreator implements Parcelable.Creator<PosEmvSmCapk> {
    @Override
    public PosEmvSmCapk createFromParcel(Parcel in) {
        PosEmvSmCapk value = new PosEmvSmCapk();
        value.readFromParcel(in);
        return value;
    }

    @Override
    public PosEmvSmCapk[] newArray(int size) {
        return new PosEmvSmCapk[size];
    }
}
