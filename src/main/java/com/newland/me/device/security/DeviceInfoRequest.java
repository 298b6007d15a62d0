package com.newland.me.device.security;

import com.newland.mtype.log.Logger;
import com.newland.mtype.log.LoggerFactory;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionEntity;

/**
 * 设备信息请求
 */
@InstructionEntity(code = {(byte) 0xf1, (byte) 0x01},
        response = DeviceInfo.class)
public class DeviceInfoRequest extends BaseListener {
    // No payload fields: the request is the f1 01 code alone, and DeviceInfo decodes the answer.
    private static Logger logger = LoggerFactory.getLogger(DeviceInfoRequest.class);

}
