package app.keys;

/**
 * Key used by a device authentication.
 */
public enum KeyType {
    ECB_TDES, PUBLIC_KEY, PRIVATE_KEY
}
