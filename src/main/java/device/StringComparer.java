/*
 * Declares comparing two Strings to an int and an int-returning clear, both throwing checked
 * Exception.
 */
package device;

public interface StringComparer {
    int clear() throws Exception;
    int compare(String left, String right) throws Exception;
}
