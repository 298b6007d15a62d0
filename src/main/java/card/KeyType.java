/*
 * Enumerates key kinds: a generic key, enter, cancel, exit, and MAX.
 */
package card;

public enum KeyType {

    KEY,
    ENTER,
    CANCEL,
    EXIT,
    MAX
}
