package com.dralero.frame.aidl;

/**
 * Connection events for NetWorkControllerClient. onError is called when bindService fails or
 * throws inside connect.
 */
public interface ConnectionCallback {

	void onConnected();

	void onDisconnected();
	
	void onError(Exception e);

}
