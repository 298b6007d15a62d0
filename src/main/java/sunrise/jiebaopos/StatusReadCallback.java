/*
 * When the owner reports the reader ready, reads the USIM number through the SimCardManager
 * supplied at construction and sends it to owner.listener. Otherwise it sends "-2".
 */
package sunrise.jiebaopos;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.renletro.idcard.SimCardManager;

/**取状态标志**/
class StatusReadCallback implements NfcAdapter.ReaderCallback {
    final PosNfcReader owner;
    final SimCardManager reader;

    StatusReadCallback(PosNfcReader posNfcReader, SimCardManager readStatusManager) {
        this.owner = posNfcReader;
        this.reader = readStatusManager;
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        String readStatus;
        if (owner.isCardReaderReady()) {
            readStatus = reader.readUsimNumber();
            owner.listener.onResult(readStatus);
        } else {
            readStatus = "-2";
            owner.listener.onResult(readStatus);
        }
    }
}
