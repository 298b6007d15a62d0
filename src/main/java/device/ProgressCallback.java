/*
 * A single-method callback that receives an int code and byte[] data; most KeyManager calls take
 * one.
 */
package device;

public interface ProgressCallback {
    void onProgress(int code, byte[] data);
}
