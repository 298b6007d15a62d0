/*
 * Bridges a generic EMV manager interface to a native EMV kernel reached through EmvJNIService.
 * loadConfig and init store the Android context, create a profile directory and initialize the
 * kernel. When the kernel then holds no AIDs and no CAPKs, they also seed terminal parameters and
 * load AIDs and CAPKs from a stream. Later AID, CAPK and terminal-parameter edits each
 * re-initialize the kernel when the native call returns 0. Transaction helpers encode request
 * objects to TLV, push selected tags into the kernel, start IC or contactless processing, map the
 * native return value to a result code stored with setDf75, and pull a fixed tag set back into
 * EmvTransactionData. Card-reading calls register an EmvModuleAdapter with the kernel callback
 * handler and block until a callback delivers data or an error.
 */
package com.newland.me.c.c.emv;

import android.content.Context;

import com.newland.emv.jni.service.EmvJNIService;
import com.newland.emv.jni.type.capk;
import com.newland.emv.jni.type.emv_opt;
import com.newland.emv.jni.type.emvparam;
import com.newland.me.emv.core.BlockingEmvTransfer;
import com.newland.me.emv.core.EmvTransData;
import com.newland.me.emv.core.TransferStep;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.module.common.emv.CapkEntry;
import com.newland.mtype.module.common.emv.DataRecordType;
import com.newland.mtype.module.common.emv.EmvBitmap;
import com.newland.mtype.module.common.emv.EmvCallback;
import com.newland.mtype.module.common.emv.EmvCardData;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvException;
import com.newland.mtype.module.common.emv.EmvManager;
import com.newland.mtype.module.common.emv.EmvStatusBitmap;
import com.newland.mtype.module.common.emv.EmvTagData;
import com.newland.mtype.module.common.emv.EmvTerminal;
import com.newland.mtype.module.common.emv.EmvTerminalBitmap;
import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtype.module.common.emv.EmvTransactionRecord;
import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtype.module.common.emv.EmvTrackData;
import com.newland.mtype.module.common.emv.LayoutSpec;
import com.newland.mtype.module.common.emv.SegmentedRecord;
import com.newland.mtype.module.common.emv.TerminalCapabilityMasks;
import com.newland.mtype.module.common.emv.TransactionStatusMasks;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.module.common.emv.EmvCodec;
import app.cardreader.CardReader;
import crypto2.KeyIndexData;
import device2.DeviceRuntimeException;
import device2.DeviceType;
import rfcard.RfCardReader;
import tlv.TlvContainer;
import transaction.TransactionParams;
import transaction.TransactionContext;
import transaction.TransactionResult;
import app.util.EmvUtils;
import app.util.HexUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Relies on the superclass for getTerminal() and the transMode field. loadConfig or init must run
 * before any method that touches callback or context, because both are only set during that setup;
 * before it, callback is null and createReader or createTerminal would fail on register.
 */
public class EmvInnerLevel2 extends BlockingEmvTransfer implements EmvManager {
    /**
     * Returned by both getSerialNumber and getModelName, so the two identifiers are always equal.
     */
    public static final String MODULE_NAME = "EMV_INNERLEVEL2";
    /**
     * Used as the SimpleDateFormat pattern when findApplication and getLoadedAids parse a CAPK
     * date read back from the kernel.
     */
    public static final String EMPTY_STRING = "";
    private DeviceLogger logger = DeviceLoggerFactory.getLogger(EmvInnerLevel2.class);
    /**
     * Single bridge object; every kernel read, write, start and suspend in this class goes through
     * it, so kernel state is shared by all methods of one instance.
     */
    EmvJNIService jniService = new EmvJNIService();

    /**
     * Set by prepareProfilePath and handed to the kernel on every initKernel call, so it must be
     * assigned before the first initKernel.
     */
    private String profilePath;
    /**
     * Assigned only in loadConfig; read by prepareProfilePath and by every adapter's context.init,
     * so those calls depend on loadConfig having stored a non-null context.
     */
    private Context context;
    /**
     * Replaced with a fresh handler by each initKernel call; register calls always go to whichever
     * instance is current at that moment.
     */
    private EmvTerminalHandler callback;
    /**
     * Shared codec for encode/decode in configuration and transaction methods; the two fetch
     * methods build their own codec per call instead.
     */
    private EmvCodec codec = EmvUtils.createCodec();
    /**
     * Checked and set only inside the synchronized initOnce, so setup runs at most once per
     * instance; nothing resets it after construction.
     */
    private volatile boolean initialized = false;
    /**
     * Stays -1 until loadConfigStream stores the loader's version, which only happens when
     * initOnce decides to load defaults.
     */
    private int configVersion = -1;
    /**
     * Terminal-level parameter block: initDefaults fills it from the kernel with operation 32 or
     * builds defaults into it, and copyTerminalParams copies out of it.
     */
    private final emvparam jNIAidParams = new emvparam();
    // 交易步骤完成后从内核读取的tag
    private static Set emvTagIds = new HashSet();
    static {
        // Tags pulled from the kernel after transaction steps. A HashSet iterates in hash order,
        // so the id array sent to jniemvFetchData follows that order rather than this insertion
        // order, and a repeated id would be kept once.
        emvTagIds.add(0x9F06);
        emvTagIds.add(0x9F26);
        emvTagIds.add(0x9F27);
        emvTagIds.add(0x9F10);
        emvTagIds.add(0x9F37);
        emvTagIds.add(0x9F36);
        emvTagIds.add(0x95);
        emvTagIds.add(0x9A);
        emvTagIds.add(0x9B);
        emvTagIds.add(0x9C);
        emvTagIds.add(0x9F02);
        emvTagIds.add(0x5F2A);
        emvTagIds.add(0x82);
        emvTagIds.add(0x9F1A);
        emvTagIds.add(0x9F03);
        emvTagIds.add(0x9F33);
        emvTagIds.add(0x9F74);
        emvTagIds.add(0x9F34);
        emvTagIds.add(0x9F35);
        emvTagIds.add(0x9F1E);
        emvTagIds.add(0x84);
        emvTagIds.add(0x9F09);
        emvTagIds.add(0x9F41);
        emvTagIds.add(0x9F63);
        emvTagIds.add(0x5F34);
        emvTagIds.add(0x5A);
        emvTagIds.add(0x57);
        emvTagIds.add(0x50);
        emvTagIds.add(0x5F24);
        emvTagIds.add(0xDF37);
        emvTagIds.add(0x9F77);
        emvTagIds.add(0x9F78);
        emvTagIds.add(0x9F79);
        emvTagIds.add(0xDF31);
        emvTagIds.add(0x9F5D);
        emvTagIds.add(0x4F);
        emvTagIds.add(0x9F12);
        emvTagIds.add(0x9F6C);
    }
    /**
     * Only hands the session to the superclass; no native or file work happens until loadConfig or
     * init.
     */
    public EmvInnerLevel2(DeviceSession session) {
        super(session);
        initialized = false;
    }

    /**
     * Arrays are copied with Arrays.copyOf, so later edits to target do not change jNIAidParams;
     * scalar byte/int fields are plain assignments. Any null array in jNIAidParams makes the copy
     * throw.
     */
    private void copyTerminalParams(emvparam target) {
        target.t = Arrays.copyOf(jNIAidParams.t, jNIAidParams.t.length);
        target.n = Arrays.copyOf(jNIAidParams.n, jNIAidParams.n.length);
        target.o = Arrays.copyOf(jNIAidParams.o, jNIAidParams.o.length);
        target.p = jNIAidParams.p;
        target.I = jNIAidParams.I;
        target.q = Arrays.copyOf(jNIAidParams.q, jNIAidParams.q.length);
        target.R = target.R;
        target.m = Arrays.copyOf(jNIAidParams.m, jNIAidParams.m.length);
        target.M = Arrays.copyOf(jNIAidParams.M, jNIAidParams.M.length);
        target.N = Arrays.copyOf(jNIAidParams.N, jNIAidParams.N.length);
        target.O = Arrays.copyOf(jNIAidParams.O, jNIAidParams.O.length);
        target.F = Arrays.copyOf(jNIAidParams.F, jNIAidParams.F.length);
        target.D = jNIAidParams.D;
        target.G = Arrays.copyOf(jNIAidParams.G, jNIAidParams.G.length);
        target.E = jNIAidParams.E;
        target.k = jNIAidParams.k;
        target.L = Arrays.copyOf(jNIAidParams.L, jNIAidParams.L.length);
        target.J = jNIAidParams.J;
        target.s = Arrays.copyOf(jNIAidParams.s, jNIAidParams.s.length);
        target.i = Arrays.copyOf(jNIAidParams.i, jNIAidParams.i.length);
        target.B = Arrays.copyOf(jNIAidParams.B, jNIAidParams.B.length);
        target.K = jNIAidParams.K;
        target.e = jNIAidParams.e;
        target.u = Arrays.copyOf(jNIAidParams.u, jNIAidParams.u.length);
        target.v = Arrays.copyOf(jNIAidParams.v, jNIAidParams.v.length);
        target.H = Arrays.copyOf(jNIAidParams.H, jNIAidParams.H.length);
        target.r = jNIAidParams.r;
        target.S = Arrays.copyOf(jNIAidParams.S, jNIAidParams.S.length);
        target.h = jNIAidParams.h;
        target.j = jNIAidParams.j;
        target.Q = jNIAidParams.Q;
        target.a = Arrays.copyOf(jNIAidParams.a, jNIAidParams.a.length);
        target.b = Arrays.copyOf(jNIAidParams.b, jNIAidParams.b.length);
        target.c = Arrays.copyOf(jNIAidParams.c, jNIAidParams.c.length);
        target.d = jNIAidParams.d;
        target.A = Arrays.copyOf(jNIAidParams.A, jNIAidParams.A.length);
        target.C = Arrays.copyOf(jNIAidParams.C, jNIAidParams.C.length);
        target.f = Arrays.copyOf(jNIAidParams.f, jNIAidParams.f.length);
        target.w = Arrays.copyOf(jNIAidParams.w, jNIAidParams.w.length);
        target.x = jNIAidParams.x;
        target.P = Arrays.copyOf(jNIAidParams.P, jNIAidParams.P.length);
        target.g = Arrays.copyOf(jNIAidParams.g, jNIAidParams.g.length);
        target.y = Arrays.copyOf(jNIAidParams.y, jNIAidParams.y.length);
        target.z = jNIAidParams.z;
        target.l = jNIAidParams.l;
    }

