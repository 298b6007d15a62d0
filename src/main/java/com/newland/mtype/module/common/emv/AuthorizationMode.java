package com.newland.mtype.module.common.emv;

/**
 * Held in EmvTransactionData.authMode, a field with no EmvTag binding.
 */
public enum AuthorizationMode {

    OFFLINE,        // 脱机
    OFFLINE_ONLY,   // 仅允许脱机
    ONLINE,         // 联机
    EC_ONLINE       // 电子钱包联机
}
