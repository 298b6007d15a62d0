/*
 * Runnable that delivers a stored error code to the owning listener's ReadCallback when run.
 */
package com.dralero.dev.idcard;

class ErrorTask implements Runnable {

	ErrorTask(PostingReadListener owner, int error) {
		this.owner = owner;
		errorCode = error;
	}

	final PostingReadListener owner;
	private final int errorCode;

	@Override
	public void run() {
		owner.callback.onError(errorCode);
	}
}