    /**
     * Converts a kernel emvparam into EmvCardData. Single-byte fields are masked with 0xff so they
     * arrive unsigned; for example, a stored (byte)0x80 becomes 128 rather than -128.
     */
    private EmvCardData toAidParams(emvparam appdef) {
        EmvCardData aid = new EmvCardData();
        // Only t is null-checked before hex conversion; u and w go to toHexString as they are, and
        // x is passed as its decimal string, e.g. 2 becomes "2".
        aid.setAcquirerId(appdef.t == null ? null : EmvUtils.toHexString(appdef.t));
        aid.setAdditionalTerminalCapabilities(appdef.n);
        aid.setAid(appdef.o);
        aid.setParamDf27(appdef.p & 0xff);
        aid.setAppSelectIndicator(appdef.I & 0xff);
        aid.setAppVersion(appdef.q);
        aid.setParamDf28(appdef.D & 0xff);
        aid.setSessionKey(appdef.F);
        aid.setEcTransLimit(appdef.L);
        aid.setMaxTargetPercent(appdef.e & 0xff);
        aid.setMerchantCategoryCode(EmvUtils.toHexString(appdef.u));
        aid.setParamDf26(appdef.Q);
        aid.setTerminalData(appdef.a);
        aid.setAuthData(appdef.c);
        aid.setCryptogram(appdef.b);
        aid.setTargetPercent(appdef.d & 0xff);
        aid.setDataDf45(appdef.G);
        aid.setParamDf29(appdef.E & 0xff);
        aid.setTerminalCapabilities(appdef.m);
        aid.setTerminalCountryCode(appdef.A);
        aid.setFloorLimit(appdef.s);
        aid.setTerminalTransQualifiers(appdef.P);
        aid.setTerminalType(appdef.l & 0xff);
        aid.setTransCurrencyCode(EmvUtils.toHexString(appdef.w));
        aid.setTransCurrencyExponent(String.valueOf(appdef.x));
        aid.setOnlinePinCapability(appdef.k & 0xff);
        aid.setCvmLimit(appdef.O);
        aid.setContactlessFloorLimit(appdef.N);
        aid.setContactlessTransLimit(appdef.M);
        aid.setCardRandom(appdef.f);
        aid.setMaxTargetPercent(appdef.e & 0xff);
        return aid;
    }

    /**
     * 初始化
     */
    private synchronized void initOnce(InputStream aidCapkInStream) {
        // Later calls return here, so the stream passed to a second loadConfig or init is not
        // read.
        if (initialized) {
            return;
        }

        // Order matters: the profile directory must exist before initKernel passes its path to the
        // kernel, and the kernel must be initialized before the AID and CAPK counts are queried.
        prepareProfilePath();
        initKernel();
        // Defaults and the stream are applied only when both counts are zero or less; if the
        // kernel profile already holds even one AID or one CAPK, nothing from the stream is
        // loaded.
        if (jniService.jniGetAIDCount() <= 0 && jniService.jniGetCAPKCount() <= 0) {
            initDefaults(aidCapkInStream);
        }
        // Set only after every step has returned, so an exception from prepareProfilePath or
        // initDefaults leaves the flag false and the next loadConfig repeats the setup.
        initialized = true;
    }

    /**
     * 初始化内核
     */
    private void initKernel() {
        // Builds a new handler around the current terminal and re-initializes the kernel with
        // profilePath. Each successful configuration change calls this, and adapters registered
        // before that call stay registered with the previous handler object.
        callback = new EmvTerminalHandler(getTerminal());
        jniService.jniemvInitialize(profilePath, callback);
    }

    /**
     * 初始化路径
     */
    private void prepareProfilePath() {
        // The path is rooted at context.getFilesDir(), which is why loadConfig stores the context
        // before initOnce runs.
        StringBuilder profileDirBuilder = new StringBuilder().append(context.getFilesDir()).append(File.separator)
                .append("")
                .append(File.separator);
        profilePath = profileDirBuilder.toString();
        File profileDir = new File(profilePath);
        // File.mkdir creates only the last path level; when the directory is missing and cannot be
        // created, setup stops with DeviceRuntimeException code -112 and initialized stays false.
        if (!profileDir.exists() && !profileDir.mkdir()) {
            throw new DeviceRuntimeException(-112,
                    "");
        }
        logger.info("emv profilePath:" + profilePath);
    }

    /**
     * A fresh emv_opt per call keeps option fields from one kernel start out of the next.
     */
    private emv_opt newEmvOpt() {
        return new emv_opt();
    }

    @Override
    public boolean isInitialized() {
        //  清除AID
        emvparam aidParam = new emvparam();
        // Sends operation 128 with an empty emvparam. The existing comment and log text describe
        // this as clearing AIDs. Returns true only on a 0 result, and only then re-initializes the
        // kernel.
        int result;
        result = jniService.jniemvOperAID(aidParam, 128);
        if (0 == result) {
            initKernel();
        } else {
            logger.info("failed to clear aids!" + result);
        }
        return 0 == result;
    }

    @Override
    public String getSerialNumber() {
        return MODULE_NAME;
    }

    @Override
    public boolean matchesTag(byte[] rid, int keyID) {
        // A null RID returns false without any native call; the log line appears only when debug
        // logging is enabled.
        if (null == rid) {
            if (logger.isDebugEnabled()) {
                logger.info("rid should not be null!");
            }
            return false;
        }
        //  删除CAPK
        capk capkparams = new capk();
        // The RID bytes fill the front of capkparams.f, and only the low 8 bits of keyID are kept
        // as the index (e.g. 0x1F4 becomes 0xF4) before operation 1 is sent.
        System.arraycopy(rid, 0, capkparams.f, 0, rid.length);
        capkparams.g = (byte) (keyID & 0xff);
        int result;
        result = jniService.jniemvOperCAPK(capkparams, 1);
        if (0 == result) {
            initKernel();
        } else {
            if (logger.isDebugEnabled()) {
                logger.info("failed to delete capk:" + HexUtil.toHex(rid) + "," + result);
            }
        }
        return 0 == result;
    }


    @Override
    public void init(Context context) {
        // Opens the bundled asset aid_capk.app and turns an IOException into EmvException. The
        // stream is consumed only if initOnce has not run yet and the kernel holds no AIDs or
        // CAPKs.
        InputStream defaultInputStream;
        try {
            defaultInputStream = context.getAssets().open("aid_capk.app");
        } catch (IOException e) {
            logger.error("open aid_capk.app failed!", e);
            throw new EmvException("failed to init aid & capk");
        }
        loadConfig(context, defaultInputStream);
    }


    @Override
    public DeviceType getType() {
        return null;
    }

    @Override
    public boolean isOpened() {
        return false;
    }

