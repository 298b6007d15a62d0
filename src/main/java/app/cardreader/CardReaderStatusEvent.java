/*
 * Adds a numeric status to the card-reader open event; only the int constructor sets the
 * PROCESSING state and a status.
 */
package app.cardreader;

public class CardReaderStatusEvent extends CardReaderOpenEvent {

	private int status;

	public CardReaderStatusEvent() {
		super();
	}
	
	public CardReaderStatusEvent(int status) {
		super("EVENT_OPEN_CARDREADER_FINISH", com.newland.mtype.event.ProcessState.PROCESSING, null);
		this.status = status;
	}

	public CardReaderStatusEvent(Throwable e) {
		super(e);
	}

	public CardReaderStatusEvent(CardReadResult result) {
		super(result);
	}
	
	/**
	 * 状态码
	 */
	public int getCode(){
		// Shifts the stored status down by 128, so a status of 130 gives a code of 2; events built
		// without a status give -128.
		return status - 128;
	}
}
