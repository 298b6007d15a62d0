package api;

/**
 * The terminal's receipt printer.
 */
public interface Printer extends BasePrinter {
}
