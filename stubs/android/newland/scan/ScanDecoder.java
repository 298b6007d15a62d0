/*
 * Stand-in for the barcode decoder service of the Android POS device (platform API, not
 * available off the device). A decode session starts with start(); read() blocks until a code is
 * put in front of the scanner (present(), called by a test or a demo) or the session stops.
 */
package android.newland.scan;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ScanDecoder {

    private static final BlockingQueue<String> CODES = new LinkedBlockingQueue<>();
    private static final String STOP = "\u0000stop";

    private volatile boolean running;
    private volatile long timeoutMillis;

    public ScanDecoder(Context context) {
    }

    /** Puts a barcode in front of the scanner. */
    public static void present(String code) {
        CODES.add(code);
    }

    /**
     * Starts decoding.
     *
     * @return 1 when the session started, 0 when one is already running
     */
    public int start(int mode, int timeoutMillis, int count, boolean continuous) {
        if (running) {
            return 0;
        }
        this.timeoutMillis = timeoutMillis;
        running = true;
        return 1;
    }

    /**
     * The next decoder output: "S" and the decoded code, or null when the session stopped or
     * timed out.
     */
    public Object read() throws InterruptedException {
        if (!running) {
            return null;
        }
        String code = timeoutMillis > 0 ? CODES.poll(timeoutMillis, TimeUnit.MILLISECONDS) : CODES.take();
        if (code == null || STOP.equals(code)) {
            return null;
        }
        return "S" + code;
    }

    public void stop() {
        if (running) {
            running = false;
            CODES.add(STOP);
        }
    }
}
