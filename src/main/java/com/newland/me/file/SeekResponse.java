package com.newland.me.file;

import com.newland.mtypex.protocol.DeviceResponse;
import com.newland.mtypex.protocol.Response;

/**
 * 偏移操作响应。
 *
 */
@Response
public class SeekResponse extends DeviceResponse {

}
