package com.newland.me.emv.message;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.ResponseEntity;

/**
 * Reply to OpCommand, with no fields to read.
 */
@ResponseEntity
public final class EmptyOpResponse extends AbstractResponse {
	//空响应
}
