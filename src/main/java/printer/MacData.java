/*
 * Bundles the MAC type, key index data and bytes that PrinterDriver's transmit methods take as a
 * single argument.
 */
package printer;

import crypto2.KeyIndexData;

public class MacData {

	private KeyIndexData key;
	private MacType macType;
	private byte[] data;

	public MacData(MacType macType, KeyIndexData key, byte[] data) {
		this.key = key;
		this.macType = macType;
		this.data = data;
	}
	
	/**
	 * Each call returns a new MAC_NONE instance with a null key and null data.
	 */
	public final static MacData empty() {
		return new MacData(MacType.MAC_NONE, null, null);
	}
	
	public MacType getMacType() {
		return macType;
	}
	
	public byte[] getData() {
		return data;
	}

    public KeyIndexData getKey() {
        return key;
    }
}
