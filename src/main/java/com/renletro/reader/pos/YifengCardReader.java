/*
 * Card reader backend that talks to a separate service process through Android service binding.
 * open binds, and YifengServiceConnection fills or clears the service field as the binding comes
 * and goes. startSearch launches a YifengCardTask on a background thread, and transceive calls the
 * service directly, so both need service to be non-null, which happens only after the asynchronous
 * connection callback.
 */
package com.renletro.reader.pos;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.RemoteException;

import com.yifengcom.yfpos.service.PosService;

public class YifengCardReader implements CardReader {

    private String tag = this.getClass().getName();

    public PosService service;

    /**
     * Result of the last bindService call: true means the bind request was accepted, not that
     * service is already set.
     */
    public boolean bound = false;

    private Context context;

    /**
     * Kept so unbindService can release it; replaced on every bindService.
     */
    public YifengServiceConnection connection;

    public YifengCardReader(Context context) {
        this.context = context;
    }

    public void bindService() {
        Intent intent = new Intent();//创建Intent对象
        intent.setAction("com.yifeng.aidl");//服务地址
        intent.setPackage("com.yifengcom.yfpos");

        //启动远程服务   最新版本的Android默认不支持隐式启动服务，要设置Intent的Package属性
        //BIND_AUTO_CREATE表示在Activity和Service建立关联后自动创建Service
        unbindService();
        // Any earlier binding is released just before this line, so repeated open calls hold a
        // single connection.
        bound = context.bindService(intent, this.connection = new YifengServiceConnection(this), Context.BIND_AUTO_CREATE);
        if (bound) {
            System.out.println("绑定成功");
        } else {
            System.out.println("绑定失败");
        }
    }

    public void searchInBackground(NfcAdapter.ReaderCallback callback) {
        YifengCardTask task = new YifengCardTask(this, callback);
        task.execute();
    }

    /**
     * Does nothing while no connection is held; a failed unbind is printed and leaves bound and
     * connection unchanged.
     */
    public void unbindService() {
        if (connection != null) {
            try {
                context.unbindService(connection);
                System.out.println("解除绑定");
                bound = false;
                connection = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void open() {
        bindService();
    }

    @Override
    public byte[] transceive(byte[] data) {
        byte[] response = null;
        try {
            byte[] value = service.qc(data, 2);
            // The first two bytes give the payload length, low byte first: 0x05 and 0x01 give 5 +
            // 1 * 256 = 261 bytes, copied from offset 2.
            int i = (value[0] & 0xff) + (value[1] & 0xff) * 256;
            // One extra zero byte ends the array, so a 261-byte payload returns 262 bytes.
            response = new byte[i + 1];
            System.arraycopy(value, 2, response, 0, i);
            response[i] = 0x0;
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception err) {
            err.printStackTrace();
        } catch (Throwable err) {

        }
        // Null when any step throws, including when service is still null.
        return response;
    }

    @Override
    public boolean restartSearch() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public void disconnect() {
    }

    @Override
    public void close() {
        try {
            // Skipped without a connected service, since service is null before binding completes.
            if (service != null) {
                service.Ic();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean startSearch(NfcAdapter.ReaderCallback callback) {
        // Always reports true; a found card arrives only through the task's callback.
        searchInBackground(callback);
        return true;
    }

    @Override
    public byte[] exchange(byte[] data) {
        return new byte[0];
    }

    @Override
    public void setMode() {
    }
}
