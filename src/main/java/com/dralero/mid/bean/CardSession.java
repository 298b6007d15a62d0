package com.dralero.mid.bean;

/**
 * The card session a ReceiptPrinter prints a receipt for.
 */
public class CardSession {
}
