/*
 * Requests the time under command 0x1d 0x05 with no fields; the reply decodes into TimeInfo.
 */
package com.newland.me.update;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;

@InstructionCommand(code = {0x1d, 0x05}, response = TimeInfo.class)
public class GetTimeRequest extends BaseListener {

    public GetTimeRequest() {

    }
}
