/*
 * Parcelable entry made of a rid (5 bytes by default), a one-byte index and a certSn (3 bytes by
 * default), written and read in that order.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosHexUtils;

public class PosEmvRevocList implements Parcelable {
   public static final Parcelable.Creator<PosEmvRevocList> CREATOR = new PosEmvRevocListCreator();
   public byte[] rid = new byte[5];
   public byte index = 0;
   public byte[] certSn = new byte[3];

   public PosEmvRevocList() {
   }

   public PosEmvRevocList(byte[] rid, byte index, byte[] certSn) {
      this.rid = rid;
      this.index = index;
      this.certSn = certSn;
   }

   public int describeContents() {
      return 0;
   }

   public void readFromParcel(Parcel parcel) {
      this.rid = parcel.createByteArray();
      this.index = parcel.readByte();
      this.certSn = parcel.createByteArray();
   }

   public String toString() {
      String ridText = "ucRid= " + PosHexUtils.bytesToHex(this.rid) + ", ";
      // index prints as a signed decimal, so values above 127 show as negative numbers.
      String indexText = "ucIndex= " + this.index + ", ";
      String certSnText = "ucCertSn= " + PosHexUtils.bytesToHex(this.certSn);
      return "PosEmvRevocList:" + ridText + indexText + certSnText;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeByteArray(this.rid);
      parcel.writeByte(this.index);
      parcel.writeByteArray(this.certSn);
   }
}
