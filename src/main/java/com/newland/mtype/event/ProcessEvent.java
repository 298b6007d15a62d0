package com.newland.mtype.event;

/**
 * An event that tells how a process ended (or that it is still running).
 */
public class ProcessEvent extends AbstractEvent {

    private final ProcessState state;
    private final Throwable exception;

    public ProcessEvent(String eventName, ProcessState state, Throwable exception) {
        this(null, eventName, state, exception);
    }

    public ProcessEvent(Object source, String eventName, ProcessState state, Throwable exception) {
        super(source, eventName);
        this.state = state;
        this.exception = exception;
    }

    public ProcessState getState() {
        return state;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccess() {
        return state == ProcessState.SUCCESS;
    }

    public boolean isFailed() {
        return state == ProcessState.FAILED;
    }

    public boolean isUserCanceled() {
        return state == ProcessState.USER_CANCELED;
    }

    public boolean isProcessing() {
        return state == ProcessState.PROCESSING;
    }
}
