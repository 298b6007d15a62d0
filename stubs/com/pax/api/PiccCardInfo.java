// part C stand-in for the PAX POS SDK's detected-card info (named PiccCardInfo by its role; the code had an obfuscated name; not served).
// Field a is the card type ('B' for an identity card).
package com.pax.api;

public class PiccCardInfo {
    public final char a;

    public PiccCardInfo(char type) {
        this.a = type;
    }
}
