package com.dralero.mid.bean;

/**
 * The unit of work CardTerminal.execute runs.
 */
public class EnvelopeUnit {
}
