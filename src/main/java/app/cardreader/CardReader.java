/*
 * Describes a card reader that adds to terminal info the ability to query supported and available
 * AIDs and to search for a card. A search either blocks and returns a CardReadResult or runs
 * asynchronously and reports to a device event listener. An active search can be cancelled or
 * stopped.
 */
package app.cardreader;

import java.util.concurrent.TimeUnit;

import device2.TerminalInfo;
import device2.DeviceType;
import rfcard.RFCardType;

public interface CardReader extends TerminalInfo {

	DeviceType[] getSupportedAids();

	DeviceType[] getAvailableAids();

	void cancelSearch();

	/**
	 * The timeout is measured in the given TimeUnit.
	 */
	CardReadResult searchCard(String prompt, DeviceType[] deviceTypes,
                              RFCardType[] options, boolean needCardNo, boolean isCHName,
                              long timeout, TimeUnit timeUnit);

	void searchCardAsync(String prompt, DeviceType[] deviceTypes,
                         RFCardType[] options, boolean needCardNo, boolean isCHName,
                         long timeout, TimeUnit timeUnit, com.newland.mtype.event.DeviceEventListener callback);

	void stopReading();
}
