package api;

/**
 * The dot-matrix (lattice) printer: text is laid out on a page that submitPrint prints.
 */
public interface LatticePrinter extends BasePrinter {

    void printText(String text, TextAlign align, TextSize size, TextStyle style);

    void submitPrint();
}
