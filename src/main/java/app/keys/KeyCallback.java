package app.keys;

/**
 * Security module that also tells the terminal how a key download ended.
 */
public interface KeyCallback extends KeyDevice {

    void onKeyFailed();

    void onKeyStored();

    void onKeyCleared();
}
