package com.newland.me.reader.param;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandSpec;

/**
 * Declares no request fields; the reply is parsed as ReaderParamBase.
 */
@CommandSpec(commandCode = { (byte) 0xd1, 0x02 }, responseClass = ReaderParamBase.class)
public class ReadModeParam extends BaseListener {

}
