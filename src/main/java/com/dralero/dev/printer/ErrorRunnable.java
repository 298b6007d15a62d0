/*
 * Holds an error code and message so the stub's callback gets them through onError when the
 * main-thread handler runs it.
 */
package com.dralero.dev.printer;

class ErrorRunnable implements Runnable {
	final PrintCallbackStub stub;
	private final int code;
	private final String message;
	
	ErrorRunnable(PrintCallbackStub stub, int code, String msg)
	{
		this.stub = stub;
		this.code = code;
		this.message = msg;
	}
	
	@Override
	public void run() {
		stub.callback.onError(code, message);
	}
	
}
