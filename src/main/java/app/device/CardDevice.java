package app.device;

import model.CardResult;

/**
 * Card device contract; session and info both come back as CardResult.
 */
public interface CardDevice {
	CardResult getSession();

	void configure(String text, int number, String secondText, int secondNumber);

	void start();

	boolean isOpen();

	boolean isReady();

	int write(byte data[]);

	CardResult getInfo();

	String getVersion();

	byte[] process(byte data[]);

	void finish();

	void disconnect();

	int getStatus();

	boolean verify(String first, String second);
}
