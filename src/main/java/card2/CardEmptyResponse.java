package card2;

import com.newland.mtypex.protocol.ResponseMessage;

/**
 * Reply with no fields, used where the answer carries no data, such as for CardSlotTypeRecord.
 */
@ResponseMessage
public class CardEmptyResponse extends com.newland.mtypex.protocol.BaseResponse {

}
