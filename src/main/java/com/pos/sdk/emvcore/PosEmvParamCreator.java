package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a PosEmvParam through its readFromParcel, which mirrors its writeToParcel.
 */
final class PosEmvParamCreator implements Parcelable.Creator<PosEmvParam> {
    @Override
    public PosEmvParam createFromParcel(Parcel in) {
        PosEmvParam value = new PosEmvParam();
        value.readFromParcel(in);
        return value;
    }

    @Override
    public PosEmvParam[] newArray(int size) {
        return new PosEmvParam[size];
    }
}
