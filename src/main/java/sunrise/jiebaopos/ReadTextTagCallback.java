/*
 * Holds an input string and, when a card is detected, reports owner.readStringField(input)
 * unchanged to owner.listener; the Tag is unused.
 */
package sunrise.jiebaopos;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

class ReadTextTagCallback implements NfcAdapter.ReaderCallback {
    final PosNfcReader owner;
    final String input;

    ReadTextTagCallback(PosNfcReader posNfcReader, String inputString) {
        this.owner = posNfcReader;
        this.input = inputString;
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        String response = owner.readStringField(input);
        owner.listener.onResult(response);
    }
}
