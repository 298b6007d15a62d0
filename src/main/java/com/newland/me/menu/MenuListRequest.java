package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandDef;

@CommandDef(code = {(byte) 0xA1, (byte) 0x01}, responseClass = MenuListTagDef.class)
public class MenuListRequest extends BaseListener {
}
