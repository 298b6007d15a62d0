/*
 * Reply type with no fields, named as the response of EmptyRecordEntry.
 */
package com.newland.me.pinpad;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionResponse;

@InstructionResponse
public class EmptyRecord extends AbstractResponse {
}
