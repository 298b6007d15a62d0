// Stand-in for the terminal's device-service process: it creates the device services that the
// com.dralero.dev clients bind to, and lists their binders under the registry names the clients'
// ServiceInfo2 annotations give. Each is reached through a RemoteBinder, as from another process.
package com.dralero.service;

import android.os.IBinder;

import com.dralero.dev.error.DeviceIndicationException;
import com.pos.service.RemoteBinder;

import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceHosts {
    public final DevicePrinterHost printer = new DevicePrinterHost();
    public final DeviceBarcodeHost barcode = new DeviceBarcodeHost();
    public final DeviceIdCardHost idCard = new DeviceIdCardHost();
    public final DeviceSerialHost serial1 = new DeviceSerialHost(DeviceIndicationException.SERIAL1_ID);
    public final DeviceIcCardHost icCard = new DeviceIcCardHost();
    public final DeviceRfCardHost rfCard = new DeviceRfCardHost();
    public final DevicePinPadHost pinPad = new DevicePinPadHost();
    public final DeviceEmvHost emv = new DeviceEmvHost(icCard);

    public Map<String, IBinder> binders() {
        Map<String, IBinder> binders = new LinkedHashMap<>();
        binders.put("dralero_device_printer", new RemoteBinder(printer));
        binders.put("dralero_device_bardcode", new RemoteBinder(barcode));
        binders.put("dralero_device_idcard_service", new RemoteBinder(idCard));
        binders.put("dralero_device_serial1", new RemoteBinder(serial1));
        binders.put("dralero_device_iccard", new RemoteBinder(icCard));
        binders.put("dralero_device_rfcard", new RemoteBinder(rfCard));
        binders.put("dralero_device_pinpad", new RemoteBinder(pinPad));
        binders.put("dralero_device_emv", new RemoteBinder(emv));
        return binders;
    }
}
