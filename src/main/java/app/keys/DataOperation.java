package app.keys;

/**
 * What a device authentication does with the data: make it or check it.
 */
public enum DataOperation {
    CHECK_DATA, MAKE_DATA
}
