/*
 * Asks the device for its disk usage with instruction {0xC1, 0x0B}; the request carries no fields.
 */
package com.newland.me.file;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;

@InstructionCommand(code = { (byte) 0xC1, 0x0B }, response = DiskSpaceResponse.class)
public class DiskSpaceRequest extends BaseListener {

}
