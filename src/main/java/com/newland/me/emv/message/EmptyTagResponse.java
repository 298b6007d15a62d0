/*
 * Reply type for TagWriteCommand, with no fields of its own.
 */
package com.newland.me.emv.message;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

@InstructionResponse
public final class EmptyTagResponse extends AbstractResponse {
}
