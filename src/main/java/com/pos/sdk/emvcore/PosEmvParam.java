/*
 * Parcelable holder for merchant and terminal settings: name, category code, merchant and terminal
 * ids, terminal type, capability bytes, currency exponents and codes, a country code and a long
 * reference value. writeToParcel and readFromParcel move the fields in one fixed order that forms
 * the wire layout. toString prints the arrays as hex and the scalars as decimals.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosHexUtils;

public class PosEmvParam implements Parcelable {
   public static final Parcelable.Creator<PosEmvParam> CREATOR = new PosEmvParamCreator();
   /**
    * Default lengths such as 256, 15 and 8 exist only in instances built with the no-argument
    * constructor; the full constructor and readFromParcel accept arrays of any length.
    */
   public byte[] merchantName = new byte[256];
   public byte[] merchantCateCode = new byte[2];
   public byte[] merchantId = new byte[15];
   public byte[] terminalId = new byte[8];
   public byte terminalType = 0;
   public byte[] capability = new byte[3];
   public byte[] exCapability = new byte[5];
   public byte transCurrExp = 0;
   public byte referCurrExp = 0;
   public byte[] referCurrCode = new byte[2];
   public byte[] countryCode = new byte[2];
   public byte[] transCurrCode = new byte[2];
   /**
    * The only long field, parcelled as 8 bytes with writeLong and readLong.
    */
   public long referCurrCon = 0L;

   public PosEmvParam() {
   }

   /**
    * Keeps every array by reference, not as a copy.
    */
   public PosEmvParam(byte[] merchantName, byte[] merchantCateCode, byte[] merchantId, byte[] terminalId, byte terminalType, byte[] capability, byte[] exCapability, byte transCurrExp, byte referCurrExp, byte[] referCurrCode, byte[] countryCode, byte[] transCurrCode, long referCurrCon) {
      this.merchantName = merchantName;
      this.merchantCateCode = merchantCateCode;
      this.merchantId = merchantId;
      this.terminalId = terminalId;
      this.terminalType = terminalType;
      this.capability = capability;
      this.exCapability = exCapability;
      this.transCurrExp = transCurrExp;
      this.referCurrExp = referCurrExp;
      this.referCurrCode = referCurrCode;
      this.countryCode = countryCode;
      this.transCurrCode = transCurrCode;
      this.referCurrCon = referCurrCon;
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Reads the fields in writeToParcel's order, and each byte array arrives as a new array of its
    * written length.
    */
   public void readFromParcel(Parcel parcel) {
      this.merchantName = parcel.createByteArray();
      this.merchantCateCode = parcel.createByteArray();
      this.merchantId = parcel.createByteArray();
      this.terminalId = parcel.createByteArray();
      this.terminalType = parcel.readByte();
      this.capability = parcel.createByteArray();
      this.exCapability = parcel.createByteArray();
      this.transCurrExp = parcel.readByte();
      this.referCurrExp = parcel.readByte();
      this.referCurrCode = parcel.createByteArray();
      this.countryCode = parcel.createByteArray();
      this.transCurrCode = parcel.createByteArray();
      this.referCurrCon = parcel.readLong();
   }

   public String toString() {
      String merchantNameText = "MerchName= " + PosHexUtils.bytesToHex(this.merchantName) + ", ";
      String merchantCateCodeText = "MerchCateCode= " + PosHexUtils.bytesToHex(this.merchantCateCode) + ", ";
      String merchantIdText = "MerchId= " + PosHexUtils.bytesToHex(this.merchantId) + ", ";
      String terminalIdText = "TermId= " + PosHexUtils.bytesToHex(this.terminalId) + ", ";
      String terminalTypeText = "TerminalType= " + this.terminalType + ", ";
      String capabilityText = "Capability= " + PosHexUtils.bytesToHex(this.capability);
      String exCapabilityText = "ExCapability= " + PosHexUtils.bytesToHex(this.exCapability);
      String transCurrExpText = "TransCurrExp= " + this.transCurrExp + ", ";
      String referCurrExpText = "ReferCurrExp= " + this.referCurrExp + ", ";
      String referCurrCodeText = "ReferCurrCode= " + PosHexUtils.bytesToHex(this.referCurrCode);
      String countryCodeText = "CountryCode= " + PosHexUtils.bytesToHex(this.countryCode);
      String transCurrCodeText = "TransCurrCode= " + PosHexUtils.bytesToHex(this.transCurrCode);
      String referCurrConText = "ReferCurrCon= " + this.referCurrCon;
      return "PosEmvParam:" + merchantNameText + merchantCateCodeText + merchantIdText + terminalIdText + terminalTypeText + capabilityText + exCapabilityText + transCurrExpText + referCurrExpText + referCurrCodeText + countryCodeText + transCurrCodeText + referCurrConText;
   }

   /**
    * flags is unused; terminalType and the two exponents are written as single bytes, and each
    * array is written with its length first.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeByteArray(this.merchantName);
      parcel.writeByteArray(this.merchantCateCode);
      parcel.writeByteArray(this.merchantId);
      parcel.writeByteArray(this.terminalId);
      parcel.writeByte(this.terminalType);
      parcel.writeByteArray(this.capability);
      parcel.writeByteArray(this.exCapability);
      parcel.writeByte(this.transCurrExp);
      parcel.writeByte(this.referCurrExp);
      parcel.writeByteArray(this.referCurrCode);
      parcel.writeByteArray(this.countryCode);
      parcel.writeByteArray(this.transCurrCode);
      parcel.writeLong(this.referCurrCon);
   }
}
