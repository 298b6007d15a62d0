package com.newland.me.file;

import com.newland.mtypex.protocol.DeviceResponse;
import com.newland.mtypex.protocol.Response;

/**
 * 关闭文件响应。
 *
 */
@Response
public class CloseFileResponse extends DeviceResponse {

}
