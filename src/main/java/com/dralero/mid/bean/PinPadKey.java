package com.dralero.mid.bean;

/**
 * A key of a PinPadDevice: the key, or its type, that the key operations act on.
 */
public class PinPadKey {
}
