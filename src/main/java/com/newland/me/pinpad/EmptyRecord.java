package com.newland.me.pinpad;

import com.newland.mtypex.protocol.RecordBase;
import com.newland.mtypex.protocol.RecordType;

/**
 * Declares no fields. It is the reply type of EmptyRecordEntry, command 0x1D 0x0D.
 */
@RecordType
public class EmptyRecord extends RecordBase {
}
