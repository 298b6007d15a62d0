package com.dralero.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.os.SystemProperties;

import com.dralero.dev.serial.SerialManager;
import com.dralero.mid.imp.socketimp.DeviceFactory;
import com.dralero.mid.imp.socketimp.DeviceLoadException;
import com.dralero.mid.util.DeviceModeProvider;
import com.pos.sdk.ShadowPosServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * What the device layer does when a device cannot be had: a device service that is not installed,
 * an implementation DeviceFactory cannot load, and a device the configured mode does not offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPosServiceManager.class)
public class DeviceLoadingTest {
    @Test
    public void aDeviceServiceThatIsNotInstalledGivesNoClient() {
        assertNull(SerialManager.getInstance(RuntimeEnvironment.getApplication(), SerialManager.PORT_SERIAL2));
    }

    @Test
    public void deviceFactoryReportsWhatItCannotLoad() throws Exception {
        try {
            DeviceFactory.getRfidDev();
            fail("loaded a missing implementation");
        } catch (DeviceLoadException expected) {
            // mode 1 (the default): the socket implementation is not in this build
        }
        SystemProperties.set(DeviceModeProvider.PROPERTY_MODE, "2");
        try {
            DeviceFactory.getSerialPort();
            fail("mode 2 has no serial port");
        } catch (DeviceLoadException e) {
            fail("an unsupported device is not a load failure");
        } catch (Exception e) {
            assertEquals("未实现串口接口", e.getMessage());
        } finally {
            SystemProperties.set(DeviceModeProvider.PROPERTY_MODE, "1");
        }
    }
}
