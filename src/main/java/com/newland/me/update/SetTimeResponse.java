package com.newland.me.update;

import com.newland.mtypex.message.Message;
import com.newland.mtypex.message.MessageBase;

/**
 * No fields; it carries only the outcome of SetTimeRequest.
 */
@Message
public class SetTimeResponse extends MessageBase {

}
