/*
 * Runnable that delivers one parcel to an observer's handleParcel and then recycles it, so
 * handlers must not keep the parcel.
 */
package com.renletro.dispatch;

import android.os.Parcel;

class ParcelTask implements Runnable {

    private final Parcel parcel;
    final ParcelObserver observer;

    ParcelTask(ParcelObserver observer, Parcel parcel){
        this.observer= observer;
        this.parcel= parcel;
    }

	@Override
	public void run() {
		observer.handleParcel(parcel);
		parcel.recycle();
	}

}
