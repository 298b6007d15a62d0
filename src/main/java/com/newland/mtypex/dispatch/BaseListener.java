/*
 * Empty abstract base that only marks subclasses as DeviceRequest types.
 */
package com.newland.mtypex.dispatch;

import com.newland.mtypex.protocol.DeviceRequest;

public abstract class BaseListener implements DeviceRequest {

}
