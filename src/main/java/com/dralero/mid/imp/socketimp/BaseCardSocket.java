package com.dralero.mid.imp.socketimp;

import com.dralero.mid.exception.DeviceException;

/**
 * Base of the card slot implementations: slot selection, halt, the command timeout and the check
 * of a device reply.
 */
abstract class BaseCardSocket {
    protected int timeout;

    public abstract void setSlot(int slot);

    public abstract void halt() throws Exception;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * The slots answer only through transceive and reset; there is nothing to receive on its own.
     */
    public byte[] receive() throws Exception {
        throw new DeviceException();
    }

    /**
     * A missing reply means the device did not answer.
     */
    protected void checkResponse(byte[] reply) throws DeviceException {
        if (reply == null) {
            throw new DeviceException();
        }
    }
}
