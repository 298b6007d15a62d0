/*
 * Handles payment-service events for the owning PosNfcReader. onActivityResult, onReturn and
 * onPayResult (for card type 258) each read card data from the Intent with a different class. Each
 * reports "PAN:<pan>,TRACK:<track>" to owner.eventCallback and then stops the PBOC transfer.
 * onIntentReceived only stops the transfer, and onListLoaded selects application 1; the other
 * callbacks do nothing.
 */
package sunrise.jiebaopos;

import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import com.renletro.ac.CardData;
import com.renletro.ac.CardSwipeData;
import com.renletro.device2.ServiceManager2;
import com.renletro.result.CardDataBuilder;

import java.util.List;

import service.ServiceCallback;

class CardEventListener implements ServiceCallback {
    final PosNfcReader owner;

    CardEventListener(PosNfcReader posNfcReader) {
        this.owner = posNfcReader;
    }

    @Override
    public void onConnected() throws RemoteException {

    }

    @Override
    public void onIntentReceived(Intent intent) throws RemoteException {
        try {
            // stopTransfer failures are printed and not rethrown, here and in the other callbacks.
            ServiceManager2.getInstance().getPboc().stopTransfer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(String reason, String res) throws RemoteException {

    }

    @Override
    public void onStateChanged(boolean state, int errCode) throws RemoteException {

    }

    @Override
    public void onDisconnected() throws RemoteException {

    }

    @Override
    public void onBroadcast(Intent intent) throws RemoteException {

    }

    @Override
    public void onStart(Intent intent) throws RemoteException {

    }

    @Override
    public void onActivityResult(int errCode, Intent intent) throws RemoteException {
        // errCode is not checked, and the Intent is read as CardData for any code. The result is
        // reported before stopTransfer, so it is delivered even if stopping fails.
        CardData cardData = new CardData(intent);
        owner.eventCallback.onResult("PAN:" + cardData.getPan() + ",TRACK:" + cardData.getTrack());
        Log.d(owner.logTag, "PAN and TRACK received");
        try {
            ServiceManager2.getInstance().getPboc().stopTransfer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) throws RemoteException {

    }

    @Override
    public void onPayResult(int cardType, Intent intent) throws RemoteException {
        Log.d(owner.logTag, "onFindingCard:cardType = " + cardType);
        // Only 258 reports card data; 260 is logged and any other type is ignored.
        switch (cardType) {
            case 258:
                CardDataBuilder cd = new CardDataBuilder(intent);
                owner.eventCallback.onResult("PAN:" + cd.getPan() + ",TRACK:" + cd.getTrack());
                Log.d(owner.logTag, "PAN and TRACK received");
                try {
                    ServiceManager2.getInstance().getPboc().stopTransfer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 260://非接触式读卡
                Log.d(owner.logTag, "非接方式读卡");
                break;
        }
    }

    @Override
    public void onReturn(Intent intent) throws RemoteException {
        CardSwipeData cardData = new CardSwipeData(intent);
        owner.eventCallback.onResult("PAN:" + cardData.getPan() + ",TRACK:" + cardData.getTrack());
        Log.d(owner.logTag, "PAN and TRACK received");
        try {
            ServiceManager2.getInstance().getPboc().stopTransfer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListLoaded(List list) throws RemoteException {
        try {
            // Selects application 1 without inspecting the loaded list.
            ServiceManager2.getInstance().getPboc().selectApplication(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
