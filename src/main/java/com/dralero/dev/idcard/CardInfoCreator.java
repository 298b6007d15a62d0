/*
 * Rebuilds IDCardInfo objects from a Parcel through its Parcel constructor, and allocates typed
 * arrays for unparcelling.
 */
package com.dralero.dev.idcard;

import android.os.Parcel;
import android.os.Parcelable;

class CardInfoCreator implements Parcelable.Creator {
    @Override
    public IDCardInfo createFromParcel(Parcel source) {
        return new IDCardInfo(source);
    }

    @Override
    public IDCardInfo[] newArray(int size) {
        return new IDCardInfo[size];
    }
}
