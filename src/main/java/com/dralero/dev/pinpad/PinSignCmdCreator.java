/*
 * Parcelable.Creator that rebuilds a PINSignCmd through its Parcel constructor and allocates typed
 * arrays of a given size for unparceling.
 */
package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

class PinSignCmdCreator implements Parcelable.Creator<PINSignCmd> {
    PinSignCmdCreator() {
    }

    @Override
    public PINSignCmd createFromParcel(Parcel parcel) {
        return new PINSignCmd(parcel);
    }

    @Override
    public PINSignCmd[] newArray(int size) {
        return new PINSignCmd[size];
    }
}
