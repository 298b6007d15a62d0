package com.renletro.reader;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;

import com.renletro.apdu.Apdu;
import com.renletro.bluetooth.BluetoothClient;
import com.renletro.bluetooth.BluetoothMessage;
import com.renletro.network.NetworkReader;
import com.renletro.util.ByteUtil;

public class BluetoothReaderConnection {

    volatile int state = 0;
    public String deviceName = "";
    volatile char idle = 0;
    volatile char responseReceived = 1;
    private BluetoothDevice device;
    BluetoothAdapter adapter;
    ConnectThread connectThread;
    private ConnectedThread connectedThread;
    Apdu response;
    private ReaderStateListener listener;
    String tag = "BTReader";
    BluetoothClient bluetoothClient = null;
    NetworkReader networkReader;

    public BluetoothReaderConnection(ReaderStateListener readerStateListener) {
        this.listener = readerStateListener;
    }

    final void setState(int newState) {
        LogUtil.log("READER_STATE:" + newState);
        this.state = newState;
        if (this.listener != null)
            this.listener.onStateChanged(newState);
    }

    private void connectDevice(BluetoothDevice bluetoothDevice) {

        if (bluetoothDevice == null) {

            return;
        }
        EventLog.debugTagged(tag, "正在连接阅读器：" + bluetoothDevice);
        LogUtil.log("正在连接阅读器：" + bluetoothDevice);
        this.deviceName = bluetoothDevice.getName();
        setState(2);
        if (this.state == 2 && this.connectThread != null) {
            this.connectThread.cancel();
            this.connectThread = null;
        }
        if (this.connectedThread != null) {
            this.connectedThread.cancel();
            this.connectedThread = null;
        }
        this.connectThread = new ConnectThread(this, bluetoothDevice);
        this.connectThread.start();

    }

    final void setIdle() {
        setState(0);
    }

    public int getState() {
        return this.state;
    }

    @SuppressLint({"NewApi"})
    public int connect(String address) {

        if (this.state != 0)
            return 0;
        disconnect();

        this.adapter = BluetoothAdapter.getDefaultAdapter();

        if (this.adapter != null)
            this.device = this.adapter.getRemoteDevice(address);

        if (this.device != null) {
            EventLog.debugTagged(tag, "发现可用设备：" + this.device.getName());
            String name = this.device.getName();
            if (name == null)
                name = "";
            LogUtil.setLogTag("" + name);
            ReaderServerManager.getInstance().getConfig().setSession(name);

            LogUtil.log("发现可用设备:" + this.device.getName());

            this.deviceName = name;

            this.idle = 1;
            try {
                connectDevice(this.device);

            } catch (Exception e) {
                e.printStackTrace();
                return -1;

            }

            // spin until the connect thread leaves the connecting state
            synchronized (this) {
            }
            int currentState;
            while (true) {
                currentState = this.state;
                if (currentState != 2)
                    break;
                synchronized (this) {
                }
            }
            return (currentState == 3) ? 0 : -1;
        }

        EventLog.debugTagged(tag, "无可用设备");
        LogUtil.log("无可用设备");

        return -1;
    }

    Apdu sendAndWait(Apdu apdu) {

        ConnectedThread thread;
        synchronized (this) {
            if (this.state != 3)
                return null;
            thread = this.connectedThread;
        }

        setState(7);
        EventLog.infoTagged(tag, "BTS");
        this.responseReceived = 0;
        thread.write(apdu);
        // wait for the connected thread to flag a response, giving up after about 6 s
        long waited = 0L;
        while (this.responseReceived == 0) {
            try {
                Thread.sleep(30L);
                waited += 30L;
                if (waited <= 6000L)
                    continue;
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
                continue;
            }
            break;

        }
        EventLog.infoTagged(tag, "BTSE");
        return this.response;

    }


    public synchronized void startConnected(BluetoothSocket bluetoothSocket) {
        if (this.connectThread != null) {
            this.connectThread.cancel();
            this.connectThread = null;
        }
        if (this.connectedThread != null) {
            this.connectedThread.cancel();
            this.connectedThread = null;
        }
        this.connectedThread = new ConnectedThread(this, bluetoothSocket);
        this.connectedThread.start();
        setState(3);
    }

    int disconnect() {

        this.idle = 0;
        if (this.state == 0)
            return 0;
        if (this.connectThread != null) {
            this.connectThread.cancel();
            this.connectThread = null;
        }
        if (this.connectedThread != null) {
            this.connectedThread.cancel();
            this.connectedThread = null;
        }
        if (this.networkReader != null) {
            this.networkReader.setRunning(false);
            this.networkReader = null;
        }
        if (this.bluetoothClient != null) {
            this.bluetoothClient.setRunning(false);
            this.bluetoothClient = null;
        }
        setState(0);
        return 0;

    }


    int sendStatusQuery() {

        this.sendAndWait(new Apdu().setCommand((byte) (0xffffff00 | 0x91)).setParameter((byte) 0));
        return 0;
    }

    public synchronized void stop() {

        if (this.connectThread != null) {
            this.connectThread.cancel();
            this.connectThread = null;
        }
        if (this.connectedThread != null) {
            this.connectedThread.cancel();
            this.connectedThread = null;
        }
        setState(1);
    }

    public synchronized byte[] transceive(byte[] data) {
        EventLog.infoTagged(tag, "NBTS");
        BluetoothMessage massageOut = new BluetoothMessage();
        try {
            massageOut.load(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        BluetoothMessage massageRe;
        try {

            this.bluetoothClient.send(massageOut);
            massageRe = this.bluetoothClient.receive();
            EventLog.infoTagged(tag, "NBTSE");
            if (massageRe == null || massageRe.getBody() == null) {
                EventLog.errorTagged(tag, "sent to reader fail:" + ByteUtil.toHexString(data, 0, 0, data.length));
            }
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
        if (massageRe != null && massageRe.getBody() != null && massageRe.getBody().length != 0)
            return massageRe.getContent();
        String result;
        if (massageRe != null && massageRe.getBody() != null && massageRe.getBody().length > 0) {
            EventLog.errorTagged(tag, ByteUtil.toHexString(massageRe.getBody(), 0, 0, massageRe.getBody().length));
            result = new String(massageRe.getBody());
        } else {
            EventLog.errorTagged(tag, "REUTN NULL");
            result = "REUTN NULL";
        }
        LogUtil.log(result);
        LogUtil.log("失败");
        return new byte[0];

    }

}
