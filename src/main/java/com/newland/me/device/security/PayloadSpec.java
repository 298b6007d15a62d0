package com.newland.me.device.security;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.ResponseDefinition;

@ResponseDefinition
public class PayloadSpec extends AbstractResponse {
}
