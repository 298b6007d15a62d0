package com.dralero.dev.printer;

public interface PrintCallback {

	/**
	 * called for asynchronous print calls upon completion of print operation
	 */
	public void onComplete();
	
	/**
	 * called for asynchronous print calls upon failure of print operation
	 * @param errCode an error code, representing cause of failure
	 * @param description a human-readable description of an error
	 */
	public void onError(int errCode, String description);
	
}
