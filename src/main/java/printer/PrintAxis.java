package printer;

/**
 *  Use in {@link PrinterDriver#setPrintOptions(FontCharset, PrintAxis, FontScale)}
 */
public enum PrintAxis {
	/**
	 * setPrintOptions takes a single axis, so each call picks one.
	 */
	WIDTH,
	HEIGHT
}
