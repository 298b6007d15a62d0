/*
 * A single-method callback that receives an int code and a byte[] payload; SmartCardDevice passes
 * one to its file and record calls.
 */
package device;

public interface DataCallback {
    void onData(int code, byte[] payload);
}
