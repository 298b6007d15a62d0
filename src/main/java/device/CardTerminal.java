/*
 * Declares a broad terminal contract: lifecycle calls (init, open, close, reset, abort, finish),
 * mode and flag setters, callback registration, record and tag storage, and byte-array transforms
 * such as encode, pack, hash and sign. Several calls take bean types from a separate bean package
 * and return raw bytes. Every method except setFlags declares a checked Exception.
 */
package device;

public interface CardTerminal {
    void init() throws Exception;

    /**
     * execute, setCallback and register all take the same TerminalCallback type.
     */
    byte[] execute(com.dralero.mid.bean.EnvelopeUnit envUnit, com.dralero.mid.util.TerminalCallback cb) throws Exception;

    /**
     * build, buildRequest and encodeRequest each take a different bean type but all return byte[].
     */
    byte[] build(com.dralero.mid.bean.BuildParams bean) throws Exception;

    void setAid(byte[] aidData) throws Exception;
    /**
     * keyData, dataBlock and keyIndex are all byte[], so the compiler will not catch two of them
     * passed in the wrong order.
     */
    byte[] authenticate(byte protocol, byte mode, byte[] keyData, byte[] dataBlock, byte[] keyIndex) throws Exception;
    byte[] buildRequest(com.dralero.mid.bean.RequestArgs args) throws Exception;
    void setCallback(byte flags, com.dralero.mid.util.TerminalCallback cb) throws Exception;
    void writeRecord(byte sfi, byte record, byte[] data, byte[] filter) throws Exception;
    long getTimestamp() throws Exception;
    void abort() throws Exception;
    byte[] unwrap(byte[] record) throws Exception;
    byte[] pack(byte[] record) throws Exception;
    void setAmount(long amount) throws Exception;
    /**
     * encode/decode and pack/unwrap are declared as byte[]-to-byte[] pairs; nothing in the
     * interface requires either pair to invert the other.
     */
    byte[] encode(byte[] data) throws Exception;
    byte[] decode(byte[] data) throws Exception;
    byte getMode() throws Exception;
    void load(byte[] logConfig) throws Exception;
    void select(byte index) throws Exception;
    void apply(com.dralero.mid.bean.CallbackConfig cbk) throws Exception;
    void enable(byte flag) throws Exception;
    byte[] combine(byte[] prefix, byte[] data) throws Exception;
    /**
     * setFlags is the only method here without a throws clause, so implementations can throw only
     * unchecked exceptions from it.
     */
    void setFlags(int flags);
    com.dralero.mid.bean.ReadResult readResult() throws Exception;
    byte[] encodeRequest(com.dralero.mid.bean.TerminalRequest request) throws Exception;
    byte[] readTrack() throws Exception;
    void setMode(byte mode) throws Exception;
    /**
     * poll takes a TerminalMessage object, which no other method in this interface uses, and
     * returns an int.
     */
    int poll(byte flags, com.dralero.mid.util.TerminalMessage message) throws Exception;
    void finish() throws Exception;
    void process(byte[] payload) throws Exception;
    void store(byte[] tag, byte[] value, byte flags) throws Exception;
    /**
     * type, index and offset are all bytes, and data and signature are both byte[], so only
     * position keeps each group in order.
     */
    void verify(byte type, byte index, byte offset, byte[] data, byte[] signature) throws Exception;
    byte[] hash(byte[] data) throws Exception;
    void reset() throws Exception;
    void configure(com.dralero.mid.bean.TerminalConfig cfg) throws Exception;
    byte[] sign(byte[] data) throws Exception;
    void disable(byte flag) throws Exception;
    void setOption(byte option) throws Exception;
    void close() throws Exception;
    void register(byte mask, com.dralero.mid.util.TerminalCallback cb) throws Exception;
    void open() throws Exception;
    byte[] readCard() throws Exception;
}
