package api;

/**
 * What every printer of the terminal does: report results to a listener and print an image.
 */
public interface BasePrinter {

    void registerListener(PrintListener listener);

    void printImage(byte[] data, ImageAlign align);
}
