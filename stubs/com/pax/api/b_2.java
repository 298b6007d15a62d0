// part C stand-in for the PAX POS SDK's detected-card info (obfuscated name b_2; not served).
// Field a is the card type ('B' for an identity card).
package com.pax.api;

public class b_2 {
    public final char a;

    public b_2(char type) {
        this.a = type;
    }
}
