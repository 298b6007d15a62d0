package com.pos.sdk.printer;

/**
 * Printer events: errors (1 and 2 = out of paper), information, and print cursor moves.
 */
public interface PrinterEventListener {
    void onPrinterError(Printer printer, int what, int extra);

    void onPrinterInfo(Printer printer, int what, int extra);

    void onCursorChanged(Printer printer, int curPosX, int curPosY, int lastPosX, int lastPosY);
}
