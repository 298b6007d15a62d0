package com.dralero.dev.idcard;

/**
 * Callback of id card reading events.
 * 
 * A callback class must implement the 3 abstract methods of the interface
 * to handle the card reading events.
 */
public interface ReadCallback {
	/**
	 * The dispatched readings should be posted to the UI thread.
	 * 
	 * @param errorCode
	 *            The error code.
	 */
	public void onError(int errorCode);

	/**
	 * Happens when no card presented within the specified period.
	 */
	public void onTimeout();

	/**
	 * The dispatched readings should be posted to the UI thread.
	 * 
	 * @param cardInfo
	 *            The information about the id card.
	 */
	public void onCardRead(IDCardInfo cardInfo);
}
