/*
 * Holds one Bluetooth device's name, address and BluetoothDevice handle for a picker list.
 * getPickerViewText supplies the name as the row text.
 */
package com.solravio.jtg.bgt.entity;

import android.bluetooth.BluetoothDevice;

import com.contrarywind.interfaces.IPickerViewData;

public class BleDeviceBean implements IPickerViewData {
    private String deviceName;
    private String deviceAddress;
    /**
     * Kept apart from deviceName and deviceAddress. The setters do not sync these three fields, so
     * whoever fills the bean must keep them consistent.
     */
    private BluetoothDevice device;

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Returns deviceName, so a bean whose name was never set hands the picker null.
     */
    @Override
    public String getPickerViewText() {
        return deviceName;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
