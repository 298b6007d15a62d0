/*
 * Checks reader readiness without using the result, then reads the card through the owner and
 * passes only the data field to owner.listener.
 */
package sunrise.jiebaopos;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

import carddata.CardInfo;

class ReadDataTagCallback implements NfcAdapter.ReaderCallback {
    final PosNfcReader owner;

    ReadDataTagCallback(PosNfcReader posNfcReader) {
        this.owner = posNfcReader;
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        owner.isCardReaderReady();
        CardInfo cardInfo = owner.readCardResult();
        owner.listener.onResult(cardInfo.data);
    }
}
