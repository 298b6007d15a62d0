/*
 * Turns each reply of an asynchronous, listener-based PIN entry into a PinInputSourceEvent. The
 * entry uses a non-FIXED key derivation scheme and can also end by card. PinPadDevice creates this
 * mapper in startPinInputWithKeypad and passes it to runAsyncWithTimeout along with a
 * PinEntryConfig request. Each reply first goes through the pin pad's checkOutcome. The checked
 * value is then sorted by type: nothing, a key notification, or a final PinEntryResult. Any
 * exception along the way comes back as an error event rather than being thrown.
 */
package com.newland.me.keyinput;

import com.newland.me.module.cardreader.CardReaderDevice;
import com.newland.me.crypto.FunctionKeyResult;
import com.newland.me.pinpad.PinEntryResult;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtypex.EventResultMapper;
import com.newland.mtypex.protocol.TransactionResult;

import device2.DeviceType;

import crypto2.PinInputKey;
import crypto2.PinInputSource;
import crypto2.PinInputSourceEvent;

import app.util.HexUtil;

/**
 * Keeps no state of its own beyond the owning pin pad, whose checkOutcome, logger and terminal it
 * relies on.
 */
class DispersedCardPinCallback implements EventResultMapper {
    // Attribute-definitions ///////////////////////////////////////////////////////////////////////

    final PinPadDevice pinPad;

    DispersedCardPinCallback(PinPadDevice pinPad) {
        this.pinPad = pinPad;
    }

    @Override
    public DeviceEvent convert(TransactionResult outcome) {
        return parseDispersedCardResult(outcome);
    }

    /**
     * Classifies first by reply type, then by function key. A checked reply that is neither null
     * nor a FunctionKeyResult is cast to PinEntryResult; if it is some other type, the cast throws
     * and the catch returns an error event.
     */
    public PinInputSourceEvent parseDispersedCardResult(
            TransactionResult outcome) {
        PinInputSourceEvent payload;

        try {
            outcome = pinPad.checkOutcome(outcome);

            if (null == outcome) {
                // this event has no payload
                payload = new PinInputSourceEvent();
            }
            else if (outcome instanceof FunctionKeyResult) {
                // a notification has been received.
                FunctionKeyResult notification =
                        (FunctionKeyResult) outcome;

                // Only 0x0D and 0x0A map to keys. Any other notification code still yields exactly
                // one event, carrying a NativeException instead of a key.
                if (notification.getFunctionKey() ==
                        0x0D) {
                    payload = new PinInputSourceEvent(
                            PinInputKey.ENTER);
                }
                else if (notification.getFunctionKey() ==
                        0x0A) {
                    payload = new PinInputSourceEvent(
                            PinInputKey.BACKSPACE);
                }
                else {
                    // The key is narrowed to a byte, so only its low 8 bits reach the message; a
                    // key of 0x10D fails both tests above but is printed as the byte 0x0D.
                    device2.NativeException exception =
                            new device2.NativeException("unknown " +
                                    "notification type!" +
                                    HexUtil.toHex(
                                            new byte[]{(byte) notification
                                                    .getFunctionKey()}));

                    payload = new PinInputSourceEvent(
                            exception);
                }
            }
            else {
                // this is the case the method returned.
                PinEntryResult return_code =
                        (PinEntryResult) outcome;

                // return codes: 6 user cancelled, 11 card swiped, 12 IC card inserted
                if (6 == return_code.getFunctionKey()) {
                    pinPad.logger.debug("user cancel input:return code:" +
                            return_code.getFunctionKey());
                    payload = new PinInputSourceEvent();
                } else if (11 == return_code.getFunctionKey()) {
                    // Card events carry -1 in place of a PIN length and null for block and KSN.
                    payload = new PinInputSourceEvent(
                            PinInputSource.SWIPCARD, -1, null, null);
                } else if (12 == return_code.getFunctionKey()) {
                    // The ICCARD event is built before the reader lookup. If findDevice returns
                    // null or a non-CardReaderDevice, the resulting exception is caught and an
                    // error event replaces it.
                    payload = new PinInputSourceEvent(
                            PinInputSource.ICCARD, -1, null, null);
                    // change the card reader type;
                    CardReaderDevice cardReader = (CardReaderDevice) pinPad
                            .getTerminal().
                                    findDevice(DeviceType.COMMON_CARDREADER);
                    // Replaces the common card reader's reader types with the IC card reader
                    // alone.
                    cardReader.setReaderTypes(new DeviceType[]{
                            DeviceType.COMMON_ICCARDREADER
                    });
                } else {
                    // Every function key other than 6, 11 and 12 counts as a finished entry and
                    // carries the PIN length, encrypted PIN block and KSN.
                    payload = new PinInputSourceEvent(
                            return_code.getPinLength(),
                            return_code.getEncryptedPinBlock(),
                            return_code.getKsn());
                }
            }
            return payload;
        } catch (Exception e) {
            // Failures from checkOutcome, the casts or the reader lookup reach the listener as an
            // event payload instead of an exception.
            payload = new PinInputSourceEvent(e);
            return payload;
        }
    }
}
