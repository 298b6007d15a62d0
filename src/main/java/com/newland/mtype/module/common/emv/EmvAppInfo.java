/*
 * Holds one application entry that can be changed freely: a label, a priority, an enabled flag,
 * raw data bytes, a position, and two crypto2 values kept as tagClass and capabilities. Every
 * setter assigns its field directly, and every getter returns the same object, with no checks and
 * no copies. An instance is what EmvManager.registerApplication accepts.
 */
package com.newland.mtype.module.common.emv;

import crypto2.KeyDerivationScheme;
import crypto2.KeyIndexData;

public class EmvAppInfo {
	private String label;
	private int priority;
	private KeyDerivationScheme tagClass;
	private byte[] data;
	private boolean enabled;
	/**
	 * Starts at -1 rather than the int default of 0, so an entry whose setPosition was never
	 * called reads differently from one placed at 0.
	 */
	private int position = -1;
	private KeyIndexData capabilities;

	public String getLabel() {
	    return label;
	}

	public int getPriority() {
	    return priority;
	}

	public KeyDerivationScheme getTagClass() {
	    return tagClass;
	}

	/**
	 * Returns the stored array itself, so a caller that edits it changes this entry.
	 */
	public byte[] getData() {
	    return data;
	}

	public int getPosition() {
	    return position;
	}

	public KeyIndexData getCapabilities() {
	    return capabilities;
	}

	public boolean getEnabled() {
	    return enabled;
	}

	public void setLabel(String label) {
	    this.label = label;
	}

	public void setEnabled(boolean enabled) {
	    this.enabled = enabled;
	}

	public void setPriority(int priority) {
	    this.priority = priority;
	}

	public void setTagClass(KeyDerivationScheme scheme) {
	    this.tagClass = scheme;
	}

	public void setData(byte[] data) {
	    this.data = data;
	}

	public void setPosition(int position) {
	    this.position = position;
	}

	public void setCapabilities(KeyIndexData data) {
	    this.capabilities = data;
	}
}
