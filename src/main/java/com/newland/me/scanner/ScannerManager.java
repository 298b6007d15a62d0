/*
 * Exposes barcode scanning as a device module. It always reports itself as opened and creates
 * BarcodeScanner controllers on request.
 */
package com.newland.me.scanner;

import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceSession;

import scanner.ScannerController;
import scanner.ScannerFactory;

import device2.DeviceType;

public class ScannerManager extends AbstractDeviceModule implements ScannerFactory
{
    public ScannerManager( DeviceSession session )
    {
        super( session );
    }

    @Override
    public DeviceType getType() { return DeviceType.COMMON_BARCODESCANNER; }

    @Override
    public boolean isOpened()
    {
        return true;
    }

    @Override
    public ScannerController getDefaultScanner() {
        return getScanner("DEFAULT_SCANNER");
    }

    @Override
    public ScannerController getScanner(String name)
    {
        // Each call returns a new BarcodeScanner, so separate controllers do not share activeTask.
        // Any other name yields null.
        if ("DEFAULT_SCANNER".equals(name))
            return new BarcodeScanner();

        return null;
    }

    @Override
    public String getSerialNumber()
    {
        return null;
    }
}
