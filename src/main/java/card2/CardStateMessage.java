package card2;

import com.newland.mtypex.protocol.CommandMessage;
import com.newland.mtypex.dispatch.BaseListener;

/**
 * Command with no fields: only the code 0xE1 0x01 is sent. The reply lists one state byte per
 * position.
 */
@CommandMessage(code = {(byte) 0xE1, 0x01}, responseClass = CardStateResponse.class)
public class CardStateMessage extends BaseListener {

}
