// part C stand-in for the WeiPOS terminal's printer service (service_print / service_lattice_print; the device's
// service, not served). It lays the text out on a page of 32 columns (58 mm paper); submitPrint, or an image (printed
// at once), puts the page on the paper, which a test reads with paper(). Only the package that registered may print.
// Results are printer status codes: 3 the printer is fine (the page is printed), 1 out of paper (a test's
// setPaperOut; the page waits), 0 an error.
package com.renletro.print;

import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public class PrintServiceStub extends Binder implements IPrintService {
    private static final int COLUMNS = 32;
    private static final int LARGE = 2;

    private final StringBuilder page = new StringBuilder();
    private final StringBuilder paper = new StringBuilder();
    private String owner;
    private boolean paperOut;
    private PrintCallbackStub callback;

    public static IPrintService asInterface(IBinder binder) {
        return binder instanceof IPrintService ? (IPrintService) binder : null;
    }

    /** All that was printed so far. */
    public String paper() {
        return paper.toString();
    }

    /** Takes the paper out of the printer (true) or puts it back. */
    public void setPaperOut(boolean out) {
        paperOut = out;
    }

    @Override
    public void register(String packageName) {
        owner = packageName;
    }

    @Override
    public void setCallback(PrintCallbackStub callback) {
        this.callback = callback;
    }

    @Override
    public void printImage(byte[] data, int align) throws RemoteException {
        // An image is printed at once, with the text laid out before it.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        layOut("[image " + bounds.outWidth + "x" + bounds.outHeight + "]", align, COLUMNS);
        submitPrint();
    }

    @Override
    public void printText(String text, int align, int size, int style, int reserved) {
        // Large characters are twice as wide, so a line holds half as many.
        int columns = size == LARGE ? COLUMNS / 2 : COLUMNS;
        for (String line : text.split("\n", -1)) {
            do {
                int end = Math.min(columns, line.length());
                layOut(line.substring(0, end), align, columns);
                line = line.substring(end);
            } while (!line.isEmpty());
        }
    }

    @Override
    public void submitPrint() throws RemoteException {
        if (owner == null) {
            answer(0, "打印机未注册");
            return;
        }
        if (paperOut) {
            answer(1, "打印机缺纸");
            return;
        }
        paper.append(page);
        page.setLength(0);
        answer(3, "打印机正常");
    }

    private void layOut(String line, int align, int columns) {
        // align: 0 left, 1 centre, 2 right
        int pad = align == 0 ? 0 : (columns - line.length()) / (align == 1 ? 2 : 1);
        for (int i = 0; i < pad; i++) {
            page.append(' ');
        }
        page.append(line).append('\n');
    }

    private void answer(int result, String text) throws RemoteException {
        if (callback != null) {
            callback.onResult(result, text);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
