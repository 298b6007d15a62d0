/*
 * Shared base for the three PSAM card exceptions, which differ only in device id and description
 * text.
 */
package com.dralero.dev.error;

public abstract class PsamException  extends DeviceIndicationException {

	private static final long serialVersionUID = 4074573249719771027L;

	protected PsamException(byte deviceId, short errorCode) {
        super(deviceId, errorCode);
    }

}
