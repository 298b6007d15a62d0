/*
 * Every instance passes the same code, -107, to DeviceRuntimeException; only the message and the
 * optional cause differ.
 */
package com.newland.mtype.module.common.emv;

import device2.DeviceRuntimeException;

public class EmvException extends DeviceRuntimeException {

    private static final long serialVersionUID = -8492655873479448851L;

    public EmvException(String message) {
        super(-107, message);
    }

    public EmvException(String message, Throwable cause) {
        super(-107, message, cause);
    }
}
