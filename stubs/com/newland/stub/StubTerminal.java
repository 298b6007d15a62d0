/*
 * Stand-in for the payment terminal that the SDK drives (a hardware device, not rebuilt here).
 * It listens on a loopback TCP port, reads the SDK's request frames and answers each command with
 * a response frame built from what the command carries and what the device was given by the
 * test's own calls: a swiped magnetic card, chip cards in slots, loaded keys, files, a time.
 * Commands it has no rule for are recorded and acknowledged with an empty body (display text,
 * printing, menus, settings); tests read what was sent to them from received().
 */
package com.newland.stub;

import com.newland.mtypex.protocol.Frame;
import com.newland.mtypex.protocol.InstructionCodec;
import com.newland.mtypex.protocol.InstructionField;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import config.TerminalConfig;
import connector.ConnectorType;

public class StubTerminal implements AutoCloseable {

    /** Error code the device gives for a card slot without a card. */
    public static final int NO_CARD = -2;

    /** One request frame the device received. */
    public static final class Received {
        public final byte[] code;
        public final byte[] body;

        Received(byte[] code, byte[] body) {
            this.code = code;
            this.body = body;
        }

        public boolean is(int c1, int c2) {
            return code[0] == (byte) c1 && code[1] == (byte) c2;
        }

        public String text() {
            return new String(body, Charset.forName("GBK"));
        }
    }

    private final ServerSocket server;
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<Integer, byte[]> keys = new ConcurrentHashMap<>();
    private final Map<Integer, Function<byte[], byte[]>> cards = new ConcurrentHashMap<>();
    private final Map<Integer, byte[]> atrs = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<Integer, String> openFiles = new ConcurrentHashMap<>();
    private final Set<Integer> muted = Collections.synchronizedSet(new HashSet<>());
    private final List<byte[]> firmware = new CopyOnWriteArrayList<>();
    private final List<byte[]> printed = new CopyOnWriteArrayList<>();
    private final java.util.concurrent.BlockingQueue<String> pins = new java.util.concurrent.LinkedBlockingQueue<>();
    private volatile String menuChoice;
    private OutputStream currentOut;
    private int currentSerial;
    private volatile Object[] swipedCard;
    private volatile String clock = "20260101120000";
    private volatile Socket client;
    private int nextHandle = 1;

