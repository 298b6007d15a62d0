/*
 * Converts the final result of startMagneticReading into a KeyboardReadingEvent. After
 * checkOutcome, a null outcome gives an empty event, and a KeyPressResult gives an event flagged
 * true with its decimal value. Any other packet is cast to KeyPressByteResult.
 */
package com.newland.me.pinpad.keyboard;

import com.newland.me.display.KeyPressByteResult;
import com.newland.me.display.KeyPressResult;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtypex.EventResultMapper;
import com.newland.mtypex.protocol.TransactionResult;

import reader.KeyboardReadingEvent;

/**
 * 默认键盘事件返回封装类
 */
class KeyboardSecondResultConverter implements EventResultMapper {

    final KeyboardDevice device;

    KeyboardSecondResultConverter(KeyboardDevice device) {
        this.device = device;
    }

    @Override
    public DeviceEvent convert(TransactionResult transactionResult) {
        return toReadingEvent(transactionResult);
    }

    public KeyboardReadingEvent toReadingEvent(TransactionResult transactionResult) {
        KeyboardReadingEvent event = null;
        try {
            TransactionResult packet = device.checkOutcome(transactionResult);

            if (packet == null) {
                event = new KeyboardReadingEvent();
            } else {
                if (packet instanceof KeyPressResult) {
                    KeyPressResult keyPressResult = (KeyPressResult) packet;
                    event = new KeyboardReadingEvent(true, keyPressResult.getDecimalValue());
                } else {
                    KeyPressByteResult keyPressByteResult = (KeyPressByteResult) packet;
                    // Function key 6 counts as cancelling and gives an empty event; any other key
                    // gives an event flagged false with the decimal value.
                    if (6 == keyPressByteResult.getFunctionKey()) {
                        event = new KeyboardReadingEvent();
                    } else {
                        event = new KeyboardReadingEvent(false,keyPressByteResult.getDecimalValue());
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions from checkOutcome or a failed cast come back inside the event instead of
            // propagating.
            event = new KeyboardReadingEvent(e);
        }
        return event;
    }

}
