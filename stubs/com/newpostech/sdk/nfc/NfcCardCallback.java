// part C stand-in for the Newpos NFC SDK's card callback (named NfcCardCallback by its role; the code had an obfuscated name; not served).
package com.newpostech.sdk.nfc;

public interface NfcCardCallback {
    void a(NfcCard handle);
}
