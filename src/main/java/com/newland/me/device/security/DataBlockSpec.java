package com.newland.me.device.security;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandDefinition;

@CommandDefinition(code = {(byte) 0xF1, 0x2}, response = DataBlock.class)
public class DataBlockSpec extends BaseListener {
}
