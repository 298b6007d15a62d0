/*
 * Response type with no fields, used as the reply of BeepParam.
 */
package com.newland.me.swipe.config;

import com.newland.mtypex.protocol.InstructionResponse;
import com.newland.mtypex.protocol.AbstractResponse;

@InstructionResponse
public class DeviceParamBase extends AbstractResponse {

}
