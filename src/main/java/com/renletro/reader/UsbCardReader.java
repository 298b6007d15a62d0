/*
 * Drives a USB card reader through the Android host API. findAndOpenDevice looks up the device by
 * vendor and product id and either requests permission or claims interface 0, selecting its
 * interrupt in and out endpoints. Outgoing bytes leave in zero-padded 64-byte transfers. Replies
 * are rebuilt from 64-byte reads using a length held in header bytes 2 and 3: transceive reads
 * that length little-endian, exchange reads it big-endian. The connection and the two endpoints
 * are shared state set by claiming, so findAndOpenDevice must succeed before any send or read. A
 * reader state integer is kept apart from this state and pushed to a listener.
 */
package com.renletro.reader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.renletro.apdu.Apdu;
import com.renletro.util.ByteUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * USB读卡器接口类
 */
public class UsbCardReader {
    //应用程序上下文
    private Context context;
    /**
     * Starts at 0 and changes only through setReaderState.
     */
    private int readerState = 0;

    //读卡器状态监听器
    private ReaderStateListener stateListener;

    //USB管理器
    private UsbManager usbManager;
    //USB权限请求
    private PendingIntent permissionIntent;
    //USB连接
    private UsbDeviceConnection connection;
    //USB输入端点
    private UsbEndpoint inEndpoint;
    //USB输出端点
    private UsbEndpoint outEndpoint;

    /**
     * 创建USB读卡器
     *
     * @param context 应用程序上下文
     */
    public UsbCardReader(Context context) {
        // Only the context is stored; the USB manager is fetched later in findAndOpenDevice, so
        // construction does no I/O.
        this.context = context;
    }

    //按64字节分包发送数据
    private int sendPacket(byte[] data) {
        // Each transfer is 64 bytes. Data shorter than 64 goes out as one zero-padded packet, and
        // longer data as consecutive 64-byte slices with a zero-padded tail. For example, 150
        // bytes give slices 0–63, 64–127, then 22 bytes plus 42 zeros. Returns 0 on success and -1
        // with no connection or a failed transfer.
        int sendResult = 0;
        byte[] sendPacket = new byte[64];
        int len = data.length;
        if (this.connection == null)
            return -1;

        if (data.length < 64) {
            System.arraycopy(data, 0, sendPacket, 0, data.length);
            // The single short packet counts only if all 64 bytes were reported sent, with a 100
            // ms timeout.
            sendResult = this.connection.bulkTransfer(this.outEndpoint,
                                                      sendPacket,
                                                      64,
                                                      100);                    if (sendResult != 64) {
                return -1;
            }
        } else {
            for (int i = 0; i < data.length; i += 64) {
                // len holds the bytes still unsent; the tail uses a fresh buffer, so bytes past
                // len are zeros rather than leftovers from the previous slice.
                if (len < 64) {
                    sendPacket = new byte[64];
                    System.arraycopy(data, i, sendPacket, 0, len);
                } else {
                    System.arraycopy(data, i, sendPacket, 0, 64);
                }
                if (this.connection == null) {
                    return -1;
                }
                // Inside the loop, any positive count is accepted as success.
                sendResult = this.connection.bulkTransfer(this.outEndpoint, sendPacket, 64, 100);                    if (sendResult <= 0) {
                    return -1;
                }
                len -= 64;
            }
        }
        return 0;
    }

    /**
     * Uses interface 0 and its first two endpoints. Type 0x3 is an interrupt endpoint, and
     * direction 0x80 is device-to-host (in) while 0x0 is host-to-device (out). An endpoint
     * matching neither direction leaves its field unchanged.
     */
    private boolean claimDevice(UsbDevice usbDevice) {
        UsbInterface usbInterface = usbDevice.getInterface(0x0);
        UsbEndpoint usbEndpoint1 = usbInterface.getEndpoint(0x0);
        UsbEndpoint usbEndpoint2 = usbInterface.getEndpoint(0x1);
        if ((usbEndpoint1 == null) || (usbEndpoint2 == null)) {
            return false;
        }
        if (usbEndpoint1.getType() == 0x3) {
            if (usbEndpoint1.getDirection() == 0x80) {
                this.inEndpoint = usbEndpoint1;
            }
            if (usbEndpoint1.getDirection() == 0x0) {
                this.outEndpoint = usbEndpoint1;
            }
        }
        if (usbEndpoint2.getType() == 0x3) {
            if (usbEndpoint2.getDirection() == 0x80) {
                this.inEndpoint = usbEndpoint2;
            } else if (usbEndpoint2.getDirection() == 0x0) {
                this.outEndpoint = usbEndpoint2;
            }
        }
        // Both an in and an out endpoint are needed before a connection is opened.
        if ((this.inEndpoint == null) || (this.outEndpoint == null)) {
            return false;
        }

        // The result is false if the open or claim fails; connection is then left null, and the
        // send and receive methods then report -1 or null.
        if (this.connection != null) {
            // The earlier connection is closed first so repeated claims do not hold two open
            // handles.
            this.connection.close();
        }
        UsbDeviceConnection deviceConnection = this.usbManager.openDevice(usbDevice);
        // Passing true to claimInterface lets Android detach a kernel driver bound to the
        // interface.
        if ((deviceConnection != null) && (deviceConnection.claimInterface(usbInterface, true))) {
            EventLog.debugTagged("hidreader", "open SUCCESS");
        } else {
            EventLog.debugTagged("hidreader", "open FAIL");
            deviceConnection = null;
        }
        this.connection = deviceConnection;
        return deviceConnection != null;
    }

