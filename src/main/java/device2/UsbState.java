/*
 * Whether USB is plugged in, as reported in a device response.
 */
package device2;

/**
 * 指示USB连接的状态
 */
public enum UsbState {
    USB_UNPLUGGED, USB_PLUGGED
}
