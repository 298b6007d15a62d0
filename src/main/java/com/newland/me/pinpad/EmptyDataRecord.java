package com.newland.me.pinpad;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

/**
 * 空记录
 */
@InstructionResponse
public class EmptyDataRecord extends AbstractResponse {
}
