/*
 * Forwards a transport completion to its PendingRequest. On a non-error completion it also drops
 * the request from the manager's pending collection by serial id.
 */
package com.newland.mtypex.dispatch;

import com.newland.mtypex.protocol.TransactionResult;
import com.newland.mtypex.core.listener.CompletionListener;

class WaitingCallback implements CompletionListener{
	
	final RequestManager manager;
	final PendingRequest pending;
	final int serialId;
	
	WaitingCallback(RequestManager manager,PendingRequest pending,int serialId){
		this.manager = manager;
		this.pending = pending;
		this.serialId = serialId;
	}

	@Override
	public void onComplete(boolean error, TransactionResult retMsg) {
		pending.complete(error, retMsg);
		if(!error){
			// Boxing selects remove(Object), so the serial id is matched as a value and not used
			// as an index.
			manager.pendingRequests.remove(Integer.valueOf(serialId));
		}
	}
}
