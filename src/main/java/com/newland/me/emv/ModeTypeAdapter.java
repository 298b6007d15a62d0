/*
 * Writes a DataRecordType as one byte, using the two one-byte codes passed to TypeCodecBase.
 */
package com.newland.me.emv;

import codec.TypeCodecBase;
import com.newland.mtype.module.common.emv.DataRecordType;

public class ModeTypeAdapter extends TypeCodecBase {
	public ModeTypeAdapter() {
		super(DataRecordType.class, new byte[][]{{1}, {2}});
	}
}
