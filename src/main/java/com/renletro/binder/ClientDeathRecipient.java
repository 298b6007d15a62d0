package com.renletro.binder;

import android.os.IBinder;

class ClientDeathRecipient implements IBinder.DeathRecipient {

	final MasterControllerClient client;

	ClientDeathRecipient(MasterControllerClient client) {
		this.client = client;
	}

	@Override
	public void binderDied() {
		// On service death, every observer is fired so it can react, and then all registrations
		// are dropped. The dead binder is dropped too, so the next command looks the service up
		// again.
		client.connected = false;
		client.clearRemoteBinder();
		client.observerBinder.fireAllAndClear();
		ObserverRegistry.clearAll();
	}
}
