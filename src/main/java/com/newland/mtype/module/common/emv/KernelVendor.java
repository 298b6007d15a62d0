/*
 * Lists the kernel variants that EmvManager.setVendor chooses among: one general variant and two
 * named ones.
 */
package com.newland.mtype.module.common.emv;

public enum KernelVendor {
    GENERAL,
    CHINAUMS,
    LAKALA
}
