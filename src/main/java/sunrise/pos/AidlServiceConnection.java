package sunrise.pos;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.renletro.service.ServiceProviderStub;

/**
 * Connection to the terminal's smart-POS service: once bound, the reader gets the card-slot
 * sub-service and is told it is ready.
 */
class AidlServiceConnection implements ServiceConnection {
    private final ShidaPosReader reader;

    AidlServiceConnection(ShidaPosReader reader) {
        this.reader = reader;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        reader.cardListener = ServiceProviderStub.asInterface(binder);
        try {
            reader.service = reader.cardListener.getSubService13();
            reader.bound = true;
        } catch (RemoteException e) {
            e.printStackTrace();
            reader.service = null;
        }
        if (reader.callback != null) {
            reader.callback.onReady();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        reader.bound = false;
        reader.service = null;
        reader.cardListener = null;
    }
}
