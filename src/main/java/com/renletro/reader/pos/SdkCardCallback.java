/*
 * Receives the NfcCard from the search started by NewposCardReader.startSearch and notifies the
 * reader's callback only when the handle's c() returns true.
 */
package com.renletro.reader.pos;

import com.newpostech.sdk.nfc.NfcCardCallback;
import com.newpostech.sdk.nfc.NfcCard;

final class SdkCardCallback implements NfcCardCallback {

    final NewposCardReader reader;

    SdkCardCallback(NewposCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void a(NfcCard handle) {

        // Stored before the callback fires, so transceive works from inside onTagDiscovered.
        reader.sdkHandle = handle;

        reader.sdkHandle.b();

        if (reader.sdkHandle.c()) {

            if (reader.callback != null) {
                reader.callback.onTagDiscovered(null);
            }
        }
    }

}
