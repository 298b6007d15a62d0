package com.dralero.dev.externalpinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PIN entry request for the external PIN pad: the PIN key slot, the card number (PAN), the allowed
 * PIN lengths and the timeout in seconds.
 */
public class PinInfo implements Parcelable {
    public static final Parcelable.Creator<PinInfo> CREATOR = new PinInfoCreator();

    public int keyIndex;
    public byte[] pan;
    public int minLength;
    public int maxLength;
    public int timeout;

    public PinInfo(int keyIndex, byte[] pan, int minLength, int maxLength, int timeout) {
        this.keyIndex = keyIndex;
        this.pan = pan;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.timeout = timeout;
    }

    PinInfo(Parcel in) {
        keyIndex = in.readInt();
        pan = in.createByteArray();
        minLength = in.readInt();
        maxLength = in.readInt();
        timeout = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(keyIndex);
        dest.writeByteArray(pan);
        dest.writeInt(minLength);
        dest.writeInt(maxLength);
        dest.writeInt(timeout);
    }
}
