package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Certification authority public key. Written in the order PosEmvCapkCreator reads: rid, keyId,
 * hashInd, arithInd, modulLen, modul, exponentLen, exponent, expDate, checkSum.
 */
public class PosEmvCapk implements Parcelable {
    public static final Parcelable.Creator<PosEmvCapk> CREATOR = new PosEmvCapkCreator();

    public byte[] rid;
    public byte keyId;
    public byte hashInd;
    public byte arithInd;
    public int modulLen;
    public byte[] modul;
    public int exponentLen;
    public byte[] exponent;
    public byte[] expDate;
    public byte[] checkSum;

    public PosEmvCapk(byte[] rid, byte keyId, byte hashInd, byte arithInd, int modulLen, byte[] modul,
                      int exponentLen, byte[] exponent, byte[] expDate, byte[] checkSum) {
        this.rid = rid;
        this.keyId = keyId;
        this.hashInd = hashInd;
        this.arithInd = arithInd;
        this.modulLen = modulLen;
        this.modul = modul;
        this.exponentLen = exponentLen;
        this.exponent = exponent;
        this.expDate = expDate;
        this.checkSum = checkSum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(rid);
        dest.writeByte(keyId);
        dest.writeByte(hashInd);
        dest.writeByte(arithInd);
        dest.writeInt(modulLen);
        dest.writeByteArray(modul);
        dest.writeInt(exponentLen);
        dest.writeByteArray(exponent);
        dest.writeByteArray(expDate);
        dest.writeByteArray(checkSum);
    }
}
