package com.newland.me;

import com.newland.me.c.c.emv.EmvInnerLevel2;
import com.newland.me.device.security.DeviceInfo;
import com.newland.me.device.security.DeviceInfoRequest;
import com.newland.me.emv.core.MeEmvModule;
import com.newland.me.emv.core.MeQpbocModule;
import com.newland.me.keyinput.PinPadDevice;
import com.newland.me.module.cardreader.CardReaderDevice;
import com.newland.me.pinpad.external.ExternalPinpadDevice;
import com.newland.me.pinpad.keyboard.KeyboardDevice;
import com.newland.me.printer.PrinterCommands;
import com.newland.me.scanner.ScannerManager;
import com.newland.me.update.EchoRequest;
import com.newland.me.update.EchoResponse;
import com.newland.me.update.FileTransferRequest;
import com.newland.me.update.FileUpdateRequest;
import com.newland.me.update.GetTimeRequest;
import com.newland.me.update.ParameterDataRequest;
import com.newland.me.update.ParameterTypeRequest;
import com.newland.me.update.ParameterTypeResponse;
import com.newland.me.update.PowerStatus;
import com.newland.me.update.PowerStatusRequest;
import com.newland.me.update.SetTimeRequest;
import com.newland.me.update.TimeInfo;
import com.newland.me.update.UpdateStage;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.protocol.DeviceRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

import app.device.command.CommandSender;
import app.reader.RfCardReader;
import card2.ChipCardModule;
import device2.ConnectionMode;
import device2.DeviceInfoProvider;
import device2.DeviceResponse;
import device2.DeviceRuntimeException;
import device2.DeviceType;
import device2.TerminalInfo;
import device2.UpdateListener;
import firmware.FirmwareInfo;
import swiper.SwiperImpl;
import tlv.BerTlvContainer;
import tlv.TlvContainer;

/**
 * A terminal connected through a device executor: its own commands (device info, time, echo,
 * parameters, firmware download) and the modules it holds, one per device type.
 */
public class MeTerminal extends DeviceSession {

    /** Bytes of application or firmware sent in one frame. */
    static final int CHUNK = 1024;

    private final Map<DeviceType, TerminalInfo> modules = new EnumMap<>(DeviceType.class);
    private volatile String name;
    private volatile DeviceResponse lastResponse;

    public MeTerminal(com.newland.mtypex.dispatch.DeviceSession executor) {
        super(executor);
    }

    @Override
    public void setName(String assignedName) {
        this.name = assignedName;
    }

    public String getName() {
        return name;
    }

