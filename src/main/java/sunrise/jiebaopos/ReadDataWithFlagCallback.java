/*
 * Same as ReadDataTagCallback, but it reports data and flag joined by a colon, e.g. data "ABC"
 * with flag "1" gives "ABC:1".
 */
package sunrise.jiebaopos;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

import carddata.CardInfo;

class ReadDataWithFlagCallback implements NfcAdapter.ReaderCallback {
    final PosNfcReader owner;

    ReadDataWithFlagCallback(PosNfcReader posNfcReader) {
        this.owner = posNfcReader;
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        owner.isCardReaderReady();
        CardInfo cardInfo = owner.readCardResult();
        owner.listener.onResult(cardInfo.data + ":" + cardInfo.flag);
    }
}
