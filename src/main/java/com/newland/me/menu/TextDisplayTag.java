package com.newland.me.menu;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.ResponseType;

@ResponseType
public class TextDisplayTag extends AbstractResponse {

}
