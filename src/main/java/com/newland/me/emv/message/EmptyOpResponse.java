/*
 * Reply type for OpCommand; it declares no fields beyond AbstractResponse.
 */
package com.newland.me.emv.message;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

@InstructionResponse
public final class EmptyOpResponse extends AbstractResponse {
	//空响应
}