    public StubTerminal() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::serve, "stub-terminal");
        t.setDaemon(true);
        t.start();
    }

    /** Connection settings that point the SDK at this device. */
    public TerminalConfig config() {
        return new TerminalConfig(ConnectorType.SOCKET, server.getInetAddress().getHostAddress(), server.getLocalPort());
    }

    public List<Received> received() {
        return received;
    }

    public Received last(int c1, int c2) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).is(c1, c2)) {
                return received.get(i);
            }
        }
        return null;
    }

    /** A magnetic card is swiped: its account number and tracks. */
    public void swipe(String pan, byte[] track1, byte[] track2, byte[] track3) {
        swipedCard = new Object[]{pan, track1, track2, track3};
    }

    /** A chip card is put in a slot (the ordinal of cardreader.CardSlot); apdu answers its commands. */
    public void insertCard(int slot, byte[] atr, Function<byte[], byte[]> apdu) {
        atrs.put(slot, atr);
        cards.put(slot, apdu);
    }

    /** The user types a PIN on the device's keypad. */
    public void enterPin(String pin) {
        pins.add(pin);
    }

    /** The user picks the menu entry with this (five-digit) code. */
    public void chooseMenu(String code) {
        menuChoice = code;
    }

    /** ISO 9564 format 0 PIN block: the PIN field XOR the 12 account digits before the check digit. */
    public static byte[] pinBlock(String pin, String pan) {
        String pinField = "0" + Integer.toHexString(pin.length()) + pin + "FFFFFFFFFFFFFF".substring(0, 14 - pin.length());
        String digits = pan.substring(pan.length() - 13, pan.length() - 1);
        byte[] a = hexToBytes(pinField);
        byte[] b = hexToBytes("0000" + digits);
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    /** The PIN block of a PIN entered for an account, encrypted with the working key. */
    public static byte[] encryptedPinBlock(byte[] key, String pin, String pan) {
        return tdes(key, pinBlock(pin, pan));
    }

    /** A key the device holds in its secure memory. */
    public void loadKey(int index, byte[] key) {
        keys.put(index, key);
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    public void putFile(String name, byte[] content) {
        files.put(name, content);
    }

    /** The firmware chunks received, in order. */
    public List<byte[]> firmware() {
        return firmware;
    }

    /** The data of each print command, in order. */
    public List<byte[]> printed() {
        return printed;
    }

    /** The device stops answering the given command. */
    public void mute(int c1, int c2) {
        muted.add(((c1 & 0xff) << 8) | (c2 & 0xff));
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                client = s;
                InputStream in = s.getInputStream();
                OutputStream out = s.getOutputStream();
                Frame f;
                while ((f = Frame.read(in)) != null) {
                    received.add(new Received(f.code, f.body));
                    if (muted.contains(((f.code[0] & 0xff) << 8) | (f.code[1] & 0xff))) {
                        continue;
                    }
                    Frame answer;
                    currentOut = out;
                    currentSerial = f.serial;
                    try {
                        answer = new Frame(f.serial, Frame.RESPONSE, f.code, handle(f.code, f.body));
                    } catch (DeviceError e) {
                        answer = new Frame(f.serial, Frame.ERROR, f.code, Frame.errorBody(e.code, e.getMessage()));
                    } catch (RuntimeException e) {
                        answer = new Frame(f.serial, Frame.ERROR, f.code, Frame.errorBody(-1, String.valueOf(e)));
                    }
                    synchronized (out) {
                        out.write(answer.toBytes());
                        out.flush();
                    }
                }
            } catch (IOException e) {
                // connection closed; wait for the next one
            }
        }
    }

    private static final class DeviceError extends RuntimeException {
        final int code;

        DeviceError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- wire helpers: the fields of a body, as the protocol lays them out ----

    /** The raw fields of a body, laid out like the given class's fields. */
    static List<byte[]> fields(byte[] body, Class<?> layout) {
        List<byte[]> out = new ArrayList<>();
        int p = 0;
        for (Field f : annotated(layout)) {
            if (p >= body.length) {
                break;
            }
            InstructionField spec = f.getAnnotation(InstructionField.class);
            int len;
            if (spec.minLength() == spec.maxLength()) {
                len = spec.maxLength();
            } else {
                len = ((body[p] & 0xff) << 8) | (body[p + 1] & 0xff);
                p += 2;
            }
            out.add(Arrays.copyOfRange(body, p, p + len));
            p += len;
        }
        return out;
    }

    static List<Field> annotated(Class<?> cls) {
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && f.getAnnotation(InstructionField.class) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        fields.sort(Comparator.comparingInt(f -> f.getAnnotation(InstructionField.class).index()));
        return fields;
    }

    /** A response body: the values of the response class's fields in index order. */
    static byte[] body(Class<?> response, Object... values) {
        try {
            java.lang.reflect.Constructor<?> c = response.getDeclaredConstructor();
            c.setAccessible(true);
            Object r = c.newInstance();
            List<Field> fields = annotated(response);
            for (int i = 0; i < values.length; i++) {
                Field f = fields.get(i);
                Object v = values[i];
                if (v instanceof Integer && f.getType() == byte.class) {
                    v = (byte) (int) (Integer) v;
                }
                f.set(r, v);
            }
            return InstructionCodec.encode(r);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A body written field by field: fixed fields as they are, variable ones after a two-byte length. */
    static final class Body {
        private final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();

        Body fixed(byte[] b) {
            out.write(b, 0, b.length);
            return this;
        }

        Body var(byte[] b) {
            out.write(b.length >>> 8);
            out.write(b.length);
            out.write(b, 0, b.length);
            return this;
        }

        Body number(long v, int len) {
            for (int i = len - 1; i >= 0; i--) {
                out.write((int) (v >>> (8 * i)));
            }
            return this;
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }

    static int num(byte[] b) {
        int v = 0;
        for (byte x : b) {
            v = (v << 8) | (x & 0xff);
        }
        return v;
    }

    static Class<?> cls(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static String gbk(byte[] b) {
        return new String(b, Charset.forName("GBK"));
    }

    // ---- commands ----

    private byte[] handle(byte[] code, byte[] body) throws IOException {
        int c = ((code[0] & 0xff) << 8) | (code[1] & 0xff);
        switch (c) {
            case 0xF101:
                return deviceInfo();
            case 0x1D05:
                return body(cls("com.newland.me.update.TimeInfo"), parseClock());
            case 0x1D04:
                clock = gbk(fields(body, cls("com.newland.me.update.SetTimeRequest")).get(0));
                return new byte[0];
            case 0x1D0A:
                return body(cls("com.newland.me.update.EchoResponse"), fields(body, cls("com.newland.me.update.EchoRequest")).get(0));
            case 0x1D09:
                return firmwareChunk(body);
            case 0xD105:
                return swipeCard();
            case 0xE103:
                return powerUp(body);
            case 0xE105:
                return apdu(body);
            case 0x1A17:
                return loadKey(body);
            case 0x1A04:
                return mac(body);
            case 0x1A01:
                return pinEntry(body, cls("com.newland.me.pinpad.PinEntryConfig"), code,
                        cls("com.newland.me.pinpad.PinEntryResult"), true);
            case 0x1A11:
                return pinEntry(body, cls("app.protocol2.WorkingKeyRequest"), code,
                        cls("app.protocol2.PinEncryptResponse"), false);
            case 0xA10F:
                return new Body().number(0, 1).fixed(menuChoice.getBytes()).bytes();
            case 0xD101:
                return openCardReader();
            case 0x1C05:
                return emvStep(body);
            case 0x1B50:
                printed.add(fields(body, cls("app.secure.mac.MacSecureRecord")).get(5));
                return "00".getBytes();
            case 0xC101:
                return openFile(body);
            case 0xC102:
                return new byte[0];
            case 0xC103:
                return readFile(body);
            case 0xC106:
                return fileLength(body);
            case 0xC107:
                files.putIfAbsent(gbk(fields(body, cls("com.newland.me.file.CreateFileRequest")).get(0)), new byte[0]);
                return new byte[0];
            case 0xC108:
                return body(cls("com.newland.me.file.FileExistsResponse"),
                        files.containsKey(gbk(fields(body, cls("com.newland.me.file.FileExistsRequest")).get(0))));
            case 0xC109: {
                List<byte[]> f = fields(body, cls("com.newland.me.file.RenameRequest"));
                byte[] content = files.remove(gbk(f.get(0)));
                if (content == null) {
                    throw new DeviceError(-4, "no such file");
                }
                files.put(gbk(f.get(1)), content);
                return new byte[0];
            }
            case 0xC10B: {
                long used = 0;
                for (byte[] b : files.values()) {
                    used += b.length;
                }
                return new Body().number(used, 8).number(65536L - used, 8).bytes();
            }
            default:
                return new byte[0];
        }
    }

    private java.util.Date parseClock() {
        try {
            return new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).parse(clock);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] deviceInfo() {
        return body(cls("com.newland.me.device.security.DeviceInfo"),
                "NL0000000001", (byte) 0x07, "1.2.0           ", "UDID000001", 0, "FW-1.1.0        ",
                new byte[]{0x12, 0x34}, new byte[]{0x56, 0x78}, signature.ModelSignatures.me30Signature,
                "NL", "SN-0001", "BOOT-1.0");
    }

    private byte[] firmwareChunk(byte[] body) {
        List<byte[]> f = fields(body, cls("com.newland.me.update.FileTransferRequest"));
        firmware.add(f.get(1));
        return body(cls("com.newland.me.update.FileTransferResponse"), 0, "00", new byte[20]);
    }

    private byte[] swipeCard() {
        long end = System.currentTimeMillis() + 20000;
        while (swipedCard == null && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        Object[] card = swipedCard;
        swipedCard = null;
        if (card == null) {
            return new Body().number(magcard.SwipStatus.SWIP_FAILED.ordinal(), 1).bytes();
        }
        String pan = (String) card[0];
        String bcd = pan.length() >= 20 ? pan.substring(0, 20) : pan + "FFFFFFFFFFFFFFFFFFFF".substring(pan.length());
        byte[] hash = new byte[20];
        byte[] ascii = pan.getBytes(Charset.forName("US-ASCII"));
        System.arraycopy(ascii, 0, hash, 0, Math.min(20, ascii.length));
        int flags = (card[1] != null ? 1 : 0) | (card[2] != null ? 2 : 0) | (card[3] != null ? 4 : 0);
        // track 2 holds the expiry (YYMM) and the service code right after its separator
        String track2 = new String(nz((byte[]) card[2]), Charset.forName("US-ASCII"));
        String after = (track2.indexOf('=') < 0 ? "" : track2.substring(track2.indexOf('=') + 1)) + "0000000";
        return new Body().number(magcard.SwipStatus.SUCCESS.ordinal(), 1).fixed(hexToBytes(bcd)).fixed(hash)
                .number(flags, 1).var(nz((byte[]) card[1])).var(nz((byte[]) card[2])).var(nz((byte[]) card[3]))
                .fixed(after.substring(0, 4).getBytes()).fixed(after.substring(4, 7).getBytes()).fixed(new byte[10]).var(new byte[0]).bytes();
    }

    private static byte[] nz(byte[] b) {
        return b == null ? new byte[0] : b;
    }

    private static byte[] hexToBytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    private byte[] powerUp(byte[] body) {
        int slot = body[0] & 0xff;
        byte[] atr = atrs.get(slot);
        if (atr == null) {
            throw new DeviceError(NO_CARD, "no card in slot " + slot);
        }
        return body(cls("card2.CardAtrResponse"), atr);
    }

    private byte[] apdu(byte[] body) {
        List<byte[]> f = fields(body, cls("card2.CardSlotDataRecord"));
        Function<byte[], byte[]> card = cards.get(f.get(0)[0] & 0xff);
        if (card == null) {
            throw new DeviceError(NO_CARD, "no card");
        }
        return body(cls("card2.CardResponseData"), card.apply(f.get(2)));
    }

    private static byte[] tdes(byte[] key, byte[] data) {
        try {
            byte[] k = key.length == 16 ? Arrays.copyOf(key, 24) : key;
            if (key.length == 16) {
                System.arraycopy(key, 0, k, 16, 8);
            }
            String alg = key.length == 8 ? "DES" : "DESede";
            Cipher c = Cipher.getInstance(alg + "/ECB/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, alg));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Key check value: the key encrypting eight zero bytes. */
    public static byte[] checkValue(byte[] key) {
        return tdes(key, new byte[8]);
    }

    /** MAC of the data (ANSI X9.9 chaining with 3DES, zero padded), as the device computes it. */
    public static byte[] mac(byte[] key, byte[] data) {
        return mac(key, data, false);
    }

    /** X9.19 chains single DES with the key's left half, the last block with 3DES; X9.9 3DES throughout. */
    private static byte[] mac(byte[] key, byte[] data, boolean x919) {
        byte[] padded = Arrays.copyOf(data, (data.length + 7) / 8 * 8);
        byte[] block = new byte[8];
        for (int i = 0; i < padded.length; i += 8) {
            for (int j = 0; j < 8; j++) {
                block[j] ^= padded[i + j];
            }
            block = tdes(x919 && i + 8 < padded.length ? Arrays.copyOf(key, 8) : key, block);
        }
        return block;
    }

    private byte[] loadKey(byte[] body) {
        List<byte[]> f = fields(body, cls("com.newland.me.crypto.KeyLoadData"));
        int index = num(f.get(1));
        byte[] key = f.get(3);
        keys.put(index, key);
        return body(cls("com.newland.me.crypto.ResponseCodeData"), crypto2.KeyErrorCode.values()[0], checkValue(key));
    }

    private byte[] mac(byte[] body) {
        List<byte[]> f = fields(body, cls("com.newland.me.crypto.MacCommand"));
        byte[] key = keys.get(num(f.get(0)));
        if (key == null) {
            return body(cls("com.newland.me.crypto.MacResult"), 0, "41", new byte[8], new byte[10]);
        }
        int algorithm = f.get(2)[0];
        if (algorithm > 1) {
            throw new DeviceError(-1, "MAC algorithm " + algorithm + " not supported");
        }
        return body(cls("com.newland.me.crypto.MacResult"), 0, "00", mac(key, f.get(4), algorithm == 1), new byte[10]);
    }

    /** Which reader holds a card: a chip card in IC1 before a contactless one before a swipe. */
    private byte[] openCardReader() {
        int mode = cards.containsKey(0) ? 0x02 : (cards.containsKey(6) || cards.containsKey(7)) ? 0x04 : swipedCard != null ? 0x01 : 0;
        if (mode == 0) {
            throw new DeviceError(-3, "no card presented");
        }
        return new Body().number(mode, 1).var(new byte[]{(byte) (mode == 0x01 ? 1 : 0)}).var(new byte[0]).bytes();
    }

    /**
     * One step of the device's EMV kernel for the card in IC1: every step succeeds (result DF75
     * 0) until the card is ready (step DF71 = 6), where the card asks to go online (DF75 1) and
     * the kernel reports the card's PAN (5A) and the cryptogram (9F26) of its GENERATE AC, which
     * carries the amounts the step holds (9F02, 9F03: minor-unit digits) as its n12 data.
     */
    private byte[] emvStep(byte[] body) {
        tlv.BerTlvContainer in = new tlv.BerTlvContainer();
        in.setData(fields(body, cls("com.newland.me.emv.message.TlvEncodeCommand")).get(0));
        int step = in.hasTag(0xDF71) ? in.getInt(0xDF71) : 0;
        tlv.BerTlvContainer out = new tlv.BerTlvContainer();
        if (step == 6) {
            Function<byte[], byte[]> card = cards.get(0);
            if (card == null) {
                throw new DeviceError(NO_CARD, "no card");
            }
            long amount = in.hasTag(0x9F02) ? Long.parseLong(gbk(in.getBytesByTag(0x9F02))) : 0;
            long other = in.hasTag(0x9F03) ? Long.parseLong(gbk(in.getBytesByTag(0x9F03))) : 0;
            byte[] ac = card.apply(hexToBytes(String.format("80AE80000C%012d%012d00", amount, other)));
            out.setBytes(0xDF75, new byte[]{1});
            out.setBytes(0x5A, emvPan.getBytes(Charset.forName("GBK")));
            out.setBytes(0x9F26, Arrays.copyOf(ac, Math.min(8, ac.length)));
        } else {
            out.setBytes(0xDF75, new byte[]{0});
        }
        return new Body().var(out.getEntries()).bytes();
    }

    private volatile String emvPan = "6222021234567890";

    /** The PAN the EMV card in IC1 reports. */
    public void emvCard(String pan) {
        emvPan = pan;
    }

    private byte[] pinEntry(byte[] body, Class<?> layout, byte[] code, Class<?> response, boolean withKsn) throws IOException {
        List<byte[]> f = fields(body, layout);
        byte[] key = keys.get(num(f.get(0)));
        if (key == null) {
            throw new DeviceError(0x41, "no key at index " + num(f.get(0)));
        }
        String account = new String(f.get(3), Charset.forName("US-ASCII")).replace("F", "");
        String pin;
        try {
            pin = pins.poll(30, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            pin = null;
        }
        if (pin == null) {
            throw new DeviceError(-3, "pin entry timeout");
        }
        for (int i = 0; i < pin.length(); i++) {
            byte[] press = new Frame(currentSerial, Frame.PROGRESS, code, new byte[]{0x2A}).toBytes();
            synchronized (currentOut) {
                currentOut.write(press);
                currentOut.flush();
            }
        }
        byte[] block = encryptedPinBlock(key, pin, account);
        return withKsn ? body(response, 0, pin.length(), block, new byte[10]) : body(response, 0, pin.length(), block);
    }

    private byte[] openFile(byte[] body) {
        String name = gbk(fields(body, cls("com.newland.me.file.OpenFileRequest")).get(0));
        if (!files.containsKey(name)) {
            throw new DeviceError(-4, "no such file:" + name);
        }
        int handle;
        synchronized (this) {
            handle = nextHandle++;
        }
        openFiles.put(handle, name);
        return body(cls("com.newland.me.file.OpenFileResponse"), handle);
    }

    private byte[] readFile(byte[] body) {
        List<byte[]> f = fields(body, cls("com.newland.me.file.ReadRequest"));
        byte[] content = files.get(openFiles.get(num(f.get(0))));
        int n = Math.min(num(f.get(1)), content.length);
        return body(cls("com.newland.me.file.ReadResponse"), Arrays.copyOf(content, n));
    }

    private byte[] fileLength(byte[] body) {
        byte[] content = files.get(gbk(fields(body, cls("com.newland.me.file.FileLengthRequest")).get(0)));
        return new Body().number(content == null ? 0 : content.length, 8).bytes();
    }

    @Override
    public void close() throws IOException {
        server.close();
        Socket s = client;
        if (s != null) {
            s.close();
        }
    }
}