    /**
     * Reads a reply whose length is little-endian in header bytes 2–3 and returns the whole frame,
     * header included, sized length + 5. It returns null if there is no connection, the first read
     * is not exactly 64 bytes, or a later read falls short.
     */
    private byte[] receiveFrameLe() {
        byte[] frameHeader = new byte[64];

        int receiveResult = 0;
        //循环获取返回结果
        for (int i = 0; i < 10000; i++) {
            if (this.connection == null)
                return null;
            // Each poll waits up to 5000 ms; a zero-byte result polls again, up to 10000 times,
            // and any nonzero result, including an error, stops polling.
            receiveResult = this.connection.bulkTransfer(this.inEndpoint, frameHeader, 64, 5000);
            if (receiveResult != 0x0) {
                break;
            }
        }

        if (receiveResult != 64) {
            return null;
        }

        //长度为第2、3字节（小端）
        int dataLength = (frameHeader[0x2] & 0xFF) + ((frameHeader[0x3] & 0xFF) << 0x8);
        //加上5字节得到帧总长度
        int dataOffset = dataLength + 0x5;
        // Example: header bytes 2–3 of 0x10, 0x01 give 16 + 256 = 272, so the frame is 277 bytes,
        // and the loop below reads four more packets after the first.
        byte[] innerData = new byte[dataOffset];

        if (dataOffset < 64) {
            System.arraycopy(frameHeader, 0x0, innerData, 0x0, dataOffset);
        } else {
            System.arraycopy(frameHeader, 0x0, innerData, 0x0, 64);
        }
        byte[] bufferTemp;
        for (int offset = 64; offset < dataOffset; offset += 64) {
            bufferTemp = new byte[64];

            if (this.connection == null) {
                return null;
            }
            if (this.connection.bulkTransfer(this.inEndpoint, bufferTemp, 64, 5000) != 64) {
                return null;
            }

            // In the example, the last read starts at offset 256 and copies only 277 - 256 = 21
            // bytes of its packet.
            int restSize = dataOffset - offset;
            if (restSize < 64) {
                System.arraycopy(bufferTemp, 0x0, innerData, offset, restSize);
            } else {
                System.arraycopy(bufferTemp, 0x0, innerData, offset, 64);
            }
        }

        return innerData;
    }

    /**
     * Like receiveFrameLe, except byte 2 is the high length byte and the array is sized to exactly
     * that length, with no +5. Every failure returns a one-byte array instead of null. Example:
     * bytes 2–3 of 0x00, 0x80 give 128, so the first packet fills bytes 0–63 and one more read
     * fills 64–127.
     */
    private byte[] receiveFrameBe() {
        byte[] frameHeader = new byte[64];

        int receiveResult = 0;
        for (int i = 0; i < 10000; i++) {
            if (this.connection == null) {
                return new byte[1];
            }
            receiveResult = this.connection.bulkTransfer(this.inEndpoint, frameHeader, 64, 5000);
            if (receiveResult != 0x0) {
                break;
            }
        }
        if (receiveResult != 64) {
            return new byte[0x1];
        }

        //长度为第2、3字节（大端）
        int dataLength = (frameHeader[0x3] & 0xFF) + ((frameHeader[0x2] & 0xFF) << 0x8);
        //实际数据长度
        byte[] innerData = new byte[dataLength];

        // The header packet is copied as frame data from index 0, so the header bytes stay at the
        // start of the result.
        if (innerData.length < 64) {
            System.arraycopy(frameHeader, 0x0, innerData, 0x0, innerData.length);
        } else {
            System.arraycopy(frameHeader, 0x0, innerData, 0x0, 64);
        }

        for (int offset = 64; offset < dataLength; offset += 64) {
            byte[] bufferTemp = new byte[64];

            if (this.connection == null) {
                return new byte[0x1];
            }
            if (this.connection.bulkTransfer(this.inEndpoint, bufferTemp, 64, 5000) != 64) {
                return new byte[0x1];
            }

            int restSize = dataLength - offset;
            if (restSize < 64) {
                System.arraycopy(bufferTemp, 0x0, innerData, offset, restSize);
            } else {
                System.arraycopy(bufferTemp, 0x0, innerData, offset, 64);
            }
        }

        return innerData;
    }

    public int getReaderState() {
        return this.readerState;
    }

