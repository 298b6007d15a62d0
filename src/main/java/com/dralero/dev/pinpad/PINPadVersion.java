package com.dralero.dev.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Versions reported by the PIN pad.
 */
public class PINPadVersion implements Parcelable {
    public static final Parcelable.Creator<PINPadVersion> CREATOR = new PinPadVersionCreator();

    public String firmwareVersion;
    public String hardwareVersion;
    public String serialNumber;

    public PINPadVersion(String firmwareVersion, String hardwareVersion, String serialNumber) {
        this.firmwareVersion = firmwareVersion;
        this.hardwareVersion = hardwareVersion;
        this.serialNumber = serialNumber;
    }

    PINPadVersion(Parcel in) {
        firmwareVersion = in.readString();
        hardwareVersion = in.readString();
        serialNumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firmwareVersion);
        dest.writeString(hardwareVersion);
        dest.writeString(serialNumber);
    }
}
