/*
 * Callbacks for a session that succeeded or failed with a MessageListener, or was cancelled.
 */
package com.newland.mtypex.dispatch;

public interface SessionListener{

	void onSuccess(MessageListener listener);
	
	void onError(MessageListener listener);
	
	void onCancel();

}
