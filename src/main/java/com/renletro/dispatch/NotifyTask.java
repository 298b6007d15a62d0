package com.renletro.dispatch;

/**
 * Wraps onFire so that fire() can queue it through post the same way as parcels.
 */
class NotifyTask implements Runnable {

	final ParcelObserver observer;

	NotifyTask(ParcelObserver observer) {
		this.observer = observer;
	}

	@Override
	public void run() {
		observer.onFire();
	}

}
