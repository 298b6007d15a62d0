/*
 * Swaps the base reader's card search for the device's simple search request and adds card
 * selection, while transmit, key and block calls come unchanged from BaseCardReader.
 */
package app.reader;

import card.CardSession;
import rfcard.RFCardType;
import card.SimpleCardReader;

import com.newland.me.card.message.CardSearchSimpleRequest;
import com.newland.me.card.message.CardSearchSimpleResponse;
import com.newland.me.card.message.CardSelectRequest;
import com.newland.me.card.message.CardSelectResponse;
import com.newland.mtypex.DeviceSession;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 这里是非接设备的具体实现模块。
 *
 */

public class RfCardReader extends BaseCardReader implements SimpleCardReader {
	
	public RfCardReader(DeviceSession deviceSession) {
		super(deviceSession);
	}
	/**
	 * Keeps the base timing rule of a host wait of searchTimeout + 3 seconds; the reply's type,
	 * serial and ATQA form the session.
	 */
	@Override
	public CardSession searchCardWithDisplay(RFCardType cardType, int searchTimeout,String cardSearchingDisplay) {
		// The prompt text is not sent with the simple search request.
		CardSearchSimpleRequest simpleRequest = new CardSearchSimpleRequest(cardType, searchTimeout);
		CardSearchSimpleResponse simpleResponse = super.runWithTimeout(simpleRequest, searchTimeout + 3, TimeUnit.SECONDS);
		Objects.requireNonNull(simpleResponse, "response is null!");
		return new CardSession(simpleResponse.getCardType(), simpleResponse.getSerialNumber(), simpleResponse.getAtqa());
	}
	/**
	 * Same body as the base method, so both search entry points end in the simple search above.
	 */
	@Override
	public CardSession searchCard(RFCardType cardType, int searchTimeout) {
		return searchCardWithDisplay(cardType, searchTimeout, null);
	}

	/**
	 * Uses run without an explicit timeout, and the session gets a null ATQA since only type and
	 * serial are taken from the select reply.
	 */
	@Override
	public CardSession selectCard() {
		CardSelectRequest selectRequest = new CardSelectRequest();
		CardSelectResponse selectResponse = run(selectRequest);

		Objects.requireNonNull(selectResponse, "response is null!");
		return new CardSession(selectResponse.getCardType(), selectResponse.getSerialNumber(), null);
	}
}
