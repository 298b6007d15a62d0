/*
 * Receives reading events through the binder and reposts each one as a task on the manager's
 * main-looper Handler, so the user's ReadCallback runs on the main thread rather than on the
 * thread that delivered the event.
 */
package com.dralero.dev.idcard;

import android.os.RemoteException;

class PostingReadListener extends ReadListenerStub {

	ReadCallback callback = null;
	final IDCardManager manager;

	public PostingReadListener(IDCardManager manager, ReadCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onError(int errorCode) throws RemoteException {
		manager.mainHandler.post(new ErrorTask(this, errorCode));
	}

	@Override
	public void onTimeout() throws RemoteException {
		manager.mainHandler.post(new TimeoutTask(this));
	}

	@Override
	public void onCardRead(IDCardInfo idCardInfo) throws RemoteException {
		manager.mainHandler.post(new InfoDeliveryTask(this, idCardInfo));
	}

}
