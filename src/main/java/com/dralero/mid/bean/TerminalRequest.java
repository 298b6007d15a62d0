package com.dralero.mid.bean;

/**
 * A request CardTerminal.encodeRequest encodes.
 */
public class TerminalRequest {
}
