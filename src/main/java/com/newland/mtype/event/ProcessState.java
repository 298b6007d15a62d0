package com.newland.mtype.event;

/**
 * State of a running process reported by a {@link ProcessEvent}.
 */
public enum ProcessState {
    SUCCESS,
    FAILED,
    USER_CANCELED,
    PROCESSING
}
