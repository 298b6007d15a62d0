/*
 * Declares loading by an Android Context and a String name, plus release; both calls can throw.
 */
package device;

import android.content.Context;

public interface ContextLoader {
    void release() throws Exception;

    void load(Context context, String name) throws Exception;
}
