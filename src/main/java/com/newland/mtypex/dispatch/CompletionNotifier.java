/*
 * Wakes one thread waiting on a SendRequest's own monitor when its result arrives, and ignores a
 * null request.
 */
package com.newland.mtypex.dispatch;

class CompletionNotifier implements ResultCallback {
	
	final CardRunner owner;
	
	CompletionNotifier(CardRunner card){
		this.owner = card;
	}
	
	@Override
	public void onResult(SendRequest request) {
		if (request == null) {
			return;
		}else{
			synchronized (request) {
				request.notify();
			}
		}		
	}
}
