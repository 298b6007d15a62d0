package cardsearch;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import com.newland.mtypex.protocol.IntermediateResponse;

import serializer.FixedLengthIntegerSerializer;

/**
 * Progress of a card search (for instance a card that was swiped badly and must be swiped again).
 */
@InstructionResponse
public class CardStatusResponse extends IntermediateResponse {

    @InstructionField(name = "status", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int status;

    public int getStatus() {
        return status;
    }
}
