package api;

/**
 * Result of a print job; result 0 is a failure and text tells why.
 */
public interface PrintListener {

    void onResult(int result, String text);
}
