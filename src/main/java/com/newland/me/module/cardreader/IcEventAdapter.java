/*
 * Maps the TransactionResult of searchCardByAids to a CardReaderStatusEvent. Two outcome kinds are
 * accepted: a CardStatusResponse becomes a status event, and an OpenCardResponse becomes a result
 * event and updates the owner's readerTypes2. Exceptions are returned inside the event instead of
 * being thrown.
 */
package com.newland.me.module.cardreader;

import app.cardreader.CardReaderStatusEvent;

import cardsearch.CardStatusResponse;
import com.newland.me.reader.param.OpenCardResponse;

import com.newland.mtype.event.DeviceEvent;
import com.newland.mtypex.EventResultMapper;
import com.newland.mtypex.protocol.TransactionResult;

class IcEventAdapter implements EventResultMapper {
    final CardReaderDevice owner;

    IcEventAdapter(CardReaderDevice cardReaderDevice) {
        this.owner = cardReaderDevice;
    }

    @Override
    public DeviceEvent convert(TransactionResult TransactionResult) {
        return convertEvent(TransactionResult);
    }

    public CardReaderStatusEvent convertEvent(TransactionResult TransactionResult) {
        try {
            TransactionResult checkOutcome = this.owner.checkOutcome(TransactionResult);
            if (checkOutcome == null) {
                return new CardReaderStatusEvent();
            }
            // A status reply is checked first and leaves readerTypes2 untouched.
            if (checkOutcome instanceof CardStatusResponse) {
                return new CardReaderStatusEvent(((CardStatusResponse) checkOutcome).getStatus());
            }
            // Any other non-null outcome must be an OpenCardResponse, or the cast fails and the
            // catch wraps the error.
            OpenCardResponse searchCardResponse = (OpenCardResponse) checkOutcome;
            this.owner.readerTypes2 = searchCardResponse.getReaderTypes();
            return new CardReaderStatusEvent(searchCardResponse.buildOpenCardResult());
        } catch (Exception e) {
            return new CardReaderStatusEvent(e);
        }
    }
}