    @Override
    public List createCandidateList(final EmvCallback responseCallback) {
        // This local callback shadows the field: it collects the candidate responses, while
        // this.callback, the kernel handler, receives the adapter registration below.
        EmvSyncCallback callback = new EmvSyncCallback(this, responseCallback);
        // Uses the simplified step list and starts as an IC reader; the module type is switched to
        // the contactless reader only when the card reader reports that type as supported.
        EmvModuleAdapter terminal = new EmvModuleAdapter(getTerminal(), callback, TransferStep.simpleSteps());
        terminal.context.init(terminal, context);
        terminal.context.setModuleType(DeviceType.COMMON_ICCARDREADER);
        this.callback.register(terminal);

        // The device value passed as the second setLimits argument is 10 by default and 55 when
        // contactless is supported; both amounts are zero and the flag is false.
        int supportedDevs = 10;
        DeviceType magneticDevice = DeviceType.COMMON_RFCARDREADER;
        if (isReaderSupported(magneticDevice)) {
            supportedDevs = 55;
            terminal.context.setModuleType(magneticDevice);
        }

        terminal.setLimits(0, supportedDevs, new BigDecimal(0), new BigDecimal(0), false);
        try {
            // Blocks until the sync callback signals. On interrupt the interrupt flag is restored
            // and the checks below still run, so the method can return null with neither data nor
            // error.
            callback.awaitResult();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // A ready callback yields its responses; a stored error is rethrown, with non-EmvException
        // errors wrapped in EmvException; otherwise the result is null.
        if (callback.ready) {
            return callback.responses;
        } else if (callback.error != null) {
            if (!(callback.error instanceof EmvException)) {
                throw new EmvException("failed to get acct info!", callback.error);
            } else {
                throw (EmvException) callback.error;
            }
        }
        return null;

    }
    public void initDefaults(InputStream stream) {
        int result;
        //终端信息
        result = jniService.jniemvOperAID(jNIAidParams, 32);
        if (0 != result) {
            logger.warn("failed to read trmnl config!" + result);
            Arrays.fill(jNIAidParams.g, (byte) 0);

            jNIAidParams.h = 0;
            // Each capability bitmap is built by setting or clearing named masks, logged as hex,
            // and then copied getSize() bytes long into its jNIAidParams field.
            EmvBitmap terminalCapabilities = new TerminalCapabilityMasks();
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_128);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_64);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_32);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_16);
            terminalCapabilities.clearBit(TerminalCapabilityMasks.MASK_8);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_4);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_384);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_320);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_640);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_576);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_544);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_528);
            terminalCapabilities.clearBit(TerminalCapabilityMasks.MASK_520);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_896);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_832);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_800);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_784);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_776);
            terminalCapabilities.clearBit(TerminalCapabilityMasks.MASK_772);
            terminalCapabilities.clearBit(TerminalCapabilityMasks.MASK_770);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_1152);
            terminalCapabilities.clearBit(TerminalCapabilityMasks.MASK_1088);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_1056);
            terminalCapabilities.clearBit(TerminalCapabilityMasks.MASK_1040);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_1032);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_1028);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_1026);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_1025);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_1408);
            terminalCapabilities.clearBit(TerminalCapabilityMasks.MASK_1344);
            terminalCapabilities.clearBit(TerminalCapabilityMasks.MASK_1312);
            terminalCapabilities.clearBit(TerminalCapabilityMasks.MASK_1296);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_1288);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_1284);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_1282);
            terminalCapabilities.clearBit(TerminalCapabilityMasks.MASK_1664);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_1600);
            terminalCapabilities.setBit(TerminalCapabilityMasks.MASK_1568);
            terminalCapabilities.clearBit(TerminalCapabilityMasks.MASK_288);
            terminalCapabilities.clearBit(TerminalCapabilityMasks.MASK_272);
            logger.info("" + HexUtil.toHex(terminalCapabilities.copyData()));
            System.arraycopy(terminalCapabilities.copyData(), 0, jNIAidParams.i, 0, terminalCapabilities.getSize());
            // Single-byte terminal settings written next to the capability bytes in i before the
            // next bitmap is built.
            jNIAidParams.j = 0x02;
            jNIAidParams.k = 0x01;
            jNIAidParams.l = 34;
            // Built into field m below, using the same set/clear, log and copy pattern as the
            // first bitmap.
            EmvBitmap adtTransCapabilities = new EmvStatusBitmap();
            adtTransCapabilities.setBit(EmvStatusBitmap.BYTE0_MASK_80);
            adtTransCapabilities.setBit(EmvStatusBitmap.BYTE0_MASK_40);
            adtTransCapabilities.setBit(EmvStatusBitmap.BYTE0_MASK_20);
            adtTransCapabilities.setBit(EmvStatusBitmap.BYTE1_MASK_80);
            adtTransCapabilities.setBit(EmvStatusBitmap.BYTE1_MASK_40);
            adtTransCapabilities.setBit(EmvStatusBitmap.BYTE1_MASK_20);
            adtTransCapabilities.clearBit(EmvStatusBitmap.BYTE1_MASK_10);
            adtTransCapabilities.setBit(EmvStatusBitmap.BYTE1_MASK_08);
            adtTransCapabilities.setBit(EmvStatusBitmap.BYTE1_MASK_01);
            adtTransCapabilities.setBit(EmvStatusBitmap.BYTE2_MASK_80);
            adtTransCapabilities.setBit(EmvStatusBitmap.BYTE2_MASK_40);
            adtTransCapabilities.clearBit(EmvStatusBitmap.BYTE2_MASK_20);
            adtTransCapabilities.setBit(EmvStatusBitmap.BYTE2_MASK_08);
            logger.info("" + HexUtil.toHex(adtTransCapabilities.copyData()));
            System.arraycopy(adtTransCapabilities.copyData(), 0, jNIAidParams.m, 0, adtTransCapabilities.getSize());
            // Built into field n below, using the same pattern.
            EmvBitmap adtTmnlCapabilities = new EmvTerminalBitmap();
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE0_MASK_80);
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE0_MASK_40);
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE0_MASK_20);
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE0_MASK_10);
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE0_MASK_08);
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE0_MASK_04);
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE0_MASK_02);
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE0_MASK_01);
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE1_MASK_80);
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE2_MASK_80);
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE2_MASK_40);
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE2_MASK_20);
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE2_MASK_10);
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE3_MASK_80);
            adtTmnlCapabilities.clearBit(EmvTerminalBitmap.BYTE3_MASK_40);
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE3_MASK_20);
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE3_MASK_10);
            adtTmnlCapabilities.clearBit(EmvTerminalBitmap.BYTE3_MASK_02);
            adtTmnlCapabilities.clearBit(EmvTerminalBitmap.BYTE3_MASK_01);
            adtTmnlCapabilities.clearBit(EmvTerminalBitmap.BYTE4_MASK_80);
            adtTmnlCapabilities.clearBit(EmvTerminalBitmap.BYTE4_MASK_40);
            adtTmnlCapabilities.clearBit(EmvTerminalBitmap.BYTE4_MASK_20);
            adtTmnlCapabilities.clearBit(EmvTerminalBitmap.BYTE4_MASK_10);
            adtTmnlCapabilities.clearBit(EmvTerminalBitmap.BYTE4_MASK_08);
            adtTmnlCapabilities.clearBit(EmvTerminalBitmap.BYTE4_MASK_04);
            adtTmnlCapabilities.clearBit(EmvTerminalBitmap.BYTE4_MASK_02);
            adtTmnlCapabilities.setBit(EmvTerminalBitmap.BYTE4_MASK_01);
            logger.info("" + HexUtil.toHex(adtTmnlCapabilities.copyData()));
            System.arraycopy(adtTmnlCapabilities.copyData(), 0, jNIAidParams.n, 0, adtTmnlCapabilities.getSize());
            jNIAidParams.r = (byte) 0x80;
            System.arraycopy(new byte[0], 0, jNIAidParams.t, 0, 6);
            System.arraycopy(new byte[0], 0, jNIAidParams.u, 0, 2);
            System.arraycopy("123456789012345".getBytes(), 0, jNIAidParams.v, 0, 15);
            System.arraycopy(new byte[0], 0, jNIAidParams.w, 0, 2);
            jNIAidParams.x = 0;
            System.arraycopy(new byte[0], 0, jNIAidParams.y, 0, 2);
            jNIAidParams.z = 0;
            System.arraycopy(new byte[0], 0, jNIAidParams.A, 0, 2);
            System.arraycopy("".getBytes(), 0, jNIAidParams.B, 0, 8);
            System.arraycopy("12345678".getBytes(), 0, jNIAidParams.C, 0, 8);
            jNIAidParams.J = 0;
            jNIAidParams.K = 0;
            System.arraycopy(new byte[0], 0, jNIAidParams.L, 0, 6);
            System.arraycopy(new byte[0], 0, jNIAidParams.M, 0, 6);
            System.arraycopy(new byte[0], 0, jNIAidParams.N, 0, 6);
            System.arraycopy(new byte[0], 0, jNIAidParams.O, 0, 6);
            Arrays.fill(jNIAidParams.P, (byte) 0);
            // Every listed mask is cleared, and the result overwrites P after the Arrays.fill
            // above has zeroed it.
            EmvBitmap transCapabilities = new TransactionStatusMasks();
            transCapabilities.clearBit(TransactionStatusMasks.MASK_128);
            transCapabilities.clearBit(TransactionStatusMasks.MASK_64);
            transCapabilities.clearBit(TransactionStatusMasks.MASK_32);
            transCapabilities.clearBit(TransactionStatusMasks.MASK_16);
            transCapabilities.clearBit(TransactionStatusMasks.MASK_8);
            transCapabilities.clearBit(TransactionStatusMasks.MASK_4);
            transCapabilities.clearBit(TransactionStatusMasks.MASK_2);
            logger.info("" + HexUtil.toHex(transCapabilities.copyData()));
            System.arraycopy(transCapabilities.copyData(), 0, jNIAidParams.P, 0, transCapabilities.getSize());
            jNIAidParams.Q = 0;
            jNIAidParams.p = 0x10;
            // A failed write is only logged; the stream below is loaded whether or not the
            // terminal parameters were stored.
            result = jniService.jniemvOperAID(jNIAidParams, 64);
            if (0 != result) {
                logger.warn("failed to init trmnl params!" + result);
            }
        }

        // Runs on both the read-success and the default-building paths.
        loadConfigStream(stream);
    }

    @Override
    public CapkEntry findApplication(byte[] rid, int keyID) {
        // pk.f refers to the caller's RID array directly instead of a copy, and only the low 8
        // bits of keyID become the index. Operation 16 fills pk, and a non-zero result yields
        // null.
        capk pk = new capk();
        pk.f = rid;
        pk.g = (byte) (keyID & 0xff);
        int result = jniService.jniemvOperCAPK(pk, 16);
        if (0 != result) {
            if (logger.isDebugEnabled()) {
                logger.info("get capk failed!" + HexUtil.toHex(rid) + "," + keyID + "," + result);
            }
            return null;
        }
        // The key length is read as unsigned, e.g. b = (byte)0xF8 gives 248, and that many bytes
        // are copied from a.
        int pubKeyLen = pk.b & 0xff;
        byte[] pubKey = new byte[pubKeyLen];
        // The date bytes in e are formatted and then parsed; a ParseException becomes
        // DeviceRuntimeException -100, so an unparsable stored date makes this lookup throw
        // instead of returning null.
        String uploadDateStr = EmvUtils.formatHex(pk.e, 0, pk.e.length * 2, true);
        SimpleDateFormat sdf = new SimpleDateFormat(EMPTY_STRING);
        Date uploadDate;
        try {
            uploadDate = sdf.parse(uploadDateStr);
        } catch (ParseException e) {
            throw new DeviceRuntimeException(-100, "could not parse dateStr to yyyyMMdd!" + uploadDateStr);
        }
        System.arraycopy(pk.a, 0, pubKey, 0, pubKeyLen);
        // g is passed as a signed byte here, while getLoadedAids masks it with 0xff before
        // building the same kind of entry.
        CapkEntry appDef = new CapkEntry(pk.g, pk.i, pk.h, pubKey, pk.c, pk.d, uploadDate);
        return appDef;
    }

    /**
     * 判断终端读卡器是否支持指定的设备类型
     *
     */
    protected boolean isReaderSupported(DeviceType deviceType) {
        // Looks up the generic card reader and scans the types it reports, comparing each with ==;
        // a null list means the type is not supported.
        CardReader magneticCardReader = (CardReader) getTerminal().findDevice(DeviceType.COMMON_CARDREADER);
        DeviceType[] supportedTypes = magneticCardReader.getSupportedAids();
        if (null == supportedTypes) {
            return false;
        }
        for (DeviceType supportedType : supportedTypes) {
            if (deviceType == supportedType) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void loadConfig(Context context, InputStream fileInputStream) {
        // Stored before initOnce because setup needs it, and stored again on every later call even
        // when initOnce returns early.
        this.context = context;
        initOnce(fileInputStream);
    }

    private void loadConfigStream(InputStream inputStream) {
        //  读取AID及CAPK文件
        EmvConfigLoader loader = new EmvConfigLoader();
        loader.load(inputStream);
        configVersion = loader.getConfigVersion();
        List<EmvCardData> emvCardDataList = loader.getAids();
        for(EmvCardData tEMVData : emvCardDataList){
            addAid(tEMVData);
        }

        List<CapkEntry> capkEntryList = loader.getCapks();
        for(CapkEntry tCapkEntry : capkEntryList){
            checkSignature(tCapkEntry.getRid(),tCapkEntry);
        }
    }

    @Override
    public void setVendor(KernelVendor vendor) {
        // Kept in the inherited transMode field, which addAid and sendTransactionRecord switch on
        // when choosing the default P value.
        this.transMode = vendor;
    }


    @Override
    public boolean isTerminalConfigured() {
        //  清除所有CAPK
        capk params = new capk();
        int result;
        result = jniService.jniemvOperCAPK(params, 32);
        if (0 == result) {
            initKernel();
        } else {
            logger.info("failed to clear CAPublicKeys!" + result);
        }
        return 0 == result;
    }


    int getPbocLogLength() {
        // Asks the PBOC log call for index -2 with a 256-byte buffer; a positive return is passed
        // through as the length, and anything else becomes -1.
        byte[] logBuf = new byte[256];
        int logLen = jniService.jniemvGetPBOCLog(-2, logBuf, logBuf.length);
        if (logLen > 0) {
            return logLen;
        } else {
            logger.debug("no pboc record found!");
            return -1;
        }
    }

    @Override
    public List getLoadedAids() {
        // Walks the kernel's CAPK table by position 0 to count-1 and ignores the return value of
        // jniGetCAPK. Each entry takes its unsigned key index, key bytes cut to b & 0xff, the
        // parsed date and the full f array as RID.
        List<CapkEntry> aidList = new ArrayList<CapkEntry>();
        int count = jniService.jniGetCAPKCount();
        for (int i = 0; i < count; i++) {
            capk pk = new capk();
            jniService.jniGetCAPK(i, pk);
            int pubKeyLen = pk.b & 0xff;
            byte[] pubKey = new byte[pubKeyLen];
            System.arraycopy(pk.a, 0, pubKey, 0, pubKeyLen);
            String uploadDateStr = EmvUtils.formatHex(pk.e, 0, pk.e.length * 2, true);
            SimpleDateFormat sdf = new SimpleDateFormat(EMPTY_STRING);
            Date uploadDate;
            try {
                uploadDate = sdf.parse(uploadDateStr);
            } catch (ParseException e) {
                throw new DeviceRuntimeException(-100, "could not parse dateStr to yyyyMMdd!" + uploadDateStr);
            }
            CapkEntry capkEntry = new CapkEntry(pk.g & 0xff, pk.i, pk.h, pubKey, pk.c, pk.d, uploadDate);
            capkEntry.setRid(pk.f);
            aidList.add(capkEntry);
        }
        return aidList;
    }

    EmvTagData fetchTransInfo(Class returnClass, EmvTagData emvTagData) {
        // Tag ids come from the caller's EmvTagData and must be Integers or the cast throws. The
        // native call writes at most 9216 bytes; the returned length sizes the copy that the codec
        // decodes into returnClass, starting from emvTagData.
        EmvCodec codec = EmvUtils.createCodec();
        Set tagIdSet = emvTagData.getTagSet();
        int[] tagIdArray = new int[tagIdSet.size()];
        int position = 0;
        for (Object emvTagId : tagIdSet) {
            tagIdArray[position++] = (Integer) emvTagId;
        }
        byte[] data = new byte[9216];
        int dataLength = jniService.jniemvFetchData(tagIdArray, tagIdArray.length, data, 9216);
        byte[] realData = new byte[dataLength];
        System.arraycopy(data, 0, realData, 0, dataLength);
        logger.info("get emv trans info, length:" + realData.length);
        return (EmvTagData) codec.decode(realData, returnClass, emvTagData);
    }

    @Override
    public boolean isAidSupported(byte[] aid) {
        // A null AID throws EmvException before any native call. Otherwise the AID bytes and their
        // length are sent with operation 16, the code parseAid uses to read an AID back, and a 0
        // result re-initializes the kernel.
        emvparam params = new emvparam();
        if (aid == null) {
            throw new EmvException("aid should not be null!");
        }
        System.arraycopy(aid, 0, params.o, 0, aid.length);
        params.p = (byte) aid.length;
        int result;
        result = jniService.jniemvOperAID(params, 16);
        if (0 == result) {
            initKernel();
        } else {
            if (logger.isDebugEnabled()) {
                logger.info("failed to delete aid![" + HexUtil.toHex(aid) + "]" + result);
            }
        }
        return 0 == result;
    }

    @Override
    public boolean verifyCapk(byte[] encPubKeyData) {
        // Decodes the bytes as EmvCardData and returns addAid's result, so a missing 9F06 tag
        // surfaces as EmvException.
        EmvCardData appDef = (EmvCardData) codec.decode(encPubKeyData, EmvCardData.class, null);
        return addAid(appDef);
    }

    //获取当前AID集合
    @Override
    public List getCapkList() {
        // Walks the kernel's AID table by position and converts each entry with toAidParams; the
        // list is empty when the count is zero or less.
        List capkList = new ArrayList();
        for (int i = 0, count = jniService.jniGetAIDCount(); i < count; i++) {
            emvparam params = new emvparam();
            jniService.jniGetAID(i, params);
            capkList.add(toAidParams(params));
        }

        return capkList;
    }

    @Override
    protected EmvTerminal createReader(EmvCallback responseCallback) {
        // Same wiring as createCandidateList, using the simplified steps and the IC module type,
        // but the caller's callback is used directly. createCardInfo relies on this registration.
        EmvModuleAdapter dummy = new EmvModuleAdapter(getTerminal(), responseCallback, TransferStep.simpleSteps());
        dummy.context.init(dummy, context);
        dummy.context.setModuleType(DeviceType.COMMON_ICCARDREADER);
        callback.register(dummy);
        return dummy;
    }

    @Override
    public TransactionResult startTransaction(TransactionParams[] cardInfoEntries, KeyIndexData keyIndexData,
            TransactionContext processParams) {
        // Always throws; transactions run through runPbocTransaction and completeOnlineTransaction
        // instead.
        throw new UnsupportedOperationException("not support this method yet!");
    }

    @Override
    public EmvTerminal createTerminal(EmvCallback emvCallback) {
        // Uses the adapter constructor without an explicit step list and sets no module type; the
        // adapter is registered with the current kernel handler.
        EmvModuleAdapter adapter = new EmvModuleAdapter(getTerminal(), emvCallback);
        adapter.context.init(adapter, context);
        this.callback.register(adapter);
        return adapter;
    }

    EmvTransactionData runPbocTransaction(EmvTransData transData, EmvTransactionData emvTransactionData) {
        // Request fields become TLV so individual tags can be looked up by id.
        TlvContainer container = EmvUtils.newTlvContainer();
        container.setData(codec.encode(transData));
        emv_opt transParams = newEmvOpt();
        // Starts at 2 because native results 2 and 14 break out of the switch without assigning,
        // and so report 2.
        int code = 2;
        int startResult;

        // Copies the amount tag 9F02 into the kernel under DF7E and 9F03 under DF7F; the kernel
        // tag is left untouched when the source tag is absent.
        setTagsFrom(container, 0x9F02, 0xDF7E);
        setTagsFrom(container, 0x9F03, 0xDF7F);
        byte[] bytes = container.getBytesByTag(0x9C);
        if (null != bytes) {
            setTagValue(0x9C, bytes);
        }
        // DF71 is mandatory; its first byte becomes b, and a missing or empty tag aborts with
        // EmvException before the kernel is started.
        bytes = container.getBytesByTag(0xDF71);
        if (null != bytes && bytes.length > 0) {
            transParams.b = bytes[0];
        } else {
            throw new EmvException("pboc trans step should not be null!");
        }


        // DF72 defaults to {1} when absent or empty and is written back to the kernel, so the
        // kernel always receives a DF72 value.
        bytes = container.getBytesByTag(0xDF72);
        if (null != bytes && bytes.length > 0) {
            transParams.d = bytes[0];
        } else {
            bytes = new byte[]{1};
            transParams.d = bytes[0];
        }
        setTagValue(0xDF72, bytes);
        // Only when d is 1 and the request is contactless (mode 1) is 9F66 set to an empty value
        // in the kernel.
        if (transParams.d == 1 && 1 == transData.getTransMode()) {
            setTagValue(0x9F66, new byte[]{});
        }

        //内部交易类型
        bytes = container.getBytesByTag(0xDF7C);
        if (null != bytes && bytes.length > 0) {
            transParams.a = bytes[0];
        } else {
            throw new EmvException("inner transaction type should not be null!");
        }

        // DF73 is mandatory as well; its first byte becomes e.
        bytes = container.getBytesByTag(0xDF73);
        if (null != bytes && bytes.length > 0) {
            transParams.e = bytes[0];
        } else {
            throw new EmvException("acctselected indicator should not be null!");
        }
        // c is fixed at 1 for this first pass; the online completion pass leaves c at its default.
        transParams.c = 1;
        // Mode 0 starts contact processing, mode 1 starts contactless processing with the amount,
        // and any other mode throws before the kernel is called.
        if(0 == transData.getTransMode()){//IC CARD
            startResult = jniService.jniemvStart(transParams);
        } else if (1 == transData.getTransMode()) {//RF CARD
            // The amount string is parsed with Long.valueOf, e.g. "100" becomes 100L; a
            // non-numeric string throws NumberFormatException.
            long amount = Long.valueOf(transData.getAmount());
            startResult = jniService.jniemvrfstart(transParams,amount);
            // A result of 18 triggers exactly one retry with the same options, and the second
            // result is used as is.
            if(18 == startResult)
                startResult = jniService.jniemvrfstart(transParams,amount);
        } else {
            throw new EmvException("unknown mediatype:"+ transData.getTransMode());
        }


        // When b is 0 after the start call, DF71 and 9F51 are read from the card into 15-byte
        // buffers; each is stored only when the read returns 0, and the 9F51 hex is left-padded
        // with '0'.
        if (0 == transParams.b) {
            byte [] szValue = new byte[15];
            int [] nLen = new int[1];
            int nRet = jniService.jniemvICCGetDataByTagName(0xDF71,szValue,nLen);
            if (0 == nRet) {
                bytes = new byte[nLen[0]];
                System.arraycopy(szValue,0,bytes,0,nLen[0]);
                emvTransactionData.setCardholderInfo(EmvUtils.toHexString(bytes));
            }
            szValue = new byte[15];
            nLen = new int[1];
            nRet = jniService.jniemvICCGetDataByTagName(0x9F51,szValue,nLen);
            if(0 == nRet) {
                bytes = new byte[nLen[0]];
                System.arraycopy(szValue,0,bytes,0,nLen[0]);
                emvTransactionData.setAmountAuthorized(EmvUtils.padLeft(EmvUtils.toHexString(bytes), '0'));
            }
        }

        logger.info("----------reslutcode:" + startResult);
        logger.info("----------errorCode:" + jniService.jniemvErrorCode());
        // Maps the native result onto the reported code: -2105 stays -2105, -2 becomes 254, and
        // any value not listed becomes 0xff. Groups that fetch the standard tag set report 0, 1 or
        // 3.
        switch (startResult) {
            case -2105:
                code = -2105;
                break;
            case -2:
                code = 254;
                break;
            case 9:
                if (1 == transData.getTransMode()) {//rf card
                    RfCardReader rfCardReader = (RfCardReader) getTerminal().findDevice(DeviceType.COMMON_RFCARDREADER);
                    List records = new ArrayList();
                    // Contactless only: reads records at indices 1 to 10, each with a 30-second
                    // timeout. Indices below 10 are zero-padded to two digits, e.g. 3 becomes
                    // "03". Only 47-byte records are kept, and they are stored as script results
                    // before the shared branch below.
                    for (int index = 1; index < 11; index++) {
                        String seq = "" + (index < 10 ? "0" + index : "") + "";
                        byte[] record = rfCardReader.readRecord(EmvUtils.parseHex(seq), 30L, TimeUnit.SECONDS);
                        if (record.length == 47) {
                            records.add(new SegmentedRecord(record));
                        }
                    }
                    emvTransactionData.setScriptResults(records);
                }
                // fall through
            case 0:
            case 10:
            case 12:
            case 17:
            case 65282:
                fetchTransInfoWithTags(EmvTransactionData.class, emvTransactionData,emvTagIds);
                code = 0;
                break;
            // Fetches tags and reports 1.
            case 1:
            case 13:
                fetchTransInfoWithTags(EmvTransactionData.class, emvTransactionData,emvTagIds);
                code = 1;
                break;
            // No tag fetch; the code keeps its initial 2.
            case 2:
            case 14:
                break;
            // Fetches tags and reports 3.
            case 3:
            case 15:
            case 16:
                fetchTransInfoWithTags(EmvTransactionData.class, emvTransactionData,emvTagIds);
                code = 3;
                break;
            case 4:
                code = 4;
                break;
            default:
                code = 0xff;
                break;
        }

        logger.info(""+code);
        // The same object passed in is updated and returned, so callers can ignore the return
        // value.
        emvTransactionData.setDf75(code);
        return emvTransactionData;
    }

    EmvTransactionData completeOnlineTransaction(EmvTransData transData, EmvTrackData onlineResult,
            EmvTransactionData emvTransactionData) {
        emv_opt transParams = newEmvOpt();
        TlvContainer container = EmvUtils.newTlvContainer();
        container.setData(codec.encode(transData));
        // DF7C is mandatory here too; its first byte becomes a.
        byte[] bytes = container.getBytesByTag(0xDF7C);
        if (null == bytes || bytes.length <= 0) {
            throw new EmvException("inner transaction type should not be null!");
        }
        int code = 0;
        transParams.a = bytes[0];
        // The online result is encoded once to pass whole to the kernel in m/n and again into a
        // TLV container for the 8A/91 lookups.
        byte[] onlineData = codec.encode(onlineResult);
        TlvContainer onlineContainer = EmvUtils.newTlvContainer();
        onlineContainer.setData(codec.encode(onlineResult));
        byte[] authCode = onlineContainer.getBytesByTag(0x8A);
        if (authCode == null) {
            // 没有授权响应码时取发卡行认证数据的最后两个字节
            byte[] issuerAuthData = onlineContainer.getBytesByTag(0x91);
            if (issuerAuthData == null) {
                throw new EmvException("authcode not exists!");
            }
            // For example, issuer data ending in 0x30 0x30 yields an auth code that reads as "00".
            authCode = Arrays.copyOfRange(issuerAuthData, issuerAuthData.length - 2, issuerAuthData.length);
        }
        // The first two bytes are read as text in the platform charset: "00" sets o to 6, "01"
        // sets it to 8, and any other pair sets 7. The text's bytes go to l.
        String authCodeStr = new String(authCode, 0, 2);
        transParams.l = authCodeStr.getBytes();
        if ("00".equals(authCodeStr)) {
            transParams.o = 6;
        } else if ("01".equals(authCodeStr)) {
            transParams.o = 8;
        } else {
            transParams.o = 7;
        }
        // b is fixed at 8 for this second pass, unlike the first pass, where it comes from DF71.
        transParams.b = 8;
        transParams.m = onlineData;
        transParams.n = onlineData.length;
        int action;
        // Same mode dispatch as the first pass, but a result of 18 is not retried here.
        if (0 == transData.getTransMode()) {//IC CARD
            action = jniService.jniemvStart(transParams);
        } else if (1 == transData.getTransMode()) {//RF CARD
            long amount = Long.valueOf(transData.getAmount());
            action = jniService.jniemvrfstart(transParams, amount);
        } else {
            throw new EmvException("unknown mediatype:" + transData.getTransMode());
        }
        logger.info("----------errorCode:" + jniService.jniemvErrorCode());
        logger.info("----------reslutcode:" + action);
        // -2 becomes 254. -1 becomes -2105 only when the kernel error code is -2105, and otherwise
        // falls through to default 255. 0, 1 and 3 fetch the standard tags and report their own
        // value; 2 and 4 only report.
        switch (action) {
            case -2:
                code = 254;
                break;
            case -1:
                if (jniService.jniemvErrorCode() == -2105) {
                    code = -2105;
                    break;
                }
                // fall through
            default:
                code = 255;
                break;
            // Leaves code at its initial 0.
            case 0:
                fetchTransInfoWithTags(EmvTransactionData.class, emvTransactionData, emvTagIds);
                break;
            case 1:
                fetchTransInfoWithTags(EmvTransactionData.class, emvTransactionData, emvTagIds);
                code = 1;
                break;
            case 2:
                code = 2;
                break;
            case 3:
                fetchTransInfoWithTags(EmvTransactionData.class, emvTransactionData, emvTagIds);
                code = 3;
                break;
            case 4:
                code = 4;
                break;
        }
        emvTransactionData.setDf75(code);
        return emvTransactionData;
    }

    @Override
    public String getModelName() {
        return MODULE_NAME;
    }

    /**
     * Convenience wrapper that fills the data with the same tag set the transaction passes use.
     */
    void fetchDefaultTransInfo(EmvTransactionData emvTransactionData) {
        fetchTransInfoWithTags(EmvTransactionData.class, emvTransactionData,emvTagIds);
    }

    @Override
    public byte[] getDataBlock(DataRecordType dataRecordType) {
        throw new UnsupportedOperationException("not support this method!");
    }

    @Override
    public boolean addAid(EmvCardData aid) {

        // The AID is encoded to TLV and 9F06 must be present; it becomes the key for both the
        // kernel lookup and the final write.
        TlvContainer container = EmvUtils.newTlvContainer();
        container.setData(codec.encode(aid));
        byte[] aidBytes = container.getBytesByTag(0x9F06);
        if (null == aidBytes) {
            throw new EmvException("aid should not be null!");
        }

        int result;
        emvparam params = new emvparam();
        // Starts from the terminal parameters returned by operation 32; a failure is only logged,
        // so params may keep the defaults of a new emvparam.
        result = jniService.jniemvOperAID(params, 32);
        if (0 != result) {
            logger.warn("failed to read trmnl config!" + result);
        }

        // Overlays any stored parameters for this AID with operation 16; a failure, for example
        // for an AID the kernel does not yet hold, is only logged and the merge continues.
        System.arraycopy(aidBytes, 0, params.o, 0, aidBytes.length);
        params.p = (byte) aidBytes.length;
        result = jniService.jniemvOperAID(params, 16);
        if (0 != result) {
            logger.warn("failed to read aid params!["+HexUtil.toHex(aidBytes)+"]" + result);
        }

        byte[] bytes;
        bytes = container.getBytesByTag(0xDF01);
        if (null != bytes && bytes.length > 0) {
            params.I = bytes[0];
            EmvBitmap capabilities = new TerminalCapabilityMasks(params.i);
            if (params.I == 1) {
                capabilities.clearBit(TerminalCapabilityMasks.MASK_16);
            } else {
                capabilities.setBit(TerminalCapabilityMasks.MASK_16);
            }
            params.i = capabilities.copyData();
        }

        // Fixed-size fields take at most their own length: longer tag values are cut, and shorter
        // ones overwrite only the leading bytes.
        bytes = container.getBytesByTag(0x9F09);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.q, 0, Math.min(bytes.length, params.q.length));
        }

        bytes = container.getBytesByTag(0xDF11);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.a, 0, Math.min(bytes.length, params.a.length));
        }

        bytes = container.getBytesByTag(0xDF12);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.c, 0, Math.min(bytes.length, params.c.length));
        }

        bytes = container.getBytesByTag(0xDF13);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.b, 0, Math.min(bytes.length, params.b.length));
        }

        bytes = container.getBytesByTag(0x9F1B);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.s, 0, Math.min(bytes.length, params.s.length));
        }

        bytes = container.getBytesByTag(0xDF15);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.f, 0, Math.min(bytes.length, params.f.length));
        }

        // The bytes are turned into hex text, 'F' padding is stripped, and the rest is parsed as a
        // decimal integer whose low 8 bits are kept, e.g. {0x50} becomes "50" and then 50. Any
        // non-decimal character left makes the parse throw.
        bytes = container.getBytesByTag(0xDF16);
        if (bytes != null && bytes.length > 0) {
            String value = EmvUtils.formatHex(bytes, 0, bytes.length * 2, true);
            value = EmvUtils.stripPadding(value, 'F');
            params.e = (byte) (Integer.valueOf(value).intValue() & 0xff);
        }

        bytes = container.getBytesByTag(0xDF17);
        if (bytes != null && bytes.length > 0) {
            String value = EmvUtils.formatHex(bytes, 0, bytes.length * 2, true);
            value = EmvUtils.stripPadding(value, 'F');
            params.d = (byte) (Integer.valueOf(value).intValue() & 0xff);
        }

        // D is set to the number of DF14 bytes copied into F, but a DF28 tag later in this method
        // overwrites D.
        bytes = container.getBytesByTag(0xDF14);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.F, 0, Math.min(bytes.length, params.F.length));
            params.D = (byte) (Math.min(bytes.length, params.F.length));
        }


        // K is rebuilt as a bitmask of which limit tags carry non-zero data: 9F7B sets 0x01, DF20
        // 0x02, DF19 0x04 and DF21 0x08. For example, only 9F7B and DF19 present gives 0x05.
        params.K = 0;
        bytes = container.getBytesByTag(0x9F7B);
        if (bytes != null && EmvUtils.nonZeroCount(bytes, 0, 12, true) != 0) {
            params.K |= 0x01;
            System.arraycopy(bytes, 0, params.L, 0, Math.min(bytes.length, params.L.length));
        }

        bytes = container.getBytesByTag(0xDF20);
        if (bytes != null && EmvUtils.nonZeroCount(bytes, 0, 12, true) != 0) {
            params.K |= 0x02;
            System.arraycopy(bytes, 0, params.M, 0, Math.min(bytes.length, params.M.length));
        }

        bytes = container.getBytesByTag(0xDF19);
        if (bytes != null && EmvUtils.nonZeroCount(bytes, 0, 12, true) != 0) {
            params.K |= 0x04;
            System.arraycopy(bytes, 0, params.N, 0, Math.min(bytes.length, params.N.length));
        }

        bytes = container.getBytesByTag(0xDF21);
        if (bytes != null && EmvUtils.nonZeroCount(bytes, 0, 12, true) != 0) {
            params.K |= 0x08;
            System.arraycopy(bytes, 0, params.O, 0, Math.min(bytes.length, params.O.length));
        }

        bytes = container.getBytesByTag(0xDF25);
        if (bytes != null && bytes.length > 0) {
            params.j = bytes[0];
        }

        // A supplied 9F66 is copied into P; without it, P is replaced according to the vendor
        // stored by setVendor.
        bytes = container.getBytesByTag(0x9F66);
        if (bytes != null && bytes.length > 0) {
            System.arraycopy(bytes, 0, params.P, 0, Math.min(bytes.length, params.P.length));
        } else {
            //设置默认非接触交易属性
            switch (transMode) {
                case GENERAL:
                case CHINAUMS:
                    params.P = new byte[]{};
                    break;
                case LAKALA:
                    params.P = new byte[]{};
                    break;
                default:
                    params.P = new byte[]{};
                    break;
            }

        }

        bytes = container.getBytesByTag(0x9F15);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.u, 0, Math.min(bytes.length, params.u.length));
        }

        bytes = container.getBytesByTag(0x5F2A);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.w, 0, Math.min(bytes.length, params.w.length));
        }

        bytes = container.getBytesByTag(0x9F1A);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.A, 0, Math.min(bytes.length, params.A.length));
        }

        bytes = container.getBytesByTag(0x5F36);
        if (bytes != null && bytes.length > 0) {
            params.x = bytes[0];
        }

        // 9F35 supplies the single-byte l value.
        bytes = container.getBytesByTag(0x9F35);
        if (bytes != null && bytes.length > 0) {
            params.l = bytes[0];
        }

        bytes = container.getBytesByTag(0x9F33);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.m, 0, Math.min(bytes.length, params.m.length));
        }

        bytes = container.getBytesByTag(0x9F40);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.n, 0, Math.min(bytes.length, params.n.length));
        }

        bytes = container.getBytesByTag(0xDF26);
        if (bytes != null) {
            params.Q = bytes[0];
        }

        // DF27 overwrites p, which so far held the AID length, so p ends up as DF27's value
        // whenever the tag is present.
        bytes = container.getBytesByTag(0xDF27);
        if (bytes != null) {
            params.p = bytes[0];
        }

        bytes = container.getBytesByTag(0xDF29);
        if (bytes != null) {
            params.E = bytes[0];
        }

        bytes = container.getBytesByTag(0xDF28);
        if (bytes != null) {
            params.D = bytes[0];
        }
        bytes = container.getBytesByTag(0xDF45);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.G, 0, Math.min(bytes.length, params.G.length));
        }
        bytes = container.getBytesByTag(0x9F01);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.t, 0, Math.min(bytes.length, params.t.length));
        }
        // Writes the merged parameters with operation 2; only a 0 result re-initializes the kernel
        // and returns true.
        result = jniService.jniemvOperAID(params, 2);
        if (0 != result) {
            if (logger.isDebugEnabled()) {
                logger.info("failed to add aid!["+HexUtil.toHex(aidBytes)+"]" + result);
            }
        } else {
            initKernel();
        }

        return 0 == result;
    }

    @Override
    public boolean checkSignature(byte[] rid, CapkEntry capkData) {
        TlvContainer tlvContainer = EmvUtils.newTlvContainer();
        tlvContainer.setData(codec.encode(capkData));

        capk capkParams = new capk();

        byte[] bytes;
        // An explicit RID argument wins; otherwise the entry's own 9F06 is used, and EmvException
        // is thrown when neither exists. The RID is cut to the size of f.
        if (rid != null) {
            System.arraycopy(rid, 0, capkParams.f, 0, Math.min(rid.length, capkParams.f.length));
        } else {
            bytes = tlvContainer.getBytesByTag(0x9F06);
            if (bytes == null) {
                throw new EmvException("rid should not be null!");
            }

            System.arraycopy(bytes, 0, capkParams.f, 0, Math.min(bytes.length, capkParams.f.length));
            rid = bytes;
        }

        // The key length is stored in one byte, e.g. 248 becomes (byte)-8, which findApplication
        // and getLoadedAids read back as 248 through & 0xff.
        bytes = tlvContainer.getBytesByTag(0xDF02);
        if (bytes != null) {
            System.arraycopy(bytes, 0, capkParams.a, 0, Math.min(bytes.length, capkParams.a.length));
            capkParams.b = (byte) bytes.length;
        }

        bytes = tlvContainer.getBytesByTag(0xDF04);
        if (bytes != null) {
            // Padded with zero bytes to 3 bytes before the copy into c.
            System.arraycopy(EmvUtils.padTo(bytes, 3, (byte) 0), 0, capkParams.c, 0, 3);
        }

        bytes = tlvContainer.getBytesByTag(0xDF03);
        if (bytes != null) {
            System.arraycopy(bytes, 0, capkParams.d, 0, Math.min(bytes.length, capkParams.d.length));
        }

        // DF05 is used only when at least 3 bytes long. An 8-byte value is treated as ASCII hex
        // text and parsed into bytes, then padded with 0x20 to 4 bytes before the copy into e.
        bytes = tlvContainer.getBytesByTag(0xDF05);
        if (bytes != null && bytes.length >= 3) {
            if (bytes.length == 8) {
                bytes = EmvUtils.parseHex(new String(bytes));
            }

            byte[] padded = EmvUtils.padTo(bytes, 4, (byte) 0x20);
            System.arraycopy(padded, 0, capkParams.e, 0, Math.min(bytes.length, capkParams.e.length));
        }

        // 9F22 supplies the key index g, and DF07 and DF06 below fill h and i, each from its first
        // byte.
        bytes = tlvContainer.getBytesByTag(0x9F22);
        if (bytes != null && bytes.length > 0) {
            capkParams.g = bytes[0];
        }

        bytes = tlvContainer.getBytesByTag(0xDF07);
        if (bytes != null && bytes.length > 0) {
            capkParams.h = bytes[0];
        }

        bytes = tlvContainer.getBytesByTag(0xDF06);
        if (null != bytes && bytes.length > 0) {
            capkParams.i = bytes[0];
        }

        int result;
        // Writes the entry with operation 2; only a 0 result re-initializes the kernel and returns
        // true.
        result = jniService.jniemvOperCAPK(capkParams, 2);
        if (0 != result) {
            if (logger.isDebugEnabled()) {
                logger.info("failed to update capk!"
                        + HexUtil.toHex(rid) + "," + result);
            }
        } else {
            initKernel();
        }

        return 0 == result;
    }

    LayoutSpec readPbocLogFormat() {
        // Index 0 of the PBOC log call returns the record layout; readPbocLog needs this layout,
        // so it has to be fetched first. A non-positive length gives null.
        byte[] logBuf = new byte[256];
        int logLen = jniService.jniemvGetPBOCLog(0, logBuf, logBuf.length);
        if (logLen > 0) {
            byte[] realLog = new byte[logLen];
            System.arraycopy(logBuf, 0, realLog, 0, logLen);
            LayoutSpec logFormat = new LayoutSpec(realLog);
            return logFormat;
        } else {
            logger.debug("read pboc log fmt failed!");
            return null;
        }
    }

    @Override
    public EmvCardData parseAid(byte[] aid) {
        // aid.length is read with no null check, so a null AID throws. Operation 16 fills params,
        // a non-zero result gives null, and success is converted with toAidParams.
        emvparam params = new emvparam();
        System.arraycopy(aid, 0, params.o, 0, aid.length);
        params.p = (byte) (aid.length & 0xff);
        int result = jniService.jniemvOperAID(params, 16);
        if (0 != result) {
            if (logger.isDebugEnabled()) {
                logger.info("get aid failed!" + HexUtil.toHex(aid) + ",," + result);
            }
            return null;
        }
        return toAidParams(params);
    }

    @Override
    public boolean sendTransactionRecord(EmvTransactionRecord record) {
        TlvContainer container = EmvUtils.newTlvContainer();
        container.setData(codec.encode(record));
        emvparam params = new emvparam();
        // Starts from the terminal parameters from operation 32; a read failure is only logged,
        // and the overlay below is applied anyway.
        int result = jniService.jniemvOperAID(params, 32);
        if (0 != result) {
            logger.info("failed to read trmnl params!" + result);
        }
        // DF7A replaces the leading bytes of i.
        byte[] bytes = container.getBytesByTag(0xDF7A);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.i, 0, Math.min(bytes.length, params.i.length));
        }
        // Both 9F35 and 9F39 write l; 9F39 is applied later, so it wins when both are present.
        bytes = container.getBytesByTag(0x9F35);
        if (bytes != null && bytes.length > 0) {
            params.l = bytes[0];
        }
        bytes = container.getBytesByTag(0x9F33);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.m, 0, Math.min(bytes.length, params.m.length));
        }
        bytes = container.getBytesByTag(0x9F40);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.n, 0, Math.min(bytes.length, params.n.length));
        }
        bytes = container.getBytesByTag(0x9F39);
        if (bytes != null && bytes.length > 0) {
            params.l = bytes[0];
        }
        bytes = container.getBytesByTag(0x9F01);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.t, 0, Math.min(bytes.length, params.t.length));
        }
        bytes = container.getBytesByTag(0x9F15);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.u, 0, Math.min(bytes.length, params.u.length));
        }
        bytes = container.getBytesByTag(0x9F16);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.v, 0, Math.min(bytes.length, params.v.length));
        }
        // H is replaced by a new 20-byte array before the copy, so an absent 9F4E leaves it all
        // zero.
        bytes = container.getBytesByTag(0x9F4E);
        params.H = new byte[20];
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.H, 0, Math.min(bytes.length, params.H.length));
        }
        bytes = container.getBytesByTag(0x5F2A);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.w, 0, Math.min(bytes.length, params.w.length));
        }
        bytes = container.getBytesByTag(0x5F36);
        if (bytes != null && bytes.length > 0) {
            params.x = bytes[0];
        }
        bytes = container.getBytesByTag(0x9F3C);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.y, 0, Math.min(bytes.length, params.y.length));
        }
        bytes = container.getBytesByTag(0x9F3D);
        if (bytes != null && bytes.length > 0) {
            params.z = bytes[0];
        }
        bytes = container.getBytesByTag(0x9F1A);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.A, 0, Math.min(bytes.length, params.A.length));
        }
        bytes = container.getBytesByTag(0x9F1E);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.B, 0, Math.min(bytes.length, params.B.length));
        }
        bytes = container.getBytesByTag(0x9F1C);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.C, 0, Math.min(bytes.length, params.C.length));
        }
        // E is set to the number of DF45 bytes actually copied into G.
        bytes = container.getBytesByTag(0xDF45);
        if (bytes != null) {
            System.arraycopy(bytes, 0, params.G, 0, Math.min(bytes.length, params.G.length));
            params.E = (byte) Math.min(bytes.length, params.G.length);
        }
        bytes = container.getBytesByTag(0xDF01);
        if (bytes != null && bytes.length > 0) {
            params.I = bytes[0];
        }
        bytes = container.getBytesByTag(0xDF40);
        if (bytes != null && bytes.length > 0) {
            params.J = bytes[0];
        }
        //设置默认非接触交易属性
        switch (transMode) {
            case GENERAL:
            case CHINAUMS:
                params.P = new byte[]{};
                break;
            case LAKALA:
                params.P = new byte[]{};
                break;
            default:
                params.P = new byte[]{};
                break;
        }
        // Operation 64 stores the terminal parameters; only a 0 result re-initializes the kernel
        // and returns true.
        result = jniService.jniemvOperAID(params, 64);
        if (0 != result) {
            if (logger.isDebugEnabled()) {
                logger.warn("failed to update trmnl params!"
                        + result);
            }
        } else {
            initKernel();
        }
        return 0 == result;
    }

    @Override
    public byte[] getTagBytes(int tag) {
        // Reads one tag into a 1024-byte buffer and returns a copy sized to the returned length;
        // zero or a negative length gives null.
        byte[] value = new byte[1024];
        int dataLen = jniService.jniemvgetdata(tag, value, value.length);
        if (dataLen > 0) {
            byte[] dataByte = new byte[dataLen];
            System.arraycopy(value, 0, dataByte, 0, dataLen);
            return dataByte;
        } else {
            logger.warn("failed to get EmvchData!" + dataLen);
            return null;
        }
    }

    @Override
    public boolean removeAid(byte[] removeData) {
        // Decodes the bytes as a CapkEntry and returns checkSignature's result for that entry's
        // own RID.
        CapkEntry appDef = (CapkEntry) codec.decode(removeData, CapkEntry.class, null);
        return checkSignature(appDef.getRid(), appDef);
    }

    SegmentedRecord readPbocLog(int index, LayoutSpec pbocLogFormat) {
        // The index selects the log entry; a positive length gives a record split with the
        // supplied layout from readPbocLogFormat, anything else gives null.
        byte[] logBuf = new byte[256];
        int logLen = jniService.jniemvGetPBOCLog(index , logBuf, logBuf.length);
        if (logLen > 0) {
            byte[] realLog = new byte[logLen];
            System.arraycopy(logBuf, 0, realLog, 0, logLen);
            SegmentedRecord segmentedRecord = new SegmentedRecord(realLog, pbocLogFormat);
            return segmentedRecord;
        } else {
            logger.debug("read pboc log failed!");
            return null;
        }
    }

    @Override
    public boolean isKnownTag(byte[] balance) {
        //删除该RID下的所有CAPK
        if (null == balance) {
            if (logger.isDebugEnabled()) {
                logger.info("rid should not be null!");
            }
            return false;
        }
        int result;
        result = jniService.jniemvremoveCAPKByRID(balance);
        if (0 == result) {
            initKernel();
        } else {
            if (logger.isDebugEnabled()) {
                logger.info("failed to clear capks:" + HexUtil.toHex(balance) + ","
                        + result);
            }
        }
        return 0 == result;
    }

    @Override
    public EmvCardInfo createCardInfo(EmvCallback emvCallback) {
        // The dummy callback collects card data; createReader registers its adapter with the
        // current kernel handler.
        EmvDummyCallback dummyCallback = new EmvDummyCallback(this, emvCallback);
        EmvTerminal dummy = createReader(dummyCallback);
        // 37 by default; with contactless support the value is 52 and the input flag turns true.
        // The amount stays 0.00 in both cases, and the fourth limit is null.
        int supportedDevs = 37;
        BigDecimal amount = new BigDecimal("0.00");
        boolean useInputPin = false;
        if (isReaderSupported(DeviceType.COMMON_RFCARDREADER)) {
            supportedDevs = 52;
            amount = new BigDecimal("0.00");
            useInputPin = true;
        }

        dummy.setLimits(0, supportedDevs, amount, null, useInputPin);
        try {
            // Same wait-and-check pattern as createCandidateList: an interrupt restores the flag
            // and can lead to a null return.
            dummyCallback.awaitResult();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (dummyCallback.ready) {
            return dummyCallback.data;
        } else if (dummyCallback.error != null) {
            if (!(dummyCallback.error instanceof EmvException)) {
                throw new EmvException("failed to get acct info!", dummyCallback.error);
            } else {
                throw (EmvException) dummyCallback.error;
            }
        }

        return null;
    }

    void suspendKernel(EmvTransData transData, boolean isResume) {
        // isResume true passes 0 to the suspend call for the card's mode, and false passes 1. Only
        // suspending a contactless card also sets the contactless reader to mode 3. Unknown modes
        // throw EmvException.
        if (isResume) {
            if (0 == transData.getTransMode()) {
                jniService.jniemvSuspend(0);
            } else if (1 == transData.getTransMode()) {
                jniService.jniemvrfsuspend(0);
            } else {
                throw new EmvException("unknown mediatype:" + transData.getTransMode());
            }
        } else {
            if (0 == transData.getTransMode()) {
                jniService.jniemvSuspend(1);
            } else if (1 == transData.getTransMode()) {
                jniService.jniemvrfsuspend(1);
                RfCardReader rfCardReader = (RfCardReader) getTerminal().findDevice(DeviceType.COMMON_RFCARDREADER);
                rfCardReader.setMode(3);
            } else {
                throw new EmvException("unknown mediatype:" + transData.getTransMode());
            }
        }
    }

    @Override
    public boolean setTagValue(int emvTag, byte[] value) {
        // value must be non-null because its length is read; a 0 native result means true, and any
        // other result is logged and returns false.
        int result =  jniService.jniemvsetdata(emvTag, value, value.length);
        if (0 == result) {
            return true;
        } else {
            logger.warn("failed to set EmvData!" + result);
            return false;
        }
    }

    EmvTagData fetchTransInfoWithTags(Class returnClass, EmvTagData emvTagData,Set tagIds) {
        // Same flow as fetchTransInfo, but the tag ids come from the given set, and each id is
        // also printed to standard output.
        EmvCodec codec = EmvUtils.createCodec();
        int[] tagIdArray = new int[tagIds.size()];
        int position = 0;
        for (Object emvTagId : tagIds) {
            tagIdArray[position++] = (Integer) emvTagId;
            System.out.println("---:" + tagIdArray[position - 1]);
        }
        byte[] data = new byte[9216];
        int dataLength = jniService.jniemvFetchData(tagIdArray, tagIdArray.length, data, 9216);
        byte[] realData = new byte[dataLength];
        System.arraycopy(data, 0, realData, 0, dataLength);
        logger.info("get emv trans info, length:" + realData.length);
        return (EmvTagData) codec.decode(realData, returnClass, emvTagData);
    }

    private void setTagsFrom(TlvContainer fromTlvContainer, int... emvTag) {
        // emvTag[0] names the source tag in the container, and a second entry, when given, names
        // the kernel tag to write. A missing source tag writes nothing; a call with no tags
        // throws; the native result is ignored.
        byte[] bytesByTag = fromTlvContainer.getBytesByTag(emvTag[0]);
        if (bytesByTag == null) {
            return;
        }
        // 第二个tag存在时，以它作为写入内核的目标tag
        if (emvTag.length <= 1) {
            jniService.jniemvsetdata(emvTag[0], bytesByTag, bytesByTag.length);
        } else {
            jniService.jniemvsetdata(emvTag[1], bytesByTag, bytesByTag.length);
        }
    }
}
