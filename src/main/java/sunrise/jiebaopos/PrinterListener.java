/*
 * Logs POS printer errors, info events and cursor moves under the owning PosNfcReader's log tag,
 * and changes no state.
 */
package sunrise.jiebaopos;

import android.util.Log;

import com.pos.sdk.printer.Printer;
import com.pos.sdk.printer.PrinterEventListener;

class PrinterListener implements PrinterEventListener {
    final PosNfcReader owner;

    PrinterListener(PosNfcReader posNfcReader) {
        this.owner = posNfcReader;
    }

    @Override
    public void onPrinterError(final Printer printer, final int what, final int extra) {
        // Codes 1 and 2 share the no-paper message. Other codes are logged by number, and extra is
        // never logged for errors.
        if (what == 1 || what == 2) {
            Log.e(owner.logTag, "PRINTER_ERROR: PRINTER_ERROR_NO_PAPER");
        } else {
            Log.e(owner.logTag, "PRINTER_ERROR: " + what);
        }
    }

    @Override
    public void onPrinterInfo(final Printer printer, final int what, final int extra) {
        Log.i(owner.logTag, "onInfo: what= " + what + ", extra= " + extra);
    }

    @Override
    public void onCursorChanged(final Printer printer, final int curPosX, final int curPosY, final int lastPosX, final int lastPosY) {
        Log.d(owner.logTag, "onCursorChanged: x= " + curPosX + ", y= " + curPosY + ", lastX= " + lastPosX + ", lastY=" + lastPosY);
    }
}
