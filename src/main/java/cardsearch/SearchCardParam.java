package cardsearch;

import com.newland.me.reader.param.CardReaderParam;
import com.newland.me.reader.param.OpenCardResponse;
import com.newland.mtypex.protocol.InstructionCommand;

import device2.DeviceType;
import search.SearchAid;

/**
 * Opens the card readers like {@link CardReaderParam}, with the device reporting its progress.
 */
@InstructionCommand(code = {(byte) 0xd1, 0x01}, response = OpenCardResponse.class, intermediateResponse = CardStatusResponse.class)
public class SearchCardParam extends CardReaderParam {

    public SearchCardParam(String displays, DeviceType[] readers, boolean swipe, boolean keyDown, int timeout) {
        super(displays, readers, null, swipe, keyDown, timeout);
    }

    public SearchCardParam(String displays, DeviceType[] readers, boolean swipe, SearchAid[] aids, int timeout) {
        super(displays, readers, null, swipe, false, timeout);
    }
}
