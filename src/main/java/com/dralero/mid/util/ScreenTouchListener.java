package com.dralero.mid.util;

/**
 * Listener registered with a ListenerRegistry (screen touch events).
 */
public interface ScreenTouchListener {
}
