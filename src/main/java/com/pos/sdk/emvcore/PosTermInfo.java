/*
 * Holds the terminal and transaction settings passed to and from the core as one Parcelable: four
 * leading flags, three 6-byte amount arrays, two counters, two response arrays and 21 more
 * single-byte flags ending with rfu. writeToParcel, readFromParcel and the full constructor all
 * list these 32 fields in the same order, and CREATOR rebuilds objects from parcels, so adding or
 * moving a field means changing all of them together. The default constructor sets zeroed flags
 * and fixed-size arrays, and nothing afterwards checks array lengths or flag values.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosHexUtils;

/**
 * All fields are public and mutable, so any holder of the object can change them between a set and
 * a later parcel write.
 */
public class PosTermInfo implements Parcelable {
    public byte     bLanguage;
    public byte bBatchCapture;
    public byte bShowRandNum;
    public byte posEntryMode;       //POS entry mode
    /**
     * The three amount arrays are 6 bytes each from the default constructor; other sizes pass
     * through the full constructor and readFromParcel unchanged.
     */
    public byte[] amtNet;           //net amount
    public byte[] amtAuthBin;       //authorized amount (binary, 6 bytes)
    public byte[] amtTrans;         //transaction amount
    /**
     * batchTransNum and transSeqCount are ints written with writeInt, so their full 32-bit range
     * survives a parcel round trip, unlike the byte flags.
     */
    public int  batchTransNum;
    public int  transSeqCount;      //Transaction sequence count
    /**
     * authorCode starts at 6 bytes and authRespCode at 2 in the default constructor.
     */
    public byte[] authorCode;
    public byte[] authRespCode;
    public byte     bAppSelFlag;
    public byte bCardRefer;
    public byte     bForcedOnline;
    public byte bBypassPin;
    public byte bEquippedPinPad;
    public byte bEnterAmtSamePad;
    public byte bHolderConfirm;
    public byte bIssuerRefer;
    public byte bSurportAdvices;
    public byte bSurportTac;
    public byte bExceptionFile;
    public byte bDefaultTdol;
    public byte bDefaultDdol;
    public byte magFailToIc;
    public byte bActionRequired;
    public byte bTransType;
    public byte bGetDataPin;
    public byte bSurportPseSel;
    public byte bLimitCheckAmtAll;
    public byte bTermEcSupport;
    /**
     * rfu is the last field written and read, so a field added after it must also go last in all
     * three ordered lists.
     */
    public byte rfu;

    /**
     * Every flag and counter starts at 0 and each array is zero-filled, so a fresh object parcels
     * as all zeros apart from the array length prefixes.
     */
    public PosTermInfo() {
        this.bLanguage = 0x00;
        this.bBatchCapture = 0x00;
        this.bShowRandNum = 0x00;
        this.posEntryMode = 0x00;
        this.amtNet = new byte[6];
        this.amtAuthBin = new byte[6];
        this.amtTrans = new byte[6];
        this.batchTransNum = 0x00;
        this.transSeqCount = 0x00;
        this.authorCode = new byte[6];
        this.authRespCode = new byte[2];
        this.bAppSelFlag = 0x00;
        this.bCardRefer = 0x00;
        this.bForcedOnline = 0x00;
        this.bBypassPin = 0x00;
        this.bEquippedPinPad = 0x00;
        this.bEnterAmtSamePad = 0x00;
        this.bHolderConfirm = 0x00;
        this.bIssuerRefer = 0x00;
        this.bSurportAdvices = 0x00;
        this.bSurportTac = 0x00;
        this.bExceptionFile = 0x00;
        this.bDefaultTdol = 0x00;
        this.bDefaultDdol = 0x00;
        this.magFailToIc = 0x00;
        this.bActionRequired = 0x00;
        this.bTransType = 0x00;
        this.bGetDataPin = 0x00;
        this.bSurportPseSel = 0x00;
        this.bLimitCheckAmtAll = 0x00;
        this.bTermEcSupport = 0x00;
        this.rfu = 0x00;
    }

