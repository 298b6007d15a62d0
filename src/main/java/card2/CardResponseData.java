package card2;

import serializer.ByteArraySerializer;

import com.newland.mtypex.protocol.ProtocolField;
import com.newland.mtypex.protocol.ResponseMessage;

/**
 * Reply payload parsed by index. The single field holds up to 1024 raw bytes and is the reply
 * class for CardSlotDataRecord.
 */
@ResponseMessage
public class CardResponseData extends com.newland.mtypex.protocol.BaseResponse {
    // 响应数据
    @ProtocolField(name = "应答数据", index = 0, maxLength = 1024, serializer = ByteArraySerializer.class)
    private byte[] responseData;

    /**
     * 获取响应数据
     *
     * @return byte[]
     */
    public byte[] getResponseData() {
        // Returns the field itself, so changes made by the caller show up in this object.
        return responseData;
    }
}
