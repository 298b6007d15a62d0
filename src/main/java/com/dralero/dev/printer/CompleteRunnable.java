/*
 * Calls the stub's callback onComplete when the main-thread handler runs it.
 */
package com.dralero.dev.printer;

class CompleteRunnable implements Runnable {
	final PrintCallbackStub stub;
	
	CompleteRunnable(PrintCallbackStub stub)
	{
		this.stub = stub;
	}
	
	@Override
	public void run() {
		stub.callback.onComplete();
	}
	
}
