package app.keys;

/**
 * Kind of cipher of a key or an authentication.
 */
public enum CipherType {
    SYMMETRIC, ASYMMETRIC
}
