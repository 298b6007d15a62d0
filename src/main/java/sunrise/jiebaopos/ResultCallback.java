/*
 * One-method listener that receives a single result string.
 */
package sunrise.jiebaopos;

public interface ResultCallback {
    void onResult(String result);
}
