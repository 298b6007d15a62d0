/*
 * Reply type with no fields for the payload-free 0xA1/10 command.
 */
package com.newland.me.menu;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

@InstructionResponse
public class EmptyTagDef extends AbstractResponse {

}
