/*
 * Reports the end of opening the card reader as a process event named
 * EVENT_OPEN_CARDREADER_FINISH. The constructor chosen sets the state: no argument gives
 * USER_CANCELED, a result gives SUCCESS, and a Throwable gives FAILED.
 */
package app.cardreader;

public class CardReaderOpenEvent extends com.newland.mtype.event.ProcessEvent {
    /**
     * Only the CardReadResult constructor sets this field, so getResult returns null after a
     * cancel, a failure or the custom-state constructor.
     */
    private CardReadResult result;

    public CardReaderOpenEvent() {
        super("EVENT_OPEN_CARDREADER_FINISH", com.newland.mtype.event.ProcessState.USER_CANCELED, null);
    }

    public CardReaderOpenEvent(CardReadResult result) {
        super("EVENT_OPEN_CARDREADER_FINISH", com.newland.mtype.event.ProcessState.SUCCESS, null);
        this.result = result;
    }

    public CardReaderOpenEvent(String eventName, com.newland.mtype.event.ProcessState eventType, Throwable t) {
        super(eventName, eventType, t);
    }

    public CardReaderOpenEvent(Throwable e) {
        super("EVENT_OPEN_CARDREADER_FINISH", com.newland.mtype.event.ProcessState.FAILED, e);
    }

    public CardReadResult getResult() {
        return result;
    }
}
