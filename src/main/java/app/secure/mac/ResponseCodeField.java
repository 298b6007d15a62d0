/*
 * Holds the reply named by MacSecureRecord's command annotation: one two-byte code at index 0,
 * decoded by DataFieldSpec into the PrintResult that getResponseCode returns.
 */
package app.secure.mac;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import printer.PrintResult;

@InstructionResponse
public class ResponseCodeField extends com.newland.mtypex.protocol.AbstractResponse {
    @InstructionField(name = "应答码", index = 0, maxLength = 2, minLength = 2, serializer = DataFieldSpec.class)
    private PrintResult responseCode;

    public PrintResult getResponseCode() {
        return responseCode;
    }
}
