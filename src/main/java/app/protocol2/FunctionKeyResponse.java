/*
 * Intermediate reply carrying a single one-byte function key. WorkingKeyRequest names it as its
 * intermediate response, alongside its final PinEncryptResponse.
 */
package app.protocol2;

import com.newland.mtypex.protocol.IntermediateResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import serializer.FixedLengthIntegerSerializer;

/**
 * Function key response.
 */
@InstructionResponse
public class FunctionKeyResponse extends IntermediateResponse {

    @InstructionField(name = "\u8fd4\u56de\u7684\u529f\u80fd\u952e", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int functionKey;

    public int getFunctionKey() {
        return functionKey;
    }
}
