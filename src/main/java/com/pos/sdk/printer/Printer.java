package com.pos.sdk.printer;

/**
 * The printer that PrinterEventListener callbacks report on.
 */
public class Printer {
}
