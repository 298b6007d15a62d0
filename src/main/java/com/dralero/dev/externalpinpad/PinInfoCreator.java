/*
 * Parcelable creator that rebuilds PinInfo objects by passing the Parcel to the PinInfo
 * constructor, and allocates PinInfo arrays.
 */
package com.dralero.dev.externalpinpad;

import android.os.Parcel;
import android.os.Parcelable;

class PinInfoCreator implements Parcelable.Creator<PinInfo> {
	
	@Override
	public PinInfo createFromParcel(Parcel source) {
		return new PinInfo(source);
	}

	@Override
	public PinInfo[] newArray(int size) {
		return new PinInfo[size];
	}

}
