/*
 * Maps the TransactionResult of CardReaderDevice.searchCardAsync to a CardReaderOpenEvent and
 * copies the reported reader types into the owner's readerTypes2. Errors come back as an event
 * carrying the exception instead of being thrown.
 */
package com.newland.me.module.cardreader;

import app.cardreader.CardReaderOpenEvent;

import com.newland.me.reader.param.OpenCardResponse;

import com.newland.mtype.event.DeviceEvent;
import com.newland.mtypex.EventResultMapper;
import com.newland.mtypex.protocol.TransactionResult;

class ReaderEventAdapter implements EventResultMapper {
    final CardReaderDevice owner;

    ReaderEventAdapter(CardReaderDevice cardReaderDevice) {
        this.owner = cardReaderDevice;
    }

    @Override
    public DeviceEvent convert(TransactionResult TransactionResult) {
        return convertEvent(TransactionResult);
    }

    public CardReaderOpenEvent convertEvent(TransactionResult TransactionResult) {
        try {
            TransactionResult checkOutcome = this.owner.checkOutcome(TransactionResult);
            // A null checked outcome gives an event with no result and leaves readerTypes2
            // unchanged.
            if (checkOutcome == null) {
                return new CardReaderOpenEvent();
            }
            // Any non-null outcome must be an OpenCardResponse. Anything else fails the cast and
            // is wrapped by the catch.
            OpenCardResponse searchCardResponse = (OpenCardResponse) checkOutcome;
            this.owner.readerTypes2 = searchCardResponse.getReaderTypes();
            return new CardReaderOpenEvent(searchCardResponse.buildOpenCardResult());
        } catch (Exception e) {
            return new CardReaderOpenEvent(e);
        }
    }
}
