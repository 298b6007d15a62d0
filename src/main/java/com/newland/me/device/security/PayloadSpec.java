/*
 * Reply type for ChannelFlag; it declares no fields of its own.
 */
package com.newland.me.device.security;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

@InstructionResponse
public class PayloadSpec extends AbstractResponse {
}
