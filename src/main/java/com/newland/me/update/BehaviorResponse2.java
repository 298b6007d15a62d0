package com.newland.me.update;

import com.newland.mtypex.protocol.AbstractResponse;

/**
 * 行为指示响应
 */
public class BehaviorResponse2 extends AbstractResponse {

}
