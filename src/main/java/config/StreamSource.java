/*
 * Opens an input stream lazily: the first getStream call asks the subclass's openStream using the
 * stored context, and later calls reuse that stream. The field is never cleared, so after close
 * getStream returns the same closed stream.
 */
package config;

import android.content.Context;

import java.io.InputStream;

@Deprecated
public abstract class StreamSource {
    private final Context context;
    private InputStream stream;

    public StreamSource(Context context) {
        this.context = context;
    }

    public abstract InputStream openStream(Context context);

    public InputStream getStream() {
        if (this.stream == null) {
            this.stream = this.openStream(this.context);
        }

        return this.stream;
    }

    public final void close() {
        com.huawei.agconnect.config.impl.Utils.closeQuietly(this.stream);
    }
}
