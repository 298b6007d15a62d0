package com.newland.me.swipe.config;

import com.newland.mtypex.protocol.AuthChecker;
import com.newland.mtypex.protocol.AbstractResponse;

/**
 * Empty response type for device parameter commands; declares no fields.
 */
@AuthChecker
public class DeviceParamBase extends AbstractResponse {

}
