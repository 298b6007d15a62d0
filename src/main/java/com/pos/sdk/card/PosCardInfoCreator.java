/*
 * Rebuilds a PosCardInfo from a parcel by reading three ints and then two byte arrays, so the
 * parcel must hold those values in exactly that order.
 */
package com.pos.sdk.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates PosCardInfo instances from a Parcel.
 */
final class PosCardInfoCreator implements Parcelable.Creator<PosCardInfo> {
    @Override
    public PosCardInfo createFromParcel(Parcel source) {
        return new PosCardInfo(source.readInt(), source.readInt(), source.readInt(),
                source.createByteArray(), source.createByteArray());
    }

    @Override
    public PosCardInfo[] newArray(int size) {
        return new PosCardInfo[size];
    }
}
