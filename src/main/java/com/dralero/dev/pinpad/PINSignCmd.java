package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Offline PIN verification request: the key slot and the data sent to the card.
 */
public class PINSignCmd implements Parcelable {
    public static final Parcelable.Creator<PINSignCmd> CREATOR = new PinSignCmdCreator();

    public int keyIndex;
    public byte[] data;

    public PINSignCmd(int keyIndex, byte[] data) {
        this.keyIndex = keyIndex;
        this.data = data;
    }

    PINSignCmd(Parcel in) {
        keyIndex = in.readInt();
        data = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(keyIndex);
        dest.writeByteArray(data);
    }
}
