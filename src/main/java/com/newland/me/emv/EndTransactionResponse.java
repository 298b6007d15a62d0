/*
 * Reply to the end-transaction instruction; it has no fields of its own.
 */
package com.newland.me.emv;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

@InstructionResponse
public final class EndTransactionResponse extends AbstractResponse {

}
