package printer;

/**
 * Use in {@link PrinterDriver#setPrintOptions(FontCharset, PrintAxis, FontScale)}
 *
 */
public enum FontCharset {
    /**
     * Chosen on each setPrintOptions call, together with one axis and one scale.
     */
    CHINESE,
    WESTERN
}
