package com.newland.mtypex.dispatch;

/**
 * Told once when the thing it listens to is closed.
 */
public interface CloseListener {
    void close();
}
