/*
 * Parcelable holder for one application entry's parameters: name and aid bytes, selection and risk
 * values, the tac, ddol and tdol arrays, and the contactless limit flags and amounts.
 * writeToParcel and readFromParcel move the fields in one fixed order, and that order is the wire
 * layout, so reading any field out of place shifts every value after it. toString prints the
 * arrays as hex and the scalars as signed decimals for logging. Instances are plain mutable
 * holders whose public fields are set directly or through the all-fields constructor.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosHexUtils;

public class PosEmvAppList implements Parcelable {
   /**
    * Android finds this field by name when it rebuilds objects from a Parcel, so it must stay
    * public, static and named CREATOR.
    */
   public static final Parcelable.Creator<PosEmvAppList> CREATOR = new PosEmvAppListCreator();
   /**
    * The default sizes, 33 and 17 here, apply only to objects built with the no-argument
    * constructor; the full constructor and readFromParcel replace each array with whatever length
    * they receive.
    */
   public byte[] appName = new byte[33];
   public byte[] aid = new byte[17];
   /**
    * aidLen travels separately from aid, so aid's array length (17 by default) need not match it,
    * and nothing here checks one against the other.
    */
   public byte aidLen = 0;
   public byte selFlag = 0;
   public byte priority = 0;
   public byte targetPercent = 0;
   public byte maxTargetPercent = 0;
   public byte floorLimitCheck = 0;
   public byte randTransSel = 0;
   public byte velocityCheck = 0;
   /**
    * Int fields go out as 4-byte Parcel ints, so amounts above 2147483647 cannot be held.
    */
   public int floorLimit = 0;
   public int threshold = 0;
   public byte[] tacDenial = new byte[6];
   public byte[] tacOnline = new byte[6];
   public byte[] tacDefault = new byte[6];
   public byte[] acquirerId = new byte[6];
   /**
    * ddol and tdol default to 256 bytes each, so a default-built object parcels 512 bytes for
    * these two alone, plus their length prefixes.
    */
   public byte[] ddol = new byte[256];
   public byte[] tdol = new byte[256];
   public byte[] version = new byte[3];
   public byte[] riskManData = new byte[10];
   public byte onlinePinSupport = 0;
   public byte ecTsiFlag = 0;
   public byte ecTsiValue = 0;
   public byte ecTtlFlag = 0;
   public int ecTtlValue = 0;
   /**
    * Each if...Exist byte pairs with the int limit that follows it, and each pair is parcelled
    * flag first, then value.
    */
   public byte ifContactlessTransMoneyLimitExist = 0;
   public int contactlessTransMoneyLimit = 0;
   public byte ifTermDoCvmMoneyLimitExist = 0;
   public int termDoCvmMoneyLimit = 0;
   public byte ifContactlessOfflineTransMoneyLimitExist = 0;
   public int contactlessOfflineTransMoneyLimit = 0;
   /**
    * Last field on the wire, so a new field must be appended after it in both writeToParcel and
    * readFromParcel.
    */
   public int termLeastTransLimit = 0;

   public PosEmvAppList() {
   }

   /**
    * Stores every array by reference without copying, so later changes to a caller's array show up
    * in this object and in what it parcels.
    */
   public PosEmvAppList(byte[] appName, byte[] aid, byte aidLen, byte selFlag, byte priority, byte targetPercent, byte maxTargetPercent, byte floorLimitCheck, byte randTransSel, byte velocityCheck, int floorLimit, int threshold, byte[] tacDenial, byte[] tacOnline, byte[] tacDefault, byte[] acquirerId, byte[] ddol, byte[] tdol, byte[] version, byte[] riskManData, byte onlinePinSupport, byte ecTsiFlag, byte ecTsiValue, byte ecTtlFlag, int ecTtlValue, byte ifContactlessTransMoneyLimitExist, int contactlessTransMoneyLimit, byte ifTermDoCvmMoneyLimitExist, int termDoCvmMoneyLimit, byte ifContactlessOfflineTransMoneyLimitExist, int contactlessOfflineTransMoneyLimit, int termLeastTransLimit) {
      this.appName = appName;
      this.aid = aid;
      this.aidLen = aidLen;
      this.selFlag = selFlag;
      this.priority = priority;
      this.targetPercent = targetPercent;
      this.maxTargetPercent = maxTargetPercent;
      this.floorLimitCheck = floorLimitCheck;
      this.randTransSel = randTransSel;
      this.velocityCheck = velocityCheck;
      this.floorLimit = floorLimit;
      this.threshold = threshold;
      this.tacDenial = tacDenial;
      this.tacOnline = tacOnline;
      this.tacDefault = tacDefault;
      this.acquirerId = acquirerId;
      this.ddol = ddol;
      this.tdol = tdol;
      this.version = version;
      this.riskManData = riskManData;
      this.onlinePinSupport = onlinePinSupport;
      this.ecTsiFlag = ecTsiFlag;
      this.ecTsiValue = ecTsiValue;
      this.ecTtlFlag = ecTtlFlag;
      this.ecTtlValue = ecTtlValue;
      this.ifContactlessTransMoneyLimitExist = ifContactlessTransMoneyLimitExist;
      this.contactlessTransMoneyLimit = contactlessTransMoneyLimit;
      this.ifTermDoCvmMoneyLimitExist = ifTermDoCvmMoneyLimitExist;
      this.termDoCvmMoneyLimit = termDoCvmMoneyLimit;
      this.ifContactlessOfflineTransMoneyLimitExist = ifContactlessOfflineTransMoneyLimitExist;
      this.contactlessOfflineTransMoneyLimit = contactlessOfflineTransMoneyLimit;
      this.termLeastTransLimit = termLeastTransLimit;
   }

   /**
    * 0 declares that no file descriptors are among the parcelled contents.
    */
   public int describeContents() {
      return 0;
   }

   /**
    * Must read in exactly writeToParcel's order: byte arrays through createByteArray, which
    * allocates a new array of the written length, single bytes through readByte and ints through
    * readInt. The object's previous arrays are replaced, not filled in.
    */
   public void readFromParcel(Parcel parcel) {
      this.appName = parcel.createByteArray();
      this.aid = parcel.createByteArray();
      this.aidLen = parcel.readByte();
      this.selFlag = parcel.readByte();
      this.priority = parcel.readByte();
      this.targetPercent = parcel.readByte();
      this.maxTargetPercent = parcel.readByte();
      this.floorLimitCheck = parcel.readByte();
      this.randTransSel = parcel.readByte();
      this.velocityCheck = parcel.readByte();
      this.floorLimit = parcel.readInt();
      this.threshold = parcel.readInt();
      this.tacDenial = parcel.createByteArray();
      this.tacOnline = parcel.createByteArray();
      this.tacDefault = parcel.createByteArray();
      this.acquirerId = parcel.createByteArray();
      this.ddol = parcel.createByteArray();
      this.tdol = parcel.createByteArray();
      this.version = parcel.createByteArray();
      this.riskManData = parcel.createByteArray();
      this.onlinePinSupport = parcel.readByte();
      this.ecTsiFlag = parcel.readByte();
      this.ecTsiValue = parcel.readByte();
      this.ecTtlFlag = parcel.readByte();
      this.ecTtlValue = parcel.readInt();
      this.ifContactlessTransMoneyLimitExist = parcel.readByte();
      this.contactlessTransMoneyLimit = parcel.readInt();
      this.ifTermDoCvmMoneyLimitExist = parcel.readByte();
      this.termDoCvmMoneyLimit = parcel.readInt();
      this.ifContactlessOfflineTransMoneyLimitExist = parcel.readByte();
      this.contactlessOfflineTransMoneyLimit = parcel.readInt();
      this.termLeastTransLimit = parcel.readInt();
   }

   /**
    * Arrays print as hex through PosHexUtils and scalars as signed decimals, so a byte field
    * holding 0x80 shows as -128.
    */
   public String toString() {
      String appNameText = "AppName= " + PosHexUtils.bytesToHex(this.appName) + ", ";
      String aidText = "AID= " + PosHexUtils.bytesToHex(this.aid) + ", ";
      String aidLenText = "AidLen= " + this.aidLen + ", ";
      String selFlagText = "SelFlag= " + this.selFlag + ", ";
      String priorityText = "Priority= " + this.priority + ", ";
      String targetPercentText = "TargetPer= " + this.targetPercent + ", ";
      String maxTargetPercentText = "MaxTargetPer= " + this.maxTargetPercent + ", ";
      String floorLimitCheckText = "FloorLimitCheck= " + this.floorLimitCheck + ", ";
      String randTransSelText = "RandTransSel= " + this.randTransSel + ", ";
      String velocityCheckText = "VelocityCheck= " + this.velocityCheck + ", ";
      String floorLimitText = "FloorLimit= " + this.floorLimit + ", ";
      String thresholdText = "Threshold= " + this.threshold + ", ";
      String tacDenialText = "TACDenial= " + PosHexUtils.bytesToHex(this.tacDenial) + ", ";
      String tacOnlineText = "TACOnline= " + PosHexUtils.bytesToHex(this.tacOnline) + ", ";
      String tacDefaultText = "TACDefault= " + PosHexUtils.bytesToHex(this.tacDefault) + ", ";
      String acquirerIdText = "AcquierId= " + PosHexUtils.bytesToHex(this.acquirerId) + ", ";
      String ddolText = "dDOL= " + PosHexUtils.bytesToHex(this.ddol) + ", ";
      String tdolText = "tDOL= " + PosHexUtils.bytesToHex(this.tdol) + ", ";
      String versionText = "Version= " + PosHexUtils.bytesToHex(this.version) + ", ";
      String riskManDataText = "RiskManData= " + PosHexUtils.bytesToHex(this.riskManData) + ", ";
      String onlinePinSupportText = "OnlinePinSpt= " + this.onlinePinSupport + ", ";
      String ecTsiFlagText = "ucECTSIFlg= " + this.ecTsiFlag + ", ";
      String ecTsiValueText = "ucECTSIVal= " + this.ecTsiValue + ", ";
      String ecTtlFlagText = "ucECTTLFlg= " + this.ecTtlFlag + ", ";
      String ecTtlValueText = "ulECTTLVal= " + this.ecTtlValue + ", ";
      String ifContactlessTransMoneyLimitExistText = "IfContactlessTransMoneyLimitExist= " + this.ifContactlessTransMoneyLimitExist + ", ";
      String contactlessTransMoneyLimitText = "ContactlessTransMoneyLimit= " + this.contactlessTransMoneyLimit + ", ";
      String ifTermDoCvmMoneyLimitExistText = "IfTermDoCvmMoneyLimitExist= " + this.ifTermDoCvmMoneyLimitExist + ", ";
      String termDoCvmMoneyLimitText = "TermDoCvmMoneyLimit= " + this.termDoCvmMoneyLimit + ", ";
      String ifContactlessOfflineTransMoneyLimitExistText = "IfContactlessOfflineTransMoneyLimitExist= " + this.ifContactlessOfflineTransMoneyLimitExist + ", ";
      String contactlessOfflineTransMoneyLimitText = "ContactlessOfflineTransMoneyLimit= " + this.contactlessOfflineTransMoneyLimit + ", ";
      String termLeastTransLimitText = "TermLeastTransLimit= " + this.termLeastTransLimit;
      // Every segment except the last already ends with ", ", so the parts are joined with no
      // further separators.
      return "PosEmvAppList:" + appNameText + aidText + aidLenText + selFlagText + priorityText + targetPercentText + maxTargetPercentText + floorLimitCheckText + randTransSelText + velocityCheckText + floorLimitText + thresholdText + tacDenialText + tacOnlineText + tacDefaultText + acquirerIdText + ddolText + tdolText + versionText + riskManDataText + onlinePinSupportText + ecTsiFlagText + ecTsiValueText + ecTtlFlagText + ecTtlValueText + ifContactlessTransMoneyLimitExistText + contactlessTransMoneyLimitText + ifTermDoCvmMoneyLimitExistText + termDoCvmMoneyLimitText + ifContactlessOfflineTransMoneyLimitExistText + contactlessOfflineTransMoneyLimitText + termLeastTransLimitText;
   }

   /**
    * flags is ignored. writeByteArray writes a length before the bytes, so arrays of any size
    * round-trip through readFromParcel.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeByteArray(this.appName);
      parcel.writeByteArray(this.aid);
      parcel.writeByte(this.aidLen);
      parcel.writeByte(this.selFlag);
      parcel.writeByte(this.priority);
      parcel.writeByte(this.targetPercent);
      parcel.writeByte(this.maxTargetPercent);
      parcel.writeByte(this.floorLimitCheck);
      parcel.writeByte(this.randTransSel);
      parcel.writeByte(this.velocityCheck);
      // floorLimit and threshold use writeInt while the fields before them use writeByte; changing
      // a field's type means changing its matching read in readFromParcel in the same way.
      parcel.writeInt(this.floorLimit);
      parcel.writeInt(this.threshold);
      parcel.writeByteArray(this.tacDenial);
      parcel.writeByteArray(this.tacOnline);
      parcel.writeByteArray(this.tacDefault);
      parcel.writeByteArray(this.acquirerId);
      parcel.writeByteArray(this.ddol);
      parcel.writeByteArray(this.tdol);
      parcel.writeByteArray(this.version);
      parcel.writeByteArray(this.riskManData);
      parcel.writeByte(this.onlinePinSupport);
      parcel.writeByte(this.ecTsiFlag);
      parcel.writeByte(this.ecTsiValue);
      parcel.writeByte(this.ecTtlFlag);
      parcel.writeInt(this.ecTtlValue);
      parcel.writeByte(this.ifContactlessTransMoneyLimitExist);
      parcel.writeInt(this.contactlessTransMoneyLimit);
      parcel.writeByte(this.ifTermDoCvmMoneyLimitExist);
      parcel.writeInt(this.termDoCvmMoneyLimit);
      parcel.writeByte(this.ifContactlessOfflineTransMoneyLimitExist);
      parcel.writeInt(this.contactlessOfflineTransMoneyLimit);
      parcel.writeInt(this.termLeastTransLimit);
   }
}
