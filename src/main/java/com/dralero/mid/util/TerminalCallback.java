package com.dralero.mid.util;

/**
 * Callback of the CardTerminal calls execute, setCallback and register.
 */
public interface TerminalCallback {
}
