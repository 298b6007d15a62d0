package com.renletro.reader;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.renletro.ipc.CardServiceStub;

/**
 * Keeps ResultRecorder's handle on the authorization service while it is bound.
 */
class ReaderServiceConnection implements ServiceConnection {
    private final ResultRecorder recorder;

    ReaderServiceConnection(ResultRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        recorder.readerHandle = CardServiceStub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        recorder.readerHandle = null;
    }
}
