package printer;

/**
 * Use in {@link PrinterDriver#setPrintOptions(FontCharset, PrintAxis, FontScale)}
 *
 */
public enum FontScale {
	/**
	 * Only two scale steps exist, and each setPrintOptions call passes one.
	 */
	NORMAL,
	DOUBLE
}
