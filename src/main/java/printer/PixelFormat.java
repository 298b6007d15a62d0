/*
 * Lists the two pixel formats taken by PrinterDriver.setPixelFormat.
 */
package printer;

public enum PixelFormat {
	PIX_24,
	PIX_16
}
