/*
 * Implements the EMV terminal on the transfer state machine by passing each kernel step to the
 * MeEmvModule device found by type COMMON_EMV, setting this instance's kernel vendor on it before
 * each use. Before a transaction, initKernel puts an encoded PIN configuration and an issuer auth
 * tag list into the transaction data; afterwards finishKernel records the outcome in the device's
 * PBOC flag. The mode 1 tag list is built once at class load and shared by all instances.
 */
package com.newland.me.emv.core;

import app.util.EmvUtils;
import app.util.HexUtil;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.emv.EmvAppInfo;
import com.newland.mtype.module.common.emv.EmvCallback;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvException;
import com.newland.mtype.module.common.emv.EmvTagData;
import com.newland.mtype.module.common.emv.EmvTerminal;
import com.newland.mtype.module.common.emv.EmvTrackData;
import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtype.module.common.emv.KernelVendor;
import crypto2.KeyDerivationScheme;
import crypto2.KeyIndexData;
import device2.DeviceType;
import device2.Terminal;
import serializer.FixedLengthIntegerSerializer;
import app.protocol2.KeyTypeSpec;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class EmvModuleImpl extends TransferStateMachine implements EmvTerminal {

    private static DeviceLogger LOG = DeviceLoggerFactory.getLogger(EmvModuleImpl.class);
    /**
     * Only the four-argument constructor sets another vendor; getEmvController applies it to the
     * device on every call.
     */
    private KernelVendor kernelType = KernelVendor.GENERAL;

    public EmvModuleImpl(Terminal terminal, EmvCallback callback) {
        super(terminal, callback);
    }

    public EmvModuleImpl(Terminal terminal, EmvCallback callback, List filters) {
        super(terminal, callback, filters);
    }

    public EmvModuleImpl(Terminal terminal, EmvCallback callback, List filters,
                         KernelVendor vendor) {
        super(terminal, callback, filters);
        this.kernelType = vendor;
    }

    /**
     * Encoded tag list handed to the kernel as issuer auth data. It is static, so all instances
     * share it. It is built once from the tags of EmvTransactionData and is sent as is for
     * transactions in mode 1.
     */
    private static byte[] transContext;

    static {
        // Runs once at class load; an exception thrown here makes class initialization fail.
        transContext = MeEmvModule.buildTagBytes(EmvTagData.collectTags(EmvTransactionData.class));
        LOG.debug("trans context:" + HexUtil.toHex(transContext));
    }

    /**
     * Serializes an app info into this order: key index, key type, one zero byte, 20 bytes of
     * 0x46, a 4-byte length with the key payload, the priority, 10 PIN bytes, 1 or 0 for enabled,
     * the position, then a 4-byte length with the GBK label. Returns null for a null app info; any
     * failure, including the checks below, is rethrown as EmvException with the cause attached.
     */
    private byte[] buildPinConfigPayload(EmvAppInfo ai) {
        if (ai == null)
            return null;
        byte[] payload;
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int keyindex;
            KeyIndexData wd = ai.getCapabilities();
            if (wd == null)
                throw new IllegalArgumentException("wk should not be null!");
            // Both branches read the same index; without a payload the length field is 0 and no
            // payload bytes follow.
            if (wd.isPayloadPresent()) {
                keyindex = wd.getIndex();
                payload = wd.getPayload();
            } else {
                keyindex = wd.getIndex();
                payload = new byte[0];
            }
            KeyDerivationScheme appType = ai.getTagClass();
            int defIndex = ai.getPriority();
            byte[] pinTry = ai.getData();
            boolean defaultApp = ai.getEnabled();
            int rid = ai.getPosition();
            String lable = ai.getLabel();
            FixedLengthIntegerSerializer flis = new FixedLengthIntegerSerializer();
            output.write(flis.encode(Integer.valueOf(keyindex)));
            output.write(new KeyTypeSpec().encode(appType));
            output.write(0);
            byte[] caPadding = new byte[20];
            Arrays.fill(caPadding, (byte) 0x46);
            output.write(caPadding);
            output.write(EmvUtils.intToBytes(payload.length, 4, true));
            output.write(payload);
            output.write(flis.encode(Integer.valueOf(defIndex)));
            // A missing PIN field becomes 10 zero bytes; any length other than 10 is rejected.
            if (pinTry == null) {
                pinTry = new byte[10];
                Arrays.fill(pinTry, (byte) 0);
            }
            if (pinTry.length != 10)
                throw new EmvException("pin padding length should be 10!");
            output.write(pinTry);
            if (defaultApp)
                output.write(flis.encode(Integer.valueOf(1)));
            else
                output.write(flis.encode(Integer.valueOf(0)));
            output.write(flis.encode(Integer.valueOf(rid)));
            // A null label fails here and is wrapped like any other error. Example: two Chinese
            // characters take 2 bytes each in GBK, so length 4 is written, then those 4 bytes.
            byte[] lb = lable.getBytes("GBK");
            output.write(EmvUtils.intToBytes(lb.length, 4, true));
            output.write(lb);
            payload = output.toByteArray();
            LOG.debug("pin config payload:" + HexUtil.toHex(payload));
            return payload;
        } catch (Exception e) {
            throw new EmvException("failed to create pinconfg payload:" + e.getMessage(), e);
        }
    }

    private MeEmvModule getEmvController() {
        // Looks the device up anew on each call and sets this instance's vendor on it; a device of
        // that type that is not a MeEmvModule raises ClassCastException.
        MeEmvModule emvModule = (MeEmvModule) this.createTransferDevice();
        emvModule.setVendor(this.kernelType);
        return emvModule;
    }

    @Override
    protected BlockingEmvTransfer createTransferDevice() {
        Terminal ms = getReaderManager();
        return (BlockingEmvTransfer) ms.findDevice(DeviceType.COMMON_EMV);
    }

    @Override
    public EmvCardInfo buildCardInfo(Set tags) {
        MeEmvModule controller = getEmvController();
        // Reads card info for the given tags; unlike buildTransactionData, no transaction data is
        // passed.
        return controller.queryTerminalConfig(tags);
    }

    @Override
    public EmvTransactionData buildTransactionData(Set tags) {
        MeEmvModule controller = getEmvController();
        return controller.executeWithTags(tags, this.getTransData());
    }

    @Override
    protected void onRfAvailability(boolean rfDetected) {
    }

    @Override
    public EmvTransactionData buildTransData(EmvTransData data, EmvTransactionData td) {
        MeEmvModule controller = getEmvController();
        return controller.executeTrans(data, td);
    }

    @Override
    protected EmvTransactionData processIssuerResponse(EmvTransData data, EmvTrackData td,
                                                       EmvTransactionData tdd) {
        MeEmvModule controller = getEmvController();
        return controller.executeWithParams(td, tdd);
    }

    /**
     * Runs before the transaction. The PIN payload is attached only when an EMV config exists.
     * Mode 1 sends the static tag list. Any other mode rebuilds the list without tag
     * 0x9F5D and sends that list for this call only; the static list keeps the tag.
     */
    @Override
    protected void initKernel(EmvTransData data) {
        // With no EMV config, the TLV data keeps whatever value it already had.
        EmvAppInfo emvConfig = this.getEmvConfig();
        if (emvConfig != null) {
            data.setTlvData(this.buildPinConfigPayload(emvConfig));
        }
        if (data.getTransMode() == 1) {
            data.setIssuerAuthData(transContext);
        } else {
            // rebuild the tag list without tag 9F5D
            Set<Integer> tags = EmvTagData.collectTags(EmvTransactionData.class);
            if (tags.contains(0x9f5d)) {
                tags.remove(0x9f5d);
            }
            data.setIssuerAuthData(MeEmvModule.buildTagBytes(tags));
        }
    }

    @Override
    protected void finishKernel(EmvTransData data, boolean success) {
        // Records on the device, through setPbocFlag, whether the transaction succeeded.
        MeEmvModule controller = getEmvController();
        controller.setPbocFlag(success);
    }
}
