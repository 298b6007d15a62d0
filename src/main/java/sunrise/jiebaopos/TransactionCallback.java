/*
 * Captures card number, amount, serial number and sync code at construction. When a card is
 * detected, it passes them in that order to owner.requestWithParams and forwards the reply
 * unchanged to owner.listener.
 */
package sunrise.jiebaopos;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

class TransactionCallback implements NfcAdapter.ReaderCallback {
    final PosNfcReader owner;
    final String cardNo;
    final String amount;
    final String serialNumber;
    final String synchCode;

    TransactionCallback(PosNfcReader posNfcReader, String cardNo, String amount, String serialNumber, String synchCode) {
        this.owner = posNfcReader;
        this.cardNo = cardNo;
        this.amount = amount;
        this.serialNumber = serialNumber;
        this.synchCode = synchCode;
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        owner.listener.onResult(owner.requestWithParams(cardNo, amount, serialNumber, synchCode));
    }
}
