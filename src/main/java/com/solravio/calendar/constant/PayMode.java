/*
 * Two payment orderings with no code or label attached, so they are told apart only by constant
 * name or ordinal.
 */
package com.solravio.calendar.constant;

public enum PayMode {
    PAY_FIRST, PAY_AGAIN //先发后付，先付后发
}
