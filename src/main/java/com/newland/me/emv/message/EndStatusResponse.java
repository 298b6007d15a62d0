package com.newland.me.emv.message;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.ResponseEntity;

/**
 * Reply to EndStatus. It carries no fields.
 */
@ResponseEntity
public final class EndStatusResponse extends AbstractResponse {

}
