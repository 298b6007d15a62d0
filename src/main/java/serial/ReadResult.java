/*
 * Pairs the byte array from a serial readData call with a ReadMode. The data is fixed at
 * construction, while the mode can be changed later.
 */
package serial;

public class ReadResult {

	public ReadResult(ReadMode mode, byte[] data) {
		this.mode = mode;
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}

	public ReadMode getMode() {
		return mode;
	}

	public void setMode(ReadMode mode) {
		this.mode = mode;
	}

	private ReadMode mode;

	private byte[] data;
}