    /**
     * Takes all 32 fields positionally in field order; since 25 of them are bytes, two swapped
     * flags still compile and land in the wrong fields. The arrays are kept by reference, not
     * copied.
     */
    public PosTermInfo(byte bLanguage, byte bBatchCapture, byte bShowRandNum, byte posEntryMode, byte[] amtNet,
                       byte[] amtAuthBin, byte[] amtTrans, int batchTransNum, int transSeqCount, byte[] authorCode,
                       byte[] authRespCode, byte bAppSelFlag, byte bCardRefer, byte bForcedOnline, byte bBypassPin,
                       byte bEquippedPinPad, byte bEnterAmtSamePad, byte bHolderConfirm, byte bIssuerRefer,
                       byte bSurportAdvices, byte bSurportTac, byte bExceptionFile, byte bDefaultTdol,
                       byte bDefaultDdol, byte magFailToIc, byte bActionRequired, byte bTransType,
                       byte bGetDataPin, byte bSurportPseSel, byte bLimitCheckAmtAll, byte bTermEcSupport,
                       byte rfu) {
        this.bLanguage = bLanguage;
        this.bBatchCapture = bBatchCapture;
        this.bShowRandNum = bShowRandNum;
        this.posEntryMode = posEntryMode;
        this.amtNet = amtNet;
        this.amtAuthBin = amtAuthBin;
        this.amtTrans = amtTrans;
        this.batchTransNum = batchTransNum;
        this.transSeqCount = transSeqCount;
        this.authorCode = authorCode;
        this.authRespCode = authRespCode;
        this.bAppSelFlag = bAppSelFlag;
        this.bCardRefer = bCardRefer;
        this.bForcedOnline = bForcedOnline;
        this.bBypassPin = bBypassPin;
        this.bEquippedPinPad = bEquippedPinPad;
        this.bEnterAmtSamePad = bEnterAmtSamePad;
        this.bHolderConfirm = bHolderConfirm;
        this.bIssuerRefer = bIssuerRefer;
        this.bSurportAdvices = bSurportAdvices;
        this.bSurportTac = bSurportTac;
        this.bExceptionFile = bExceptionFile;
        this.bDefaultTdol = bDefaultTdol;
        this.bDefaultDdol = bDefaultDdol;
        this.magFailToIc = magFailToIc;
        this.bActionRequired = bActionRequired;
        this.bTransType = bTransType;
        this.bGetDataPin = bGetDataPin;
        this.bSurportPseSel = bSurportPseSel;
        this.bLimitCheckAmtAll = bLimitCheckAmtAll;
        this.bTermEcSupport = bTermEcSupport;
        this.rfu = rfu;
    }

