package app.cardreader;

import search.SearchAid;

import java.util.concurrent.TimeUnit;

import device2.DeviceType;

public interface CardReaderListener extends CardReader {

	/**
	 * Takes SearchAid entries in place of RFCardType options, and the outcome goes to callback.
	 */
	public void searchCardByAids(String prompt, DeviceType[] deviceTypes,
			boolean needCardNo, SearchAid[] searchAids, long timeout,
			TimeUnit timeUnit, com.newland.mtype.event.DeviceEventListener callback);

	/**
	 * Asynchronous read, with the result delivered through callback.
	 */
	public void readCardAsync(String prompt, DeviceType[] deviceTypes,
			boolean needCardNo, boolean isCHName, long timeout,
			TimeUnit timeUnit, com.newland.mtype.event.DeviceEventListener callback);

}
