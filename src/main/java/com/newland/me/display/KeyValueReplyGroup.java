package com.newland.me.display;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandSpec;

/**
 * Command -79/1 has no request fields. It is answered with KeyValueReply.
 */
@CommandSpec(code = {-79, 1}, response = KeyValueReply.class)
public class KeyValueReplyGroup extends BaseListener {
}
