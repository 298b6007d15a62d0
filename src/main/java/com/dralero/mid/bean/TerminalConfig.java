package com.dralero.mid.bean;

/**
 * The configuration CardTerminal.configure takes.
 */
public class TerminalConfig {
}
