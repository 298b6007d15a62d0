package device;

/**
 * Callback for the start of a read, integer progress, the finish, and errors, which arrive as a
 * Throwable.
 */
public interface ReadListener {

    void onStart();

    void onProgress(int progress);

    void onFinished();

    void onError(Throwable t);
}
