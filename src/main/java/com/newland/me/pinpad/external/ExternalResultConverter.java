/*
 * Turns the final result of an asynchronous PIN entry from inputPin into a PinInputFinishEvent for
 * the listener. The result first passes through the device's checkOutcome. A null outcome gives an
 * empty event, and a FunctionKeyResponse maps 13 to ENTER, 10 to BACKSPACE and any other code to
 * an event carrying a NativeException. Any other packet is read as a PinEncryptResponse, where
 * function key 6 gives an empty event and otherwise the encrypted PIN is carried.
 */
package com.newland.me.pinpad.external;

import com.newland.mtype.event.DeviceEvent;
import com.newland.mtypex.EventResultMapper;
import com.newland.mtypex.protocol.TransactionResult;

import crypto2.PinInputFinishEvent;
import crypto2.PinInputKey;
import device2.NativeException;
import app.protocol2.FunctionKeyResponse;
import app.protocol2.PinEncryptResponse;
import app.util.HexUtil;

/**
 * 外设密码键盘事件返回封装类
 */
class ExternalResultConverter implements EventResultMapper {

    /**
     * Used both for checkOutcome and for its package-visible log field.
     */
    final ExternalPinpadDevice device;

    ExternalResultConverter(ExternalPinpadDevice device) {
        this.device = device;
    }

    @Override
    public DeviceEvent convert(TransactionResult transactionResult) {
        return toPinInputEvent(transactionResult);
    }

    public PinInputFinishEvent toPinInputEvent(TransactionResult transactionResult) {
        PinInputFinishEvent event = null;
        try {
            TransactionResult packet = device.checkOutcome(transactionResult);

            if (packet == null) {
                event = new PinInputFinishEvent();
            } else {
                if (packet instanceof FunctionKeyResponse) {
                    //如果是功能按键
                    FunctionKeyResponse keyResponse = (FunctionKeyResponse) packet;
                    if (keyResponse.getFunctionKey() == 13) {
                        event = new PinInputFinishEvent(PinInputKey.ENTER);
                    } else if (keyResponse.getFunctionKey() == 10) {
                        event = new PinInputFinishEvent(PinInputKey.BACKSPACE);
                    } else {
                        // The unknown code is narrowed to one byte and hex-encoded into the
                        // exception message.
                        NativeException nativeException = new NativeException("unknown notification type!" + HexUtil.toHex(new byte[]{(byte) keyResponse.getFunctionKey()}));
                        event = new PinInputFinishEvent(nativeException);
                    }
                } else {
                    //如果不是功能按键
                    PinEncryptResponse pinEncryptResponse = (PinEncryptResponse) packet;
                    if (6 == pinEncryptResponse.getFunctionKey()) {
                        device.log.debug("user cancel input:return code:"
                                + pinEncryptResponse.getFunctionKey());
                        event = new PinInputFinishEvent();
                    } else {
                        event = new PinInputFinishEvent(pinEncryptResponse.getEncryptedPinLength(), pinEncryptResponse.getPinCiphertext(), null);
                    }
                }
            }
        } catch (Exception e) {
            // Any Exception, including a failed cast or one thrown by checkOutcome, is returned
            // inside the event instead of being thrown to the caller.
            event = new PinInputFinishEvent(e);
        }
        return event;
    }

}
