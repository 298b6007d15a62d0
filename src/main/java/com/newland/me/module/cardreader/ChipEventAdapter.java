/*
 * Maps the TransactionResult of BaseCardReaderDevice's async search to a CardReaderOpenEvent and
 * stores the reported reader types on the owner. A failure is returned as an event carrying the
 * exception instead of being thrown to the dispatcher.
 */
package com.newland.me.module.cardreader;

import app.cardreader.CardReaderOpenEvent;

import com.newland.me.reader.param.OpenCardResponse;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtypex.EventResultMapper;
import com.newland.mtypex.protocol.TransactionResult;

class ChipEventAdapter implements EventResultMapper {
    final BaseCardReaderDevice owner;

    ChipEventAdapter(BaseCardReaderDevice baseCardReaderDevice) {
        this.owner = baseCardReaderDevice;
    }

    @Override
    public DeviceEvent convert(TransactionResult TransactionResult) {
        return convertEvent(TransactionResult);
    }

    public CardReaderOpenEvent convertEvent(TransactionResult TransactionResult) {
        try {
            // checkOutcome belongs to the owner's module base. A null outcome yields an event with
            // no result.
            TransactionResult checkOutcome = this.owner.checkOutcome(TransactionResult);
            if (checkOutcome == null) {
                return new CardReaderOpenEvent();
            }
            // Any non-null outcome must be an OpenCardResponse. A ClassCastException, or an
            // exception from checkOutcome, falls through to the catch and becomes an error event.
            OpenCardResponse openCardResponse = (OpenCardResponse) checkOutcome;
            this.owner.readerTypes = openCardResponse.getReaderTypes();
            return new CardReaderOpenEvent(openCardResponse.buildOpenCardResult());
        } catch (Exception e) {
            return new CardReaderOpenEvent(e);
        }
    }
}
