/*
 * Declares command -79, 1 with no request fields, answered by KeyValueReply.
 */
package com.newland.me.display;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;

@InstructionCommand(code = {-79, 1}, response = KeyValueReply.class)
public class KeyValueReplyGroup extends BaseListener {
}
