/*
 * Validates in two steps when a card is detected: owner.readIntField(imsi) must return 1, then
 * owner.readStringField(smsNumber), parsed as an int, must also be 1. Either failure reports "-1"
 * and stops; passing both reports "0".
 */
package sunrise.jiebaopos;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

class ValidateTagCallback implements NfcAdapter.ReaderCallback {
    final PosNfcReader owner;
    final String imsi;
    final String smsNumber;

    ValidateTagCallback(PosNfcReader posNfcReader, String imsi, String smsNumber) {
        this.owner = posNfcReader;
        this.imsi = imsi;
        this.smsNumber = smsNumber;
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        String response;
        int readStatus = owner.readIntField(imsi);
        if (readStatus != 1) {
            response = "-1";
            owner.listener.onResult(response);
            return;
        }
        // parseInt throws NumberFormatException for a non-numeric reply, and nothing here catches
        // it.
        readStatus = Integer.parseInt(owner.readStringField(smsNumber));
        if (readStatus != 1) {
            response = "-1";
            owner.listener.onResult(response);
            return;
        }
        response = "0";
        owner.listener.onResult(response);
    }
}
