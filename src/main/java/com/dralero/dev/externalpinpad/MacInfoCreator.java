/*
 * Parcelable creator that rebuilds MacInfo objects by handing the Parcel to the MacInfo
 * constructor, and allocates MacInfo arrays of the requested size.
 */
package com.dralero.dev.externalpinpad;

import android.os.Parcel;
import android.os.Parcelable;

class MacInfoCreator implements Parcelable.Creator<MacInfo> {

	MacInfoCreator() {	}

	@Override
	public MacInfo createFromParcel(Parcel source) {
		return new MacInfo(source);
	}

	@Override
	public MacInfo[] newArray(int size) {
		return new MacInfo[size];
	}
	
}
