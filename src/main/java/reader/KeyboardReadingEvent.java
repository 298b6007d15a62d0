package reader;

import com.newland.mtype.event.b_2;
import com.newland.mtype.event.c_2;

public class KeyboardReadingEvent extends c_2 {

	private Object processingData;
	private Object finishedData;

	public KeyboardReadingEvent() {
		super("EVENT_KEYBOARD_READING_FINISH", b_2.USER_CANCELED, null);
	}

	public KeyboardReadingEvent(Throwable reason) {
		super("EVENT_KEYBOARD_READING_FINISH", b_2.FAILED, reason);
	}

	public KeyboardReadingEvent(boolean isPin, Object data) {
		super("EVENT_KEYBOARD_READING_FINISH", isPin ? b_2.PROCESSING
				: b_2.SUCCESS, null);
		if (isPin) {
			this.processingData = data;
		} else {
			this.finishedData = data;
		}
	}

	public Object getProcessingData() {
		return processingData;
	}

	public Object getFinishedData() {
		return finishedData;
	}

}
