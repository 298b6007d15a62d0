// Stand-in for the terminal's printer service ("dralero_device_printer"), reached by
// com.dralero.dev.printer.PrinterService. Raw text is "printed" onto a paper log on the service's
// own thread, like a service process; each job reports its printer status afterwards (0, or
// PrinterException.OUT_OF_PAPER_FLAG when the test has taken the paper out). While the test has
// marked it dead, raw text fails as a binder call to a dead service does (DeadObjectException).
package com.dralero.service;

import android.graphics.Bitmap;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.dralero.dev.error.PrinterException;
import com.dralero.dev.printer.PrinterStateListener;
import com.dralero.dev.printer.PrinterStateListenerStub;
import com.dralero.dev.printer.PrinterStub;
import com.pos.service.RemoteBinder;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DevicePrinterHost extends PrinterStub {
    private final ByteArrayOutputStream paper = new ByteArrayOutputStream();
    private final ExecutorService printThread = Executors.newSingleThreadExecutor();
    public volatile boolean outOfPaper;
    public volatile boolean dead;
    private volatile int density;

    public synchronized byte[] getPaper() {
        return paper.toByteArray();
    }

    @Override
    public int getStatus() {
        return outOfPaper ? PrinterException.OUT_OF_PAPER_FLAG : 0;
    }

    @Override
    public void printRawText(byte[] data, PrinterStateListener callback) throws RemoteException {
        if (dead) {
            throw new DeadObjectException();
        }
        print(data, callback);
    }

    @Override
    public void printRawTextWithLines(byte[] content, int linesSpacing, PrinterStateListener callback) {
        print(content, callback);
    }

    /** A bitmap prints as one raster line per pixel row (its width in bytes, all dots set). */
    @Override
    public void printBitmapWithAlign(Bitmap bmp, int align, PrinterStateListener callback) {
        print(new byte[bmp.getWidth() * bmp.getHeight() / 8], callback);
    }

    @Override
    public void printBitmapWithMode(Bitmap bitmap, int mode, PrinterStateListener callback) {
        printBitmapWithAlign(bitmap, mode, callback);
    }

    @Override
    public void setPrintDensity(int level) {
        density = level;
    }

    private void print(byte[] data, PrinterStateListener callback) {
        PrinterStateListener remote = PrinterStateListenerStub.asInterface(new RemoteBinder(callback.asBinder()));
        printThread.execute(() -> {
            int status = getStatus();
            if (status == 0) {
                synchronized (this) {
                    paper.write(data, 0, data.length);
                }
            }
            try {
                remote.onStateChanged(status, status == 0 ? "ok" : "out of paper");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        });
    }
}
