/*
 * Bridges POS SDK card events to the owning PosNfcReader. A detected card is wrapped in a
 * PosCardSession and handed to the pending reader callback, while info and error events are only
 * logged.
 */
package sunrise.jiebaopos;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

import com.pos.sdk.card.CardListener;
import com.pos.sdk.card.CardManager;

class CardDetectionCallback implements CardListener {
    final PosNfcReader owner;

    CardDetectionCallback(PosNfcReader posNfcReader) {
        this.owner = posNfcReader;
    }
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onCardDetected(final CardManager cardManager, final int cardType) {
        Log.d(owner.logTag, "onCardDetected category=" + cardType);
        // The session is stored before onTagDiscovered runs, so it is in place during the
        // callback, which receives a null Tag.
        if (owner.readerCallback != null) {
            owner.cardSession = new PosCardSession(cardManager);
            owner.readerCallback.onTagDiscovered(null);
        }
        // Both callbacks are cleared even when none was set, so a registered reader callback runs
        // at most once.
        owner.readerCallback = null;
        owner.setEventCallback(null);
    }

    @Override
    public void onInfo(final CardManager cardManager,
                       final int infoType,
                       final int info) {
        Log.d(owner.logTag, "onInfo what=" + infoType + ", extra= " + info);
    }

    @Override
    public void onError(final CardManager cardManager,
                        final int errorType,
                        final int error) {
        Log.d(owner.logTag, "onError what= " + errorType + ", extra= " + error);
    }
}
