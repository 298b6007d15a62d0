/*
 * Reply to the 0x1a 0x18 public key load, holding only a two-byte code that ResponseStatusCodec
 * decodes to PkResultCode, with no check value.
 */
package com.newland.me.crypto;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;
import crypto2.PkResultCode;

/**
 * 应答数据
 *
 */
@InstructionResponse
public class ResponseStatusData extends AbstractResponse {

	/**
	 * 应答码
	 */
	@InstructionField(name = "应答码", index = 0, maxLength = 2, minLength = 2, serializer = ResponseStatusCodec.class)
	private PkResultCode responseStatus;

	public PkResultCode getResponseStatus(){
		return this.responseStatus;
	}
}
