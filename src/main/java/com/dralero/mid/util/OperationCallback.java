package com.dralero.mid.util;

/**
 * Callback of the long CardTerminal2 operations (MAC, decryption, secure messages).
 */
public interface OperationCallback {
}
