/*
 * Turns each reply of an asynchronous PIN entry that uses a non-FIXED key derivation scheme into a
 * PinInputFinishEvent. PinPadDevice creates this mapper in startPinInputAsync for the
 * PinEntryConfig request. Each reply is first passed through the pin pad's checkOutcome. The
 * result becomes an empty event, an ENTER or BACKSPACE key event, a PIN block event or an error
 * event. No exception escapes to the caller.
 */
package com.newland.me.keyinput;

import com.newland.me.crypto.FunctionKeyResult;
import com.newland.me.pinpad.PinEntryResult;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtypex.EventResultMapper;
import com.newland.mtypex.protocol.TransactionResult;

import crypto2.PinInputFinishEvent;
import crypto2.PinInputKey;

import app.util.HexUtil;

/**
 * Its only state is the pin pad, used for checkOutcome and for the logger.
 */
class DispersedPinCallback implements EventResultMapper {
    // Attribute-definitions ///////////////////////////////////////////////////////////////////////

    final PinPadDevice pinPad;

    // Construction ////////////////////////////////////////////////////////////////////////////////

    DispersedPinCallback(PinPadDevice pinPad) {
        this.pinPad = pinPad;
    }

    // Method-definitions //////////////////////////////////////////////////////////////////////////

    @Override
    public DeviceEvent convert(TransactionResult outcome) {
        return parseDispersedResult(outcome);
    }

    /**
     * Sorts the checked reply by type: null, FunctionKeyResult, or else PinEntryResult. A reply of
     * any other type fails the cast and is caught, producing an error event.
     */
    public PinInputFinishEvent parseDispersedResult(TransactionResult outcome) {
        PinInputFinishEvent payload;

        try {
            outcome = pinPad.checkOutcome(outcome);

            if (null == outcome) {
                // this event has no payload
                payload = new PinInputFinishEvent();
            }
            else if (outcome instanceof FunctionKeyResult) {
                // a notification has been received.
                FunctionKeyResult notification =
                        (FunctionKeyResult) outcome;

                // Only 0x0D and 0x0A map to keys; every other code is wrapped in a NativeException
                // and returned as an event, not thrown.
                if (notification.getFunctionKey() ==
                        0x0D) {
                    payload = new PinInputFinishEvent(
                            PinInputKey.ENTER);
                }
                else if (notification.getFunctionKey() ==
                        0x0A) {
                    payload = new PinInputFinishEvent(
                            PinInputKey.BACKSPACE);
                }
                else {
                    // Casting to byte keeps only the low 8 bits, so a key of 0x10D appears as 0x0D
                    // in the message.
                    device2.NativeException exception =
                            new device2.NativeException("unknown " +
                                    "notification type!" +
                                    HexUtil.toHex(
                                            new byte[]{(byte) notification
                                                    .getFunctionKey()}));

                    payload = new PinInputFinishEvent(
                            exception);
                }
            }
            else {
                // this is the case the method returned.
                PinEntryResult return_code =
                        (PinEntryResult) outcome;

                // return code 6: the user cancelled the input
                if (6 == return_code.getFunctionKey()) {
                    pinPad.logger.debug("user cancel input:return code:" +
                            return_code.getFunctionKey());
                    // A cancel yields the same empty event as a null reply, so the listener
                    // receives both in the same form.
                    payload = new PinInputFinishEvent();
                } else {
                    // Every other function key is taken as a completed entry holding PIN length,
                    // encrypted block and KSN.
                    payload = new PinInputFinishEvent(
                            return_code.getPinLength(),
                            return_code.getEncryptedPinBlock(),
                            return_code.getKsn());
                }
            }
            return payload;
        } catch (Exception e) {
            // Exceptions from checkOutcome or the casts reach the listener as the event's payload.
            payload = new PinInputFinishEvent(e);
            return payload;
        }

    }
}
