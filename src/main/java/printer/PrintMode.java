/*
 * Feed modes passed to PrinterDriver.setFeed: by line or by step.
 */
package printer;

public enum PrintMode {
	BY_LINE,
	BY_STEP
}
