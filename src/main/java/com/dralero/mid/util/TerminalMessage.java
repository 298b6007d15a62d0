package com.dralero.mid.util;

/**
 * Message filled by CardTerminal.poll.
 */
public interface TerminalMessage {
}
