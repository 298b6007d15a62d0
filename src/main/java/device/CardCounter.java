/*
 * Declares seven no-argument int getters, each of which may throw a checked Exception.
 */
package device;

public interface CardCounter {
    int getFree() throws Exception;
    int getUsed() throws Exception;
    int getMax() throws Exception;
    int getMin() throws Exception;
    int getRetries() throws Exception;
    int getErrors() throws Exception;
    int getTotal() throws Exception;
}
