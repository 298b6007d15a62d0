package com.newland.me.emv;

import com.newland.mtypex.protocol.DeviceResponse;
import com.newland.mtypex.protocol.Response;

/**
 * Declares no fields of its own beyond DeviceResponse.
 */
@Response
public final class EndTransactionResponse extends DeviceResponse {

}
