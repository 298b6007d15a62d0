/*
 * Empty reply to SetTimeRequest; it declares no fields of its own.
 */
package com.newland.me.update;

import com.newland.mtypex.protocol.InstructionResponse;
import com.newland.mtypex.protocol.AbstractResponse;

@InstructionResponse
public class SetTimeResponse extends AbstractResponse {

}
