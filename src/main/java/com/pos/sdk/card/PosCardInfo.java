package com.pos.sdk.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Card details filled by the card service: three ints, then two byte arrays, in the order
 * PosCardInfoCreator reads them.
 */
public class PosCardInfo implements Parcelable {
    public static final Parcelable.Creator<PosCardInfo> CREATOR = new PosCardInfoCreator();

    public int cardType;
    public int cardSubType;
    public int status;
    public byte[] serialNumber;
    public byte[] atr;

    public PosCardInfo() {
    }

    public PosCardInfo(int cardType, int cardSubType, int status, byte[] serialNumber, byte[] atr) {
        this.cardType = cardType;
        this.cardSubType = cardSubType;
        this.status = status;
        this.serialNumber = serialNumber;
        this.atr = atr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cardType);
        dest.writeInt(cardSubType);
        dest.writeInt(status);
        dest.writeByteArray(serialNumber);
        dest.writeByteArray(atr);
    }

    public void readFromParcel(Parcel in) {
        cardType = in.readInt();
        cardSubType = in.readInt();
        status = in.readInt();
        serialNumber = in.createByteArray();
        atr = in.createByteArray();
    }
}
