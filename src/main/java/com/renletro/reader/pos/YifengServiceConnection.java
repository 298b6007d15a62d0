/*
 * Links Android binding callbacks to YifengCardReader, setting its service field from the IBinder
 * on connection and clearing it on disconnection.
 */
package com.renletro.reader.pos;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.yifengcom.yfpos.service.PosServiceStub;

class YifengServiceConnection implements ServiceConnection {

    final YifengCardReader reader;

    YifengServiceConnection(YifengCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

        //AIDL就是Android进程间通信(IPC)机制，
        //它用于一个客户端进程发送请求，服务器进程相应请求时的进程间通信

        //在onServiceConnected()方法中拿到远程服务的Binder对象，然后就可以通过
        // Binder对象调用Binder内部的方法实现与远程服务通信
        reader.service = PosServiceStub.K0(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Once cleared, close skips its service call and transceive returns null.
        reader.service = null;
    }
}
