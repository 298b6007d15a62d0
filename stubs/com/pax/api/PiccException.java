// part C stand-in for the PAX POS SDK's PICC exception (named PiccException by its role; the code had an obfuscated name; the SDK is not served by any registry). Field a is the error code.
package com.pax.api;

public class PiccException extends Exception {
    public final int a;

    public PiccException(int errCode) {
        super("PICC error " + errCode);
        this.a = errCode;
    }
}
