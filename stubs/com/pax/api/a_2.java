// part C stand-in for the PAX POS SDK's PICC exception (obfuscated name a_2 as the code imports
// it; the SDK is not served by any registry). Field a is the error code.
package com.pax.api;

public class a_2 extends Exception {
    public final int a;

    public a_2(int errCode) {
        super("PICC error " + errCode);
        this.a = errCode;
    }
}
