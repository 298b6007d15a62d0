/*
 * Declares a serial device interface that also extends TerminalInfo. It combines port control with
 * key, encryption and PIN operations.
 */
package serial;

import java.util.concurrent.TimeUnit;

import device2.TerminalInfo;

import crypto2.CryptoOperation;
import crypto2.CryptoPurpose;
import crypto2.KeyDerivationScheme;
import crypto2.KeyIndexData;
import crypto2.MacAlgorithm;
import crypto2.PinBlockFormat;
import crypto2.PinInputFinishEvent;
import crypto2.StopBits;

public interface SerialPort extends TerminalInfo {

	public byte[] encryptData(KeyIndexData kid, CryptoOperation cryptoOperation,
			byte[] rawData, byte[] iv, int timeout);


	byte[] deriveKey(CryptoPurpose cryptoPurpose, int index, int keyGroup, byte[] factor);

	/**
	 * Takes a byte count, a timeout in the given TimeUnit and termFields. It returns the bytes
	 * wrapped in a ReadResult that carries a ReadMode.
	 */
	ReadResult readData(int readLength, int timeout, TimeUnit tu, byte[] termFields);

	public byte[] decryptData(KeyIndexData kid,
							  CryptoOperation cryptoOperation, byte[] encryptData,
							  byte[] iv, int timeout);



	/**
	 * Takes all four framing settings at once: speed, data bits, parity and stop bits.
	 */
	void open(BaudRate baud, DataBits data, Parity parity, StopBits stopBit);

	void close();

	/**
	 * 发送指令，等待回复
	 *
	 * @param timeOutSec
	 *            超时时间
	 * @return 接收到的返回数据
	 */
	byte[] sendCommand(int timeOutSec, byte[] command);

	/**
	 * Returns nothing and reports completion through the supplied DeviceEventListener.
	 */
	public void inputPin(KeyIndexData kid,
			KeyDerivationScheme keyDerivationScheme,
			PinBlockFormat pinBlockFormat, String termIndex, int mode,
			byte[] data, boolean enabled, long timeout, TimeUnit timeUnit, int periodic,
			com.newland.mtype.event.DeviceEventListener pinInputFinishCallback);

	/**
	 * Unlike inputPin, this returns the PinInputFinishEvent directly to the caller.
	 */
	public PinInputFinishEvent startPinInput(KeyIndexData kid,
			KeyDerivationScheme keyDerivationScheme,
			PinBlockFormat pinBlockFormat, String pan, int pinMaxlen,
			byte[] data, boolean enabled, long timeout, TimeUnit timeUnit, int periodic);

	/**
	 * Takes a separate length along with the data array.
	 */
	public byte[] calculateMac(MacAlgorithm macAlgorithm,
			KeyIndexData kid, byte[] data, int length);
}
