/*
 * Sets a data record mode with instruction {0x1C, 0x09}. It sends the mode as one byte through
 * ModeTypeAdapter, then the kernel vendor identifier; ReturnDataResponse holds the raw reply.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.DataRecordType;
import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;

@InstructionCommand(code = {0x1C, 0x09}, response = ReturnDataResponse.class)
public class ModeSetRequest extends BaseListener {
	/**
	 * 模式
	 */
	@InstructionField(name = "模式", index = 0, maxLength = 1, minLength = 1, serializer = ModeTypeAdapter.class)
	private DataRecordType mode;

	@InstructionField(name = "标识", index = 1, maxLength = 1, minLength = 1, serializer = IdentifierTypeCodec.class)
	private KernelVendor identifier;

	// Fields go out in index order, mode first, whatever the order of the constructor arguments.
	public ModeSetRequest(DataRecordType mode, KernelVendor identifier) {
		super();
		this.mode = mode;
		this.identifier = identifier;
	}
}
