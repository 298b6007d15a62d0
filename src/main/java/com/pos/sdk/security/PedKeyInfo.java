package com.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A key to write into the PED: its slot, the slot of the key that encrypts it, type, mode, usage
 * and the key data. Written in the order PedKeyInfoCreator reads.
 */
public class PedKeyInfo implements Parcelable {
    public static final Parcelable.Creator<PedKeyInfo> CREATOR = new PedKeyInfoCreator();

    public int keyId;
    public int encryKeyId;
    public int keyType;
    public int mode;
    public int usage;
    public int keydataLen;
    public byte[] keydata;

    public PedKeyInfo(int keyId, int encryKeyId, int keyType, int mode, int usage, int keydataLen, byte[] keydata) {
        this.keyId = keyId;
        this.encryKeyId = encryKeyId;
        this.keyType = keyType;
        this.mode = mode;
        this.usage = usage;
        this.keydataLen = keydataLen;
        this.keydata = keydata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(keyId);
        dest.writeInt(encryKeyId);
        dest.writeInt(keyType);
        dest.writeInt(mode);
        dest.writeInt(usage);
        dest.writeInt(keydataLen);
        dest.writeByteArray(keydata);
    }
}
