package sunrise.jiebaopos;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

/**
 * Holds the four arguments until a tag appears, then passes the requestWithParams result to the
 * listener.
 */
class TransactionCallback implements NfcAdapter.ReaderCallback {
    final PosNfcReader owner;
    final String firstArg;
    final String secondArg;
    final String thirdArg;
    final String fourthArg;

    TransactionCallback(PosNfcReader posNfcReader, String s, String s2, String s3, String s4) {
        this.owner = posNfcReader;
        this.firstArg = s;
        this.secondArg = s2;
        this.thirdArg = s3;
        this.fourthArg = s4;
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        owner.listener.onResult(owner.requestWithParams(firstArg, secondArg, thirdArg, fourthArg));
    }
}
