/*
 * Parcelable.Creator that rebuilds a PINPadVersion through its Parcel constructor and allocates
 * typed arrays of a given size for unparceling.
 */
package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

class PinPadVersionCreator implements Parcelable.Creator<PINPadVersion> {
    PinPadVersionCreator() {
    }

    @Override
    public PINPadVersion createFromParcel(Parcel parcel) {
        return new PINPadVersion(parcel);
    }

    @Override
    public PINPadVersion[] newArray(int size) {
        return new PINPadVersion[size];
    }
}