    private byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[CHUNK];
        int n;
        while ((n = is.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The terminal parameters in the stream (BER-TLV) are applied. */
    @Override
    public void loadConfig(InputStream is) {
        try {
            TlvContainer params = new BerTlvContainer();
            params.setData(readAll(is));
            applyParams(params);
        } catch (IOException e) {
            throw new DeviceRuntimeException(-1, "read config failed", e);
        }
    }

    @Override
    public void loadFirmware(InputStream is) {
        try {
            transfer(readAll(is), null, true);
        } catch (IOException e) {
            throw new DeviceRuntimeException(-1, "read firmware failed", e);
        }
    }

    @Override
    public void applyParams(TlvContainer params) {
        run(new ParameterDataRequest(params.getEntries()));
    }

    @Override
    public TlvContainer newParams(int... app) {
        return ((ParameterTypeResponse) run(new ParameterTypeRequest(app))).toPacket();
    }

    @Override
    public String[] listAppNames() {
        return new String[]{name == null ? "" : name};
    }

    @Override
    public DeviceType[] getSupportedTypes() {
        return new DeviceType[]{DeviceType.COMMON_LCD, DeviceType.COMMON_KEYBOARD, DeviceType.COMMON_PININPUT,
                DeviceType.COMMON_STORAGE, DeviceType.COMMON_SWIPER, DeviceType.COMMON_ICCARDREADER,
                DeviceType.COMMON_RFCARDREADER, DeviceType.COMMON_SECURITY, DeviceType.COMMON_PRINTER,
                DeviceType.COMMON_EMV, DeviceType.COMMON_QPBOC, DeviceType.COMMON_INDICATOR_LIGHT,
                DeviceType.COMMON_CARDREADER, DeviceType.COMMON_BARCODESCANNER, DeviceType.EXTERNAL_PININPUT};
    }

    private TerminalInfo create(DeviceType type) {
        switch (type) {
            case COMMON_LCD:
                return new terminal.TerminalDevice(this);
            case COMMON_KEYBOARD:
                return new KeyboardDevice(this);
            case COMMON_PININPUT:
                return new PinPadDevice(this);
            case EXTERNAL_PININPUT:
                return new ExternalPinpadDevice(this);
            case COMMON_STORAGE:
                return new device.terminal.TerminalDevice(this, getExecutor());
            case COMMON_SWIPER:
                return new SwiperImpl(this);
            case COMMON_ICCARDREADER:
            case COMMON_RFCARDREADER:
                return new ChipCardModule(this, type);
            case COMMON_SECURITY:
                return new device.driver.SecureDeviceDriver(this);
            case COMMON_PRINTER:
                return new PrinterCommands(this);
            case COMMON_EMV:
                return new MeEmvModule(this);
            case COMMON_QPBOC:
                return new MeQpbocModule(this);
            case COMMON_INDICATOR_LIGHT:
                return new CommandSender(this);
            case COMMON_CARDREADER:
                return new CardReaderDevice(this);
            case COMMON_BARCODESCANNER:
                return new ScannerManager(this);
            default:
                return null;
        }
    }

    @Override
    public synchronized TerminalInfo findDevice(DeviceType type) {
        TerminalInfo module = modules.get(type);
        if (module == null) {
            module = create(type);
            if (module != null) {
                modules.put(type, module);
            }
        }
        return module;
    }

    /**
     * A module by the name of its device type; "MIFARE" is the contactless Mifare reader and
     * "EMV_L2" the level-2 kernel on this device.
     */
    @Override
    public TerminalInfo findDeviceByName(String moduleName) {
        if ("MIFARE".equalsIgnoreCase(moduleName)) {
            return new RfCardReader(this);
        }
        if ("EMV_L2".equalsIgnoreCase(moduleName)) {
            return new EmvInnerLevel2(this);
        }
        for (DeviceType t : getSupportedTypes()) {
            if (t.name().equalsIgnoreCase(moduleName)) {
                return findDevice(t);
            }
        }
        return null;
    }

    @Override
    public Date getDate() {
        return ((TimeInfo) run(new GetTimeRequest())).getTime();
    }

    @Override
    public void setDate(Date date) {
        run(new SetTimeRequest(date));
    }

    /** Sends the bytes to the terminal, which echoes them; true when the echo matches. */
    @Override
    public boolean sendCommand(byte[] cmd) {
        EchoResponse echo = (EchoResponse) run(new EchoRequest(cmd));
        if (echo == null) {
            return false;
        }
        lastResponse = new DeviceResponse(echo.getContent(), null, null);
        return Arrays.equals(cmd, echo.getContent());
    }

    @Override
    public void close() {
        getExecutor().close();
    }

    @Override
    public void shutdown() {
        destroy();
    }

    @Override
    public void cancel() {
        getExecutor().cancel();
    }

    @Override
    public ConnectionMode getMode() {
        if (!isConnected()) {
            return ConnectionMode.ACTIVE_PREPARED;
        }
        return isReady() ? ConnectionMode.ACTIVE_WORKING : ConnectionMode.ACTIVE_PREPARED;
    }

    private void transfer(byte[] content, UpdateListener listener, boolean download) {
        int chunks = Math.max(1, (content.length + CHUNK - 1) / CHUNK);
        if (listener != null) {
            listener.onStart(chunks);
        }
        try {
            for (int i = 0; i < chunks; i++) {
                int offset = i * CHUNK;
                int length = Math.min(CHUNK, content.length - offset);
                UpdateStage stage = i == 0 ? UpdateStage.START : i == chunks - 1 ? UpdateStage.END : UpdateStage.UPDATING;
                DeviceRequest request = download
                        ? new FileTransferRequest(stage, content, offset, length, content.length)
                        : new FileUpdateRequest(stage, content, offset, length);
                run(request);
                if (listener != null) {
                    listener.onProgress(i + 1, chunks);
                }
            }
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(e.getMessage(), e);
                return;
            }
            throw e;
        }
        if (listener != null) {
            listener.onComplete();
        }
    }

    private byte[] read(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            throw new DeviceRuntimeException(-1, "read " + file + " failed", e);
        }
    }

    /** Sends an application update in chunks of 1024 bytes. */
    @Override
    public void updateFirmware(File firmwareSource, UpdateListener updateListener, int capability) {
        transfer(read(firmwareSource), updateListener, false);
    }

    /** Sends a firmware file in chunks of 1024 bytes, each with its offset and the file size. */
    @Override
    public void downloadFirmware(File fileSource, UpdateListener updateListener) {
        transfer(read(fileSource), updateListener, true);
    }

    /** Reads the device information and keeps the model and firmware version in FirmwareInfo. */
    @Override
    public DeviceInfoProvider getDeviceInfo() {
        DeviceInfoProvider info = ((DeviceInfo) run(new DeviceInfoRequest())).createView();
        FirmwareInfo.type = String.valueOf(info.getModel());
        FirmwareInfo.version = info.getFirmwareVersion();
        return info;
    }

    /** The battery and USB state of the terminal, with the last echo's data. */
    @Override
    public DeviceResponse getLastResponse() {
        PowerStatus power = (PowerStatus) run(new PowerStatusRequest());
        DeviceResponse last = lastResponse;
        return new DeviceResponse(last == null ? null : last.getDataText() == null ? null : last.getDataText().getBytes(),
                power.getChargeState(), power.getUsbState());
    }
}
