/*
 * Mask constants stored in each ModelConfig of SecurityParam's model table.
 */
package com.newland.me.reader.param;

final class ReaderMasks {
	public static final int MASK_ALL = 0xff;
	public static final int FLAG_FIRST = 0x01;
	public static final int FLAG_SECOND = 0x02;

	private ReaderMasks() {
	}
}
