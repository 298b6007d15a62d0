/*
 * Mutable holder of reader device details; the constructor sets a 16-byte buffer, type 0x06 and
 * fixed model and version strings, leaving mode at 0.
 */
package idcard;

public class DeviceInfo {
	public byte mode;
	public byte[] buffer;
	public String model;
	public String hardwareVersion;
	public String firmwareVersion;
	public byte type;

	public DeviceInfo() {
		this.buffer = new byte[16];
		this.type = (byte) 0x06;
		this.model = "SR-10000-011";
		this.hardwareVersion = "2.0";
		this.firmwareVersion = "2.0";
	}
}
