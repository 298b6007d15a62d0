/*
 * Card listener that, when reading finishes, binds the "CPU" card to the owning LiandiPosReader
 * and signals that reader's callback; fire and result events are ignored.
 */
package sunrise.liandipos;

import com.renletro.card.CardType;
import com.renletro.reader2.CardListener;

import exceptions.CommandFailureException;

/**
 * cpu卡回调
 */
class CpuCardCallback extends CardListener {

    final LiandiPosReader device;

    CpuCardCallback(LiandiPosReader reader) {
        device = reader;
    }

    @Override
    public void onFire() {
        // ignore
    }

    @Override
    public void onResult(int result) {
        // ignore
    }

    @Override
    public void onFinished() {
        try {
            CardType simpleCard = getReader().getCard("CPU");
            device.bindReader(simpleCard);
            device.wangPos.onReady();

        } catch(CommandFailureException e) {
            e.printStackTrace();
            // On a failed bind, card listening is stopped and onReady is not called.
            device.release();
        }
    }
}
