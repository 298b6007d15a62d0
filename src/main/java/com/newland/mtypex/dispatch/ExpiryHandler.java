/*
 * Turns an expiry notification into a call to expire() on the wrapped request.
 */
package com.newland.mtypex.dispatch;

class ExpiryHandler implements ExpiryListener {

	final SendRequest request;
	
	ExpiryHandler(SendRequest request) {
		this.request = request;
	}

	@Override
	public void onExpired() {
		request.expire();
	}

}
