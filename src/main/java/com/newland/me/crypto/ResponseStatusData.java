package com.newland.me.crypto;

import com.newland.mtypex.protocol.FieldInfo;
import com.newland.mtypex.protocol.ResponseBase;
import com.newland.mtypex.protocol.ResponseMessage;
import crypto2.PkResultCode;

/**
 * 应答数据
 *
 */
@ResponseMessage
public class ResponseStatusData extends ResponseBase {

	/**
	 * 应答码
	 */
	@FieldInfo(name = "应答码", index = 0, maxLength = 2, minLength = 2, serializer = ResponseStatusCodec.class)
	private PkResultCode responseStatus;

	/**
	 * This is the response's only field. Unlike ResponseCodeData, it carries no check value.
	 */
	public PkResultCode getResponseStatus(){
		return this.responseStatus;
	}
}
