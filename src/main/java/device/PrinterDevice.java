/*
 * Declares a printer contract: open and close, raw and text output, several Bitmap print variants,
 * a barcode call, font, style, alignment and density setters, and feed. Every method may throw a
 * checked Exception.
 */
package device;

import android.graphics.Bitmap;

public interface PrinterDevice {
    int FORMAT_A = 0x41;
    int FORMAT_B = 0x42;
    int FORMAT_C = 0x43;
    int FORMAT_D = 0x44;
    int FORMAT_E = 0x45;
    int FORMAT_F = 0x46;
    int FORMAT_G = 0x47;
    int FORMAT_H = 0x48;
    int FORMAT_I = 0x49;

    void feed() throws Exception;
    void writeRaw(byte[] data) throws Exception;
    void printText(byte[] text) throws Exception;
    /**
     * printBitmap, printImage, drawBitmap, printBitmapWithDither and printBitmapScaled all take an
     * android.graphics.Bitmap and differ only in their extra int, boolean or position arguments.
     */
    void printBitmap(Bitmap bitmap, int mode) throws Exception;
    void printImage(Bitmap image) throws Exception;
    void drawBitmap(int x, int y, int width, Bitmap image) throws Exception;
    /**
     * type, width, height and mode are four int arguments in a row, so only position keeps them in
     * order.
     */
    void printBarcode(int type, int width, int height, int mode, String data) throws Exception;
    void printData(byte[] data, byte[] params) throws Exception;
    void setFont(byte[] fontId) throws Exception;
    void setStyle(byte[] style, byte[] params) throws Exception;
    void setAlign(byte[] align) throws Exception;
    void printBitmapWithDither(Bitmap bitmap, boolean dither) throws Exception;
    void printBitmapScaled(Bitmap bitmap, int scale) throws Exception;
    void setDensity(int density) throws Exception;
    void close() throws Exception;
    void open() throws Exception;
}
