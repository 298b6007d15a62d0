package com.newland.me.update;

import com.newland.mtypex.message.MessageBase;

/**
 * 行为指示响应
 */
public class BehaviorResponse2 extends MessageBase {

}
