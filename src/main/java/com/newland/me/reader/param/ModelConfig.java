/*
 * Holds a reader mask, an algorithm id and optional extra flags; SecurityParam reads the id and
 * flags from its model table.
 */
package com.newland.me.reader.param;

class ModelConfig {
	int algorithmId;
	int extraFlags = 0;
	private int mask;

	public ModelConfig(int mask,int algorithmIdentifier) {
		this.mask = mask;
		this.algorithmId = algorithmIdentifier;
	}
	
	public ModelConfig(int mask,int algorithmIdentifier, int extraFlags) {
		this(mask,algorithmIdentifier);
		this.extraFlags = extraFlags;
	}
}
