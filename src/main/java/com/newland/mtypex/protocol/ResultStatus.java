package com.newland.mtypex.protocol;

/**
 * Outcome of one request sent to the device.
 */
public enum ResultStatus {
    SUCCESS,
    FAILED,
    USER_CANCELED,
    TIMEOUT
}
