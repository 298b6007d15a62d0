/*
 * Ends an EMV transaction with instruction {0x1C, 0x07}, sending a one-byte end status followed by
 * the kernel vendor identifier.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ByteSerializer;

@InstructionCommand(code = {0x1C, 0x07}, response = EndTransactionResponse.class)
public class EndTransactionRequest extends BaseListener {

	@InstructionField(name = "结束状态", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
	private byte status;

	@InstructionField(name = "标识", index = 1, maxLength = 1, minLength = 1, serializer = IdentifierTypeCodec.class)
	private KernelVendor identifier;

	public EndTransactionRequest(KernelVendor identifier, byte status) {
		this.status = status;
		this.identifier = identifier;
	}

	// Turns the flag into a status byte: normal gives 0, anything else gives 1. The other
	// constructor takes any byte as it is.
	public EndTransactionRequest(KernelVendor identifier, boolean normal) {
		status = (byte) (normal ? 0 : 1);
		this.identifier = identifier;
	}
}
