/*
 * Declares what a card device must offer: setup and start, state queries, byte exchange, string
 * verification, and finishing or disconnecting.
 */
package app.device;

import app.cardreader.CardReadResult;

public interface CardDevice {
	CardReadResult getSession();

	void configure(String text, int number, String secondText, int secondNumber);

	void start();

	boolean isOpen();

	boolean isReady();

	int write(byte data[]);

	CardReadResult getInfo();

	String getVersion();

	byte[] process(byte data[]);

	void finish();

	void disconnect();

	int getStatus();

	boolean verify(String first, String second);
}
