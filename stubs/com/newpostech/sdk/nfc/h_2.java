// part C stand-in for the Newpos NFC SDK's card callback (obfuscated name h_2; not served).
package com.newpostech.sdk.nfc;

public interface h_2 {
    void a(l_2 handle);
}
