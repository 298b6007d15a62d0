/*
 * A timer task that expires its SendRequest when the timer fires, logging the request class and
 * timeout first if logging is enabled.
 */
package com.newland.mtypex.dispatch;

import java.util.TimerTask;

class TimeoutTask extends TimerTask {
	
	final SendRequest request;
	
	TimeoutTask(SendRequest request) {
		super();
		this.request = request;
	}

	@Override
	public void run() {
		if (request.log.isEnabled()) {
			request.log.debug("InnerMessage [" + request.request.getClass().getName() + "] Timeout!"
					+ request.timeout);
		}
		
		request.expire(); 
	}
}
