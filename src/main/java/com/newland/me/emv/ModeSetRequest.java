package com.newland.me.emv;

import com.newland.mtype.module.common.emv.DataRecordType;
import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.Command;
import com.newland.mtypex.protocol.Field;

/**
 * The mode byte comes first and the kernel vendor second. The reply is read as a raw
 * ReturnDataResponse.
 */
@Command(code = {0x1C, 0x09}, response = ReturnDataResponse.class)
public class ModeSetRequest extends BaseListener {
	/**
	 * 模式
	 */
	@Field(label = "模式", index = 0, size = 1, fixedSize = 1, serializer = ModeTypeAdapter.class)
	private DataRecordType mode;

	@Field(label = "标识", index = 1, size = 1, fixedSize = 1, serializer = IdentifierTypeCodec.class)
	private KernelVendor identifier;

	public ModeSetRequest(DataRecordType mode, KernelVendor identifier) {
		super();
		this.mode = mode;
		this.identifier = identifier;
	}
}
