package com.newland.me.file;

import com.newland.mtypex.protocol.DeviceResponse;
import com.newland.mtypex.protocol.Response;

/**
 * 新建文件响应。
 *
 */
@Response
public class CreateFileResponse extends DeviceResponse {

}
