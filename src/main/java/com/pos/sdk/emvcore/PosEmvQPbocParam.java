/*
 * Parcelable holder for a four-byte terminal attribute array, two boolean flags and two optional
 * byte arrays, written and read back in the same fixed order.
 */
package com.pos.sdk.emvcore;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosHexUtils;

public class PosEmvQPbocParam implements Parcelable {
   public static final Parcelable.Creator<PosEmvQPbocParam> CREATOR = new PosEmvQPbocParamCreator();
   /**
    * These four default bytes are used as they are unless replaced; nothing in this class
    * interprets them.
    */
   public byte[] terminalTransAttr = new byte[]{54, -128, 0, -128};
   public boolean isElcOffRefund = false;
   public boolean qFastBusFlag = false;
   /**
    * Null by default. writeByteArray writes a null array as a length of -1, and createByteArray
    * then returns null, so null survives the round trip.
    */
   public byte[] cardCurrency51 = null;
   public byte[] cardCurrency71 = null;

   public PosEmvQPbocParam() {
   }

   public PosEmvQPbocParam(byte[] terminalTransAttr, boolean isElcOffRefund, boolean qFastBusFlag, byte[] cardCurrency51, byte[] cardCurrency71) {
      this.terminalTransAttr = terminalTransAttr;
      this.isElcOffRefund = isElcOffRefund;
      this.qFastBusFlag = qFastBusFlag;
      this.cardCurrency51 = cardCurrency51;
      this.cardCurrency71 = cardCurrency71;
   }

   public int describeContents() {
      return 0;
   }

   public void readFromParcel(Parcel parcel) {
      this.terminalTransAttr = parcel.createByteArray();
      // Booleans travel as ints, 1 for true and 0 for false, and any nonzero value reads back as
      // true.
      this.isElcOffRefund = parcel.readInt() != 0;
      this.qFastBusFlag = parcel.readInt() != 0;
      this.cardCurrency51 = parcel.createByteArray();
      this.cardCurrency71 = parcel.createByteArray();
   }

   public String toString() {
      String terminalTransAttrText = "TerminalTransAttr= " + PosHexUtils.bytesToHex(this.terminalTransAttr) + ", ";
      String isElcOffRefundText = "IsElcOffRefund= " + this.isElcOffRefund + ", ";
      String qFastBusFlagText = "QFastBusFlag= " + this.qFastBusFlag + ", ";
      String cardCurrency51Text = "cardCurrency51= " + PosHexUtils.bytesToHex(this.cardCurrency51) + ", ";
      String cardCurrency71Text = "cardCurrency71= " + PosHexUtils.bytesToHex(this.cardCurrency71);
      return "PosEmvQPbocParam:" + terminalTransAttrText + isElcOffRefundText + qFastBusFlagText + cardCurrency51Text + cardCurrency71Text;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeByteArray(this.terminalTransAttr);
      parcel.writeInt(this.isElcOffRefund ? 1 : 0);
      parcel.writeInt(this.qFastBusFlag ? 1 : 0);
      parcel.writeByteArray(this.cardCurrency51);
      parcel.writeByteArray(this.cardCurrency71);
   }
}
