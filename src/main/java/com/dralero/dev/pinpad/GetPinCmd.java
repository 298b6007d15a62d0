package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PIN entry request: the PIN key slot, the card number (PAN) the PIN block is bound to, the allowed
 * PIN lengths and the timeout in seconds.
 */
public class GetPinCmd implements Parcelable {
    public static final Parcelable.Creator<GetPinCmd> CREATOR = new Parcelable.Creator<GetPinCmd>() {
        @Override
        public GetPinCmd createFromParcel(Parcel in) {
            return new GetPinCmd(in);
        }

        @Override
        public GetPinCmd[] newArray(int size) {
            return new GetPinCmd[size];
        }
    };

    public int keyIndex;
    public byte[] pan;
    public int minLength;
    public int maxLength;
    public int timeout;

    public GetPinCmd(int keyIndex, byte[] pan, int minLength, int maxLength, int timeout) {
        this.keyIndex = keyIndex;
        this.pan = pan;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.timeout = timeout;
    }

    GetPinCmd(Parcel in) {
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
