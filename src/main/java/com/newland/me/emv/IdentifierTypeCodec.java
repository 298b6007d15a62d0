/*
 * Writes a KernelVendor as one byte, using the three one-byte codes passed to TypeCodecBase.
 */
package com.newland.me.emv;

import codec.TypeCodecBase;
import com.newland.mtype.module.common.emv.KernelVendor;

public class IdentifierTypeCodec extends TypeCodecBase {
	public IdentifierTypeCodec() {
		super(KernelVendor.class, new byte[][]{{0},{1},{2}});
	}
}
