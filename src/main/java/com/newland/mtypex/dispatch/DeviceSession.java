/*
 * Declares a device session's contract: opening and configuring it from a Terminal, then sending
 * requests synchronously, with a timeout, or asynchronously to a DeviceEventListener. It also
 * covers cancelling and reporting state, busy and ready status.
 */
package com.newland.mtypex.dispatch;

import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.TransactionResult;
import device2.Terminal;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public interface DeviceSession {

	void close();

	TransactionResult transceive(DeviceRequest req)throws IOException, InterruptedException;
	
	TransactionResult sendRequest(DeviceRequest req);

	TransactionResult sendTimeout(DeviceRequest req, long timeout,
			TimeUnit tu);

	void sendAsyncListener(DeviceRequest req, DeviceEventListener listener);

	/**
	 * Asynchronous variant that combines a timeout in the given TimeUnit with delivery to the
	 * listener.
	 */
	void sendAsyncTimeout(DeviceRequest req, long timeout, TimeUnit tu,
			DeviceEventListener listener);

	void cancel();

	SessionState getState();

	SessionListener getListener();

	boolean isBusy();
	
	void open();

	boolean isReady();

    void configure(Terminal terminalInfo) throws Exception;
    
}
