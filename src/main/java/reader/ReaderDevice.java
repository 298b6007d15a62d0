package reader;

import com.newland.mtype.event.e_2;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import device2.TerminalInfo;
import display.ScreenDisplayMode;

public interface ReaderDevice extends TerminalInfo {
	void startKeyboardReading(ScreenDisplayMode mode,
			String screenPromptMessage, String defaultMessage,
			int numberMaxLen, int numberMinLen, long timeoutMills,
			TimeUnit timeUnit, e_2 request);

	void startPinReading(ScreenDisplayMode mode, String screenPromptMessage,
			String defaultMessage, int pinMaxLen, int pinMinLen,
			long timeoutMills, TimeUnit timeUnit, e_2 request);

	void startCardReading(ScreenDisplayMode mode, String screenPromptMessage,
			String defaultMessage, int maxLen, int minLen,
			long timeoutMills, TimeUnit timeUnit, e_2 request);

	void cancel();

	byte waitForByte(long timeoutMills, TimeUnit timeUnit);

	void startMagneticReading(ScreenDisplayMode mode,
			String screenPromptMessage, String defaultMessage,
			int maxLen, int minLen, long timeoutMills,
			TimeUnit timeUnit, e_2 request);

	public byte read();

	public InputStream openStream(long timeoutMills);
}
