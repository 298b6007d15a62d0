/*
 * Sends instruction 0x1C 0x01, the same code CapkCommand uses, with a caller-chosen op code and
 * parameter block. The reply is the field-less EmptyOpResponse.
 */
package com.newland.me.emv.message;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;

@InstructionCommand(code = {0x1C, 0x01}, response = EmptyOpResponse.class)
public class OpCommand extends BaseListener {
	private static final int OP_QUERY = 0x01;
	private static final int OP_REPLACE = 0x02;
	private static final int OP_APPEND = 0x03;

	/**操作码*/
	@InstructionField(name = "操作码", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
	private int opCode;


	/**参数*/
	@InstructionField(name = "参数", index = 1, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] param;



	// Accepts any int as the op code, and FixedLengthIntegerSerializer writes it into a one-byte
	// field.
	public OpCommand(int opCode,byte[] param){
		this.opCode = opCode;
		this.param = param;
	}
}
