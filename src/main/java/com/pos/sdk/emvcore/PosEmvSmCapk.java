/*
 * Holds one key record and carries it across binder calls as a Parcelable. writeToParcel and
 * readFromParcel move the same ten fields in one fixed order, and parcel readers use CREATOR to
 * rebuild an object, so a new field must go at the same position in each of these. toString prints
 * the arrays as hex.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosHexUtils;

public class PosEmvSmCapk implements Parcelable {
    public byte[] rid;                                // RID
    public byte   keyId;                              // key id
    public byte   hashInd;                            // Hash Indicator
    public byte   arithInd;                           // Arithmetic Indicator
    public byte[] expDate;
    public byte[] px;
    public byte[] py;
    public int  exponentLength;
    public byte[] exponent;
    public byte[] checkSum;

    /**
     * Default sizes are rid 5 bytes, expDate 3, px and py 32 each, exponent 3 and checkSum 32;
     * exponentLength starts at 0, and nothing links it to exponent.length.
     */
    public PosEmvSmCapk() {
        rid = new byte[5];                  // RID 5 bytes
        keyId = 0x00;                   // key ID
        hashInd = 0x00;                 // Hash index
        arithInd = 0x00;                    // Arithmetic index
        expDate = new byte[3];         // Expire date
        px = new byte[32];
        py = new byte[32];

        exponentLength = 0x00;
        exponent = new byte[3];         // Exponent
        checkSum = new byte[32];        // check sum
    }

    /**
     * Stores the given arrays by reference without checking their lengths, so later changes by the
     * caller show through this object.
     */
    public PosEmvSmCapk(byte[] rid, byte keyId, byte hashInd, byte arithInd, byte[] expDate, byte[] px, byte[] py,
                        int exponentLength, byte[] exponent, byte[] checkSum) {
        this.rid = rid;
        this.keyId = keyId;
        this.hashInd = hashInd;
        this.arithInd = arithInd;
        this.expDate = expDate;
        this.px = px;
        this.py = py;
        this.exponentLength = exponentLength;
        this.exponent = exponent;
        this.checkSum = checkSum;
    }

    /**
     * Reads in exactly the order writeToParcel writes; createByteArray yields null where a null
     * array was written, so array fields can come back null.
     */
    public void readFromParcel(Parcel in) {
        rid = in.createByteArray();
        keyId = in.readByte();
        hashInd = in.readByte();
        arithInd = in.readByte();
        expDate = in.createByteArray();
        px = in.createByteArray();
        py = in.createByteArray();
        exponentLength = in.readInt();
        exponent = in.createByteArray();
        checkSum = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString()
    {
        String ret = "PosEmvSmCapk:";
        ret += "RID= " + PosHexUtils.toHexString(rid) + ", ";
        ret += "KeyID= " + keyId + ", ";
        ret += "HashInd= " + hashInd + ", ";
        ret += "ArithInd= " + arithInd + ", ";
        ret += "ExpDate= " + PosHexUtils.toHexString(expDate) + ", ";
        ret += "Px= " + PosHexUtils.toHexString(px) + ", ";
        ret += "Py= " + PosHexUtils.toHexString(py) + ", ";
        ret += "ExponentLen= " + exponentLength + ", ";
        ret += "Exponent= " + PosHexUtils.toHexString(exponent) + ", ";
        ret += "checkSum= " + PosHexUtils.toHexString(checkSum);
        return ret;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null array is written as length -1 and reads back as null.
        out.writeByteArray(rid);
        out.writeByte(keyId);
        out.writeByte(hashInd);
        out.writeByte(arithInd);
        out.writeByteArray(expDate);
        out.writeByteArray(px);
        out.writeByteArray(py);
        out.writeInt(exponentLength);
        out.writeByteArray(exponent);
        out.writeByteArray(checkSum);

    }

    /**
     * Declared with the raw Parcelable.Creator type, so createFromParcel results need a cast at
     * the call site.
     */
    public static final Parcelable.Creator CREATOR = new PosEmvSmCapkCreator();
}
