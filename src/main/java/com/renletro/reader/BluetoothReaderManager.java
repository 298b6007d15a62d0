/*
 * Keeps two state flags for a Bluetooth card terminal. connected follows the handler's connect and
 * disconnect callbacks, and cardInserted follows card events from the DeviceMonitor. The instance
 * registers itself as listener on both the EMV handler and the monitor, and the constructor starts
 * the monitor. Devices reported through onDeviceSelected are stored so connect() can pick one by
 * address. Card checks and data formatting go through the CardCommands object built on the same
 * handler.
 */
package com.renletro.reader;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import card.CardStatus;
import card.KeyType;
import app.bluetooth.BluetoothEmvHandler;
import app.bluetooth.BluetoothListener;
import pos.DeviceMonitor;

import java.util.ArrayList;
import java.util.List;

public class BluetoothReaderManager  implements BluetoothListener {
    private boolean connected;
    private boolean cardInserted;
    private BluetoothEmvHandler handler;
    private DeviceMonitor cardHandler;
    private com.imagpay.CardCommands posDevice;
    private List devices;
    private String tag;

    /**
     * 初始化POS
     */
    public BluetoothReaderManager(Context conx) {
        tag = getClass().getName();
        connected = false;
        cardInserted = false;
        devices = new ArrayList();
        handler = new BluetoothEmvHandler(conx);
        handler.setAutoConnect(true);
        handler.setAutoReconnect(true);
        handler.addListener(this);
        posDevice = new com.imagpay.CardCommands(handler);


        // The monitor is initialised, enabled and started in this order, and release() stops it.
        cardHandler = new DeviceMonitor(conx);
        cardHandler.addListener(this);
        cardHandler.init();
        cardHandler.setEnabled(true);
        cardHandler.start();
    }

    @Override
    public void onConnected() {
        connected = true;
    }

    @Override
    public void onKeyEvent(KeyType keyType) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onCardEvent(CardStatus cardStatus) {
        // Any status other than INSERTED, including null, clears the flag.
        cardInserted = (cardStatus == CardStatus.INSERTED);
    }

    @Override
    public void onDisconnected() {
        connected = false;
    }

    @Override
    public boolean onDeviceSelected(BluetoothDevice device) {
        // Every selected device is appended, duplicates included, so findDevice can match it later
        // by address; nothing in this class removes entries.
        devices.add(device);
        return false;
    }

    @Override
    public void onDataReceived(String data) {

    }

    /**
     * Returns the first recorded device whose upper-cased address equals text exactly, so text
     * must already be in upper case; with no match or an empty list it returns null.
     */
    private BluetoothDevice findDevice(String text) {

        if ((devices != null) && (devices.size() > 0)) {
            for (BluetoothDevice device : (List<BluetoothDevice>) devices) {
                if (device.getAddress().toUpperCase().equals(text))
                    return device;
            }
        }
        return null;
    }

    public boolean connect(String address) {
        BluetoothDevice device = findDevice(address);
        // connected takes the handler's result directly, so a failed attempt also clears a flag
        // that onConnected may have set.
        connected = handler.connect(device);
        EventLog.infoTagged(tag, "连接蓝牙POS:" + connected);
        return connected;
    }

    /**
     * 智能卡是否已插入
     *
     * @return
     */
    public boolean isCardInserted() {
        // The flag set by onCardEvent is overwritten with the result of posDevice.T(), and the
        // call then blocks for 500 ms before returning it.
        cardInserted = posDevice.T();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the thread's interrupt status; the finally block still returns the value
            // already read.
            Thread.currentThread().interrupt();
        } finally {
            return cardInserted;
        }

    }

    /**
     * 格式化智能卡上的数据
     *
     * @param text
     */
    public String formatData(String text) {
        String stime = "";
        try {
            StringBuffer buff = new StringBuffer();
            for (int i = 0; i < text.length(); i++) {
                buff.append(text.charAt(i));
                // Adds a space after every odd index, so "A1B2C3" becomes "A1 B2 C3 ", with a
                // trailing space.
                if ((i > 0) && ((i - 1) % 2 == 0))
                    buff.append(" ");
            }
            text = buff.toString();
            stime = posDevice.j(text);
            // Drops the first two characters of the result. If anything throws, including a null
            // text or a result shorter than two characters, the finally block returns the empty
            // stime.
            stime = stime.substring(2);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return stime;
        }

    }

    public void disconnect() {
    }

    public void release() {
        cardHandler.stop();
    }
}
