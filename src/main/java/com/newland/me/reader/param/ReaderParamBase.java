/*
 * Response type with no fields, used as the reply of ReadModeParam.
 */
package com.newland.me.reader.param;

import com.newland.mtypex.protocol.InstructionResponse;
import com.newland.mtypex.protocol.AbstractResponse;

@InstructionResponse
public class ReaderParamBase extends AbstractResponse {
	

}
