/*
 * Four session states: not initialised, prepared, busy and closed.
 */
package com.newland.mtypex.dispatch;

public enum SessionState {
	NOT_INIT,
	PREPARED,
	BUSY,
	CLOSED;
}