    /**
     * Reads the 32 fields in writeToParcel's order: 4 bytes, 3 arrays, 2 ints, 2 arrays, then 21
     * bytes. Reading one out of step shifts every later value.
     */
    public void readFromParcel(Parcel in) {
        bLanguage = in.readByte();
        bBatchCapture = in.readByte();
        bShowRandNum = in.readByte();
        posEntryMode = in.readByte();
        // createByteArray gives null where a null array was written, so these fields can come back
        // null.
        amtNet = in.createByteArray();
        amtAuthBin = in.createByteArray();
        amtTrans = in.createByteArray();
        batchTransNum = in.readInt();
        transSeqCount = in.readInt();
        authorCode = in.createByteArray();
        authRespCode = in.createByteArray();
        bAppSelFlag = in.readByte();
        bCardRefer = in.readByte();
        bForcedOnline = in.readByte();
        bBypassPin = in.readByte();
        bEquippedPinPad = in.readByte();
        bEnterAmtSamePad = in.readByte();
        bHolderConfirm = in.readByte();
        bIssuerRefer = in.readByte();
        bSurportAdvices = in.readByte();
        bSurportTac = in.readByte();
        bExceptionFile = in.readByte();
        bDefaultTdol = in.readByte();
        bDefaultDdol = in.readByte();
        magFailToIc = in.readByte();
        bActionRequired = in.readByte();
        bTransType = in.readByte();
        bGetDataPin = in.readByte();
        bSurportPseSel = in.readByte();
        bLimitCheckAmtAll = in.readByte();
        bTermEcSupport = in.readByte();
        rfu = in.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        String ret = "PosTermInfo:";
        // Flags print as signed decimal, so a stored 0x80 shows as -128.
        ret += "bLanguage= " + bLanguage + ", ";
        ret += "bBatchCapture= " + bBatchCapture + ", ";
        ret += "bShowRandNum= " + bShowRandNum + ", ";
        ret += "POSEntryMode= " + posEntryMode + ", ";
        // Amounts print as hex through PosHexUtils, so they show as raw bytes rather than as a
        // decimal number.
        ret += "AmtNet= " + PosHexUtils.toHexString(amtNet) + ", ";
        ret += "AmtAuthBin= " + PosHexUtils.toHexString(amtAuthBin) + ", ";
        ret += "AmtTrans= " + PosHexUtils.toHexString(amtTrans)+ ", ";
        ret += "BatchTransNum= "+ batchTransNum+ ", ";
        ret += "TransSeqCount= "+ transSeqCount+ ", ";
        ret += "AuthorCode= " + PosHexUtils.toHexString(authorCode);
        ret += "AuthRespCode= " + PosHexUtils.toHexString(authRespCode);
        ret += "bAppSelFlag= " + bAppSelFlag + ", ";
        ret += "bCardRefer= " + bCardRefer + ", ";
        ret += "bForcedOnline= " + bForcedOnline + ", ";
        ret += "bBypassPIN= " + bBypassPin + ", ";
        ret += "bEquippedPINPAD= " + bEquippedPinPad + ", ";
        ret += "bEnterAmtSamePAD= " + bEnterAmtSamePad + ", ";
        ret += "bHolderConfirm= " + bHolderConfirm + ", ";
        ret += "bIssuerRefer= " + bIssuerRefer + ", ";
        ret += "bSurportAdvices= " + bSurportAdvices + ", ";
        ret += "bSurportTAC= " + bSurportTac + ", ";
        ret += "bExceptionFile= " + bExceptionFile + ", ";
        ret += "bDefaultTDOL= " + bDefaultTdol + ", ";
        ret += "bDefaultDDOL= " + bDefaultDdol + ", ";
        ret += "MagFailtoIC= "  + magFailToIc + ", ";
        ret += "bActionRequired= "  + bActionRequired+ ", ";
        ret += "bTransType= "  + bTransType+ ", ";
        ret += "bGetDataPIN= "  + bGetDataPin+ ", ";
        ret += "bSurportPSESel= "  + bSurportPseSel+ ", ";
        ret += "bLimitCheckAmtAll= "  + bLimitCheckAmtAll+ ", ";
        ret += "bTermEcSpt= "  + bTermEcSupport+ ", ";
        ret += "RFU= "  + rfu;
        return ret;
    }

    /**
     * This order is the wire format shared with readFromParcel and the creator behind CREATOR; any
     * change here must be matched there, or every later field is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByte(bLanguage);
        out.writeByte(bBatchCapture);
        out.writeByte(bShowRandNum);
        out.writeByte(posEntryMode);
        // A null array is written as length -1 and reads back as null rather than as a zero-filled
        // array.
        out.writeByteArray(amtNet);
        out.writeByteArray(amtAuthBin);
        out.writeByteArray(amtTrans);
        out.writeInt(batchTransNum);
        out.writeInt(transSeqCount);
        out.writeByteArray(authorCode);
        out.writeByteArray(authRespCode);
        out.writeByte(bAppSelFlag);
        out.writeByte(bCardRefer);
        out.writeByte(bForcedOnline);
        out.writeByte(bBypassPin);
        out.writeByte(bEquippedPinPad);
        out.writeByte(bEnterAmtSamePad);
        out.writeByte(bHolderConfirm);
        out.writeByte(bIssuerRefer);
        out.writeByte(bSurportAdvices);
        out.writeByte(bSurportTac);
        out.writeByte(bExceptionFile);
        out.writeByte(bDefaultTdol);
        out.writeByte(bDefaultDdol);
        out.writeByte(magFailToIc);
        out.writeByte(bActionRequired);
        out.writeByte(bTransType);
        out.writeByte(bGetDataPin);
        out.writeByte(bSurportPseSel);
        out.writeByte(bLimitCheckAmtAll);
        out.writeByte(bTermEcSupport);
        out.writeByte(rfu);
    }


    /**
     * Raw Parcelable.Creator type, so results of createFromParcel need a cast to PosTermInfo.
     */
    public static final Parcelable.Creator CREATOR = new PosTermInfoCreator();
}
