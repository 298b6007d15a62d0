/*
 * Device information command f1 01, which declares no fields to send; its reply is decoded as
 * DeviceInfo.
 */
package com.newland.me.device.security;

import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;

/**
 * 设备信息请求
 */
@InstructionCommand(code = {(byte) 0xf1, (byte) 0x01},
        response = DeviceInfo.class)
public class DeviceInfoRequest extends BaseListener {
    private static DeviceLogger logger = DeviceLoggerFactory.getLogger(DeviceInfoRequest.class);

}
