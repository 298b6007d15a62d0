/*
 * Reader device contract extending TerminalInfo. The keyboard, PIN, card and magnetic start
 * methods each take a display mode, a prompt and default message, maximum and minimum input
 * lengths and a timeout with its TimeUnit, and report through the given DeviceEventListener.
 * cancel stops a reading, while waitForByte, read and openStream give byte-level access, the first
 * and last bounded by a timeout.
 */
package reader;

import com.newland.mtype.event.DeviceEventListener;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import device2.TerminalInfo;
import display.ScreenDisplayMode;

public interface ReaderDevice extends TerminalInfo {
	void startKeyboardReading(ScreenDisplayMode mode,
			String screenPromptMessage, String defaultMessage,
			int numberMaxLen, int numberMinLen, long timeoutMills,
			TimeUnit timeUnit, DeviceEventListener request);

	void startPinReading(ScreenDisplayMode mode, String screenPromptMessage,
			String defaultMessage, int pinMaxLen, int pinMinLen,
			long timeoutMills, TimeUnit timeUnit, DeviceEventListener request);

	void startCardReading(ScreenDisplayMode mode, String screenPromptMessage,
			String defaultMessage, int maxLen, int minLen,
			long timeoutMills, TimeUnit timeUnit, DeviceEventListener request);

	void cancel();

	byte waitForByte(long timeoutMills, TimeUnit timeUnit);

	void startMagneticReading(ScreenDisplayMode mode,
			String screenPromptMessage, String defaultMessage,
			int maxLen, int minLen, long timeoutMills,
			TimeUnit timeUnit, DeviceEventListener request);

	public byte read();

	public InputStream openStream(long timeoutMills);
}
