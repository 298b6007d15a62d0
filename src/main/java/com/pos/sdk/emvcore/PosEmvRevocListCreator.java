package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a PosEmvRevocList through its readFromParcel, which mirrors its writeToParcel.
 */
final class PosEmvRevocListCreator implements Parcelable.Creator<PosEmvRevocList> {
    @Override
    public PosEmvRevocList createFromParcel(Parcel in) {
        PosEmvRevocList value = new PosEmvRevocList();
        value.readFromParcel(in);
        return value;
    }

    @Override
    public PosEmvRevocList[] newArray(int size) {
        return new PosEmvRevocList[size];
    }
}
