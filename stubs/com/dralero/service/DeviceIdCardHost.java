// Stand-in for the terminal's resident ID card reader service ("dralero_device_idcard_service"),
// reached by com.dralero.dev.idcard.IDCardManager. A read returns the card the test placed on the
// reader (place), or a timeout when there is none. The listener is called through a RemoteBinder,
// so the card data crosses a Parcel as between two processes.
package com.dralero.service;

import android.os.RemoteException;

import com.dralero.dev.error.IdCardReadException;
import com.dralero.dev.idcard.IDCardInfo;
import com.dralero.dev.idcard.IDCardServiceStub;
import com.dralero.dev.idcard.ReadListener;
import com.dralero.dev.idcard.ReadListenerStub;
import com.pos.service.RemoteBinder;

public class DeviceIdCardHost extends IDCardServiceStub {
    private volatile IDCardInfo card;
    private volatile boolean open;

    public void place(IDCardInfo card) {
        this.card = card;
    }

    @Override
    public void open() {
        open = true;
    }

    @Override
    public void close() {
        open = false;
    }

    /** A closed reader fails with IdCardReadException.ERROR_FAILED. */
    @Override
    public void startRead(int timeout, ReadListener listener) throws RemoteException {
        ReadListener remote = ReadListenerStub.asInterface(new RemoteBinder(listener.asBinder()));
        IDCardInfo present = card;
        if (!open) {
            remote.onError(new IdCardReadException(IdCardReadException.ERROR_FAILED).toErrorCode());
        } else if (present == null) {
            remote.onTimeout();
        } else {
            remote.onCardRead(present);
        }
    }
}
