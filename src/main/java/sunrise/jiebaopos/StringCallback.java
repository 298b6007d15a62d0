/*
 * Single-method listener through which a string result is delivered.
 */
package sunrise.jiebaopos;

public interface StringCallback {
    void onResult(String result);
}
