package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a PosEmvQPbocParam through its readFromParcel, which mirrors its writeToParcel.
 */
final class PosEmvQPbocParamCreator implements Parcelable.Creator<PosEmvQPbocParam> {
    @Override
    public PosEmvQPbocParam createFromParcel(Parcel in) {
        PosEmvQPbocParam value = new PosEmvQPbocParam();
        value.readFromParcel(in);
        return value;
    }

    @Override
    public PosEmvQPbocParam[] newArray(int size) {
        return new PosEmvQPbocParam[size];
    }
}