    //发送APDU并接收应答
    public Apdu transceive(Apdu apdu) {
        // Accepts only APDUs with mode 0 and one of the listed command codes; anything else
        // returns null before anything is sent. The reply is read with the little-endian frame
        // reader and wrapped in a new Apdu.
        try {
            //仅处理模式为0的APDU
            if (apdu.getMode() != 0) {
                return null;
            }

            //命令类型验证
            if ((apdu.getCommand() != -112)
                    && (apdu.getCommand() != -92)
                    && (apdu.getCommand() != -91)
                    && (apdu.getCommand() != -111)
                    && (apdu.getCommand() != 17)
                    && (apdu.getCommand() != 18)
                    && (apdu.getCommand() != 38)
                    && (apdu.getCommand() != 40)
                    && (apdu.getCommand() != 25)) {
                return null;
            }

            //如果APDU超过64字节，分片发送
            if (apdu.getBytes().length > 64) {
                // Longer APDUs are cut into 64-byte chunks, each passed to sendPacket as exactly
                // 64 bytes. For example, 100 bytes give chunk 0–63, then 36 bytes followed by 28
                // zeros.
                int offset = 0;
                while (offset < apdu.getBytes().length) {
                    byte[] temp = new byte[64];
                    if (apdu.getBytes().length - offset < 64) {
                        //判断还有多少字节没发送
                        System.arraycopy(apdu.getBytes(), offset, temp, 0, apdu.getBytes().length - offset);
                    } else {
                        System.arraycopy(apdu.getBytes(), offset, temp, 0, 64);
                    }
                    if (sendPacket(temp) != 0) {
                        return null;
                    }
                    offset += 64;
                }
            } else {
                // APDUs of 64 bytes or fewer go straight to sendPacket, which pads them to 64.
                if (sendPacket(apdu.getBytes()) != 0) {
                    return null;
                }
            }

            byte[] receiveData = receiveFrameLe();
            if (receiveData == null) {
                return null;
            }
            Apdu receiveApdu = new Apdu();
            receiveApdu.setBytes(receiveData);
            EventLog.debugTagged("OTGCardReader", ByteUtil.toHexString(receiveApdu.getBytes(), 0, 0, receiveApdu.getBytes().length));
            return receiveApdu;
        } catch (IOException e) {
            EventLog.debugTagged("OTGCardReader", e.getMessage());
            return null;
        }
    }

    //设置读卡器状态并通知监听器
    public void setReaderState(int state) {
        // The field is updated before the listener is called, on the caller's thread, so a
        // listener calling getReaderState sees the new value; without a listener only the log and
        // field change.
        LogUtil.log("READER_STATE:" + state);
        this.readerState = state;
        if (this.stateListener != null) {
            this.stateListener.onStateChanged(this.readerState);
        }
    }

    //释放连接
    public void releaseConnection() {
        // The connection is closed and the references are dropped, so later sends and reads see no connection and fail.
        if (this.connection != null) {
            this.connection.close();
        }
        this.connection = null;
        this.inEndpoint = null;
        this.outEndpoint = null;
    }

    //查找USB设备
    public boolean findAndOpenDevice() {
        try {
            // usbManager is set here and claimDevice relies on it.
            this.usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);

            HashMap usbDevicesHashMap = this.usbManager.getDeviceList();

            UsbDevice usbDevice = null;
            for (Iterator iterator = usbDevicesHashMap.values().iterator(); iterator
                    .hasNext(); ) {
                usbDevice = (UsbDevice) iterator.next();
                // Only the first device with these ids found while iterating is considered; the
                // method returns on it either way.
                if ((usbDevice.getVendorId() == 8213) && (usbDevice.getProductId() == 8)) {
                    if (this.usbManager.hasPermission(usbDevice)) {
                        boolean isClaimed = claimDevice(usbDevice);
                        return isClaimed;
                    } else {
                        // Without permission, the user is asked through a broadcast PendingIntent
                        // and false is returned, so the caller has to call again after permission
                        // is granted.
                        this.permissionIntent = PendingIntent.getBroadcast(this.context,
                                                                           0,
                                                                           new Intent("android.hardware.usb.action.USB_DEVICE_ATTACHED"),
                                                                           0);
                        this.usbManager.requestPermission(usbDevice, this.permissionIntent);
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during lookup or claiming is printed and the method returns false.
            e.printStackTrace();
        }

        return false;
    }

    //获取卡片ID
    public byte[] readCardId() {
        try {
            // Sends a fixed command Apdu through transceive; if transceive returns null, calling
            // getBytes throws, and the catch turns that into a null result.
            return transceive(new Apdu().setCommand((byte) -111).setParameter((byte) 0).setCheckCode((byte) -111)).getBytes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //发送消息到读卡器
    public byte[] exchange(byte[] data) {
        try {
            // Sends the raw bytes with none of transceive's mode or command checks, then reads the
            // reply with the big-endian frame reader.
            EventLog.debugTagged("OTGCardReader", "send to reader:" + ByteUtil.toHexString(data, 0, 0, data.length));
            sendPacket(data);
            byte[] in = receiveFrameBe();
            if (in == null) {
                LogUtil.log("recive from reader fail:" + ByteUtil.toHexString(data, 0, 0, data.length));
                return null;
            }
            EventLog.debugTagged("OTGCardReader", "recive from reader:" + ByteUtil.toHexString(in, 0, 0, in.length));
            return in;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
