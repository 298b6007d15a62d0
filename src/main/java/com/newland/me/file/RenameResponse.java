package com.newland.me.file;

import com.newland.mtypex.protocol.DeviceResponse;
import com.newland.mtypex.protocol.Response;

/**
 * 文件重命名响应。
 *
 */
@Response
public class RenameResponse extends DeviceResponse {

}
