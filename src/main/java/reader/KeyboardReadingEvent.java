/*
 * Finish event for keyboard reading whose constructor picks the ProcessState: no arguments gives
 * USER_CANCELED, a Throwable gives FAILED with that reason, and data gives PROCESSING when isPin
 * is true, otherwise SUCCESS. The data lands in only the matching field, so the other getter
 * returns null.
 */
package reader;

import com.newland.mtype.event.ProcessState;
import com.newland.mtype.event.ProcessEvent;

public class KeyboardReadingEvent extends ProcessEvent {

	private Object processingData;
	private Object finishedData;

	public KeyboardReadingEvent() {
		super("EVENT_KEYBOARD_READING_FINISH", ProcessState.USER_CANCELED, null);
	}

	public KeyboardReadingEvent(Throwable reason) {
		super("EVENT_KEYBOARD_READING_FINISH", ProcessState.FAILED, reason);
	}

	public KeyboardReadingEvent(boolean isPin, Object data) {
		super("EVENT_KEYBOARD_READING_FINISH", isPin ? ProcessState.PROCESSING
				: ProcessState.SUCCESS, null);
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
