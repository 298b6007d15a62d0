/*
 * Selects which stored block EmvManager.getDataBlock returns: the reversal data or the TC data.
 */
package com.newland.mtype.module.common.emv;

public enum DataRecordType {
    REVERSAL_DATA,
    TC_DATA
}
