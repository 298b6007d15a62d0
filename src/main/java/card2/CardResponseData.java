/*
 * Carries the reply to the 0xE1 0x05 slot-data command as one byte array of at most 1024 bytes at
 * field index 0.
 */
package card2;

import serializer.ByteArraySerializer;

import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;

@InstructionResponse
public class CardResponseData extends com.newland.mtypex.protocol.AbstractResponse {
    // 响应数据
    @InstructionField(name = "应答数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
    private byte[] responseData;

    /**
     * 获取响应数据
     *
     * @return byte[]
     */
    public byte[] getResponseData() {
        // Returns the stored array itself, not a copy.
        return responseData;
    }
}
