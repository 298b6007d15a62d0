package com.newland.me.pinpad;

import com.newland.mtypex.protocol.RecordBase;
import com.newland.mtypex.protocol.RecordType;

/**
 * 空记录
 */
@RecordType
public class EmptyDataRecord extends RecordBase {
}
