package com.dralero.mid.bean;

/**
 * The result CardTerminal.readResult returns.
 */
public class ReadResult {
}
