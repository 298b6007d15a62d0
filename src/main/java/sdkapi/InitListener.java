package sdkapi;

/**
 * Connection events of the SDK, delivered on the main thread.
 */
public interface InitListener {

    void onConnected();

    void onDisconnected();

    void onError(String message);
}
