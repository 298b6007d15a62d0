/*
 * Drives a contact smart card through static ICCardNative calls. open and close treat any non-zero
 * return code as a DeviceException, while reset and transceive strip a leading status byte from
 * the native reply. setSlot ignores its argument.
 */
package com.dralero.mid.imp.socketimp;

import com.dralero.dev_manager.ICCardNative;
import com.dralero.mid.exception.DeviceException;

import device.TagReader;

/**
 * description : 接触式智能卡接口
 */
class d extends BaseCardSocket implements TagReader {

    private ICCardNative cardNative = new ICCardNative();

    @Override
    public void setSlot(int slot) {

    }

    @Override
    public byte[] transceive(byte[] data) throws Exception {
        byte[] b = ICCardNative.operateCard(data);
        checkResponse(b);
        byte[] payload = null;
        // A reply whose first byte is 0 yields the remaining bytes, so {0x00, 0x90, 0x00} returns
        // {0x90, 0x00}. A null reply or any other first byte returns null.
        if (b != null && b[0] == 0) {
            payload = new byte[b.length - 1];
            System.arraycopy(b, 1, payload, 0, payload.length);
        }
        return payload;
    }

    @Override
    public byte getStatus() throws Exception {
        // The int card type is narrowed to its low 8 bits.
        return (byte) ICCardNative.detectCardType();
    }

    @Override
    public void close() throws Exception {
        int v = ICCardNative.devClose();
        if (v != 0) {
            throw new DeviceException();
        }
    }

    @Override
    public byte[] reset() throws Exception {
        byte[] b = ICCardNative.resetCard();
        checkResponse(b);
        byte[] payload = null;
        if (b != null && b[0] == 0) {
            payload = new byte[b.length - 1];
            System.arraycopy(b, 1, payload, 0, payload.length);
        }
        return payload;
    }

    public d() throws Exception {
    }

    @Override
    public void open() throws Exception {
        int v = ICCardNative.devOpen();
        if (v != 0) {
            throw new DeviceException();
        }
    }

    @Override
    public void halt() throws Exception {
        // Sends command 9 with no data. A null reply means success, and any reply is reported with
        // its first byte.
        byte[] b = ICCardNative.doCmdSync(9, null);
        if (b != null) {
            throw new DeviceException(3,
                    b[0]);
        }
    }
}
