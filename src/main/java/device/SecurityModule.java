/*
 * Declares a wide byte-oriented contract whose method names cover keys, PINs, certificates,
 * ciphers, MACs, hashes and signatures, along with open, close, reset, cancel and status queries.
 * Every method declares a checked Exception, so each call site must catch or rethrow it.
 * Parameters are mostly byte and byte[], with int used for offsets, lengths and some padding
 * arguments. Java bytes are signed, so values 0x80 to 0xFF must be passed as casts; for example,
 * (byte) 0x80 is -128.
 */
package device;

public interface SecurityModule {
    /**
     * writeKey takes (keyType, keyIndex) while setKeyData takes (index, keyType); both pairs are
     * bytes, so passing them in the other method's order compiles and swaps their meaning.
     */
    void writeKey(byte keyType, byte keyIndex, byte[] keyData) throws Exception;
    /**
     * offset is a byte here and in exportKey, capped at 127, unlike the int offsets of
     * encryptData, decrypt and the block calls.
     */
    void loadCert(byte offset, byte index, byte[] certData) throws Exception;
    void setState(byte state) throws Exception;
    void setKeyData(byte index, byte keyType, byte[] keyData) throws Exception;
    void setMode(byte mode, byte change) throws Exception;
    /**
     * signData and decryptData share the shape (byte, byte, byte[], byte[]) returning byte[], so
     * only the name tells which operation a call picks.
     */
    byte[] signData(byte keyIndex, byte padding, byte[] data, byte[] hash) throws Exception;
    /**
     * encrypt takes the same arguments as encryptData and decrypt without the int offset and
     * length pair, and all three pass padding as a byte.
     */
    byte[] encrypt(byte algorithm, byte padding, byte[] data, byte[] certInfo, byte[] nonCrtInfo) throws Exception;
    byte[] unwrapData(byte[] data) throws Exception;
    void setPin(byte pinIndex, byte mode, byte pinLength, byte[] pinData, byte[] sessionKey) throws Exception;
    byte[] readData() throws Exception;
    byte[] exportKey(byte offset, byte keyType, byte keyFlags, byte keyIndex, byte[] keyData) throws Exception;
    byte[] getSerialNumber() throws Exception;
    byte[] wrapKey(byte[] wrapperKey) throws Exception;
    /**
     * process has eleven parameters, seven of them byte[] (header, data, iv, wrapKey, tag, nonce,
     * signature), so the compiler cannot catch two of these swapped.
     */
    byte[] process(byte mode, byte keyType, byte[] header, byte[] data, byte keyLen, byte[] iv, byte[] wrapKey,
            byte padding, byte[] tag, byte[] nonce, byte[] signature) throws Exception;
    void reset() throws Exception;
    /**
     * padding is a byte[] here and in updateKey, but a byte or an int in the cipher calls, so
     * check its type per method.
     */
    void writeKeyBlock(byte keyIndex, byte pinIndex, byte pinLength, byte[] pinBlock, byte[] signature, byte[] padding) throws Exception;
    void close() throws Exception;
    void storeKey(byte[] keyData, byte[] attrIndex, byte value) throws Exception;
    boolean isReady() throws Exception;
    byte getKeyCount() throws Exception;
    void setTimeout(int timeoutMs) throws Exception;
    byte[] getFirmware() throws Exception;
    byte[] getKeyInfo(byte keyType, byte[] keyId, byte[] seed) throws Exception;
    byte[] decryptData(byte keyIndex, byte padding, byte[] data, byte[] sessionKey) throws Exception;
    /**
     * isPinValid and verifyPin have identical (byte, byte[]) signatures returning boolean.
     */
    boolean isPinValid(byte keyIndex, byte[] pinData) throws Exception;
    byte[] getStatus() throws Exception;
    byte[] unwrapKey(byte[] wrapped, byte[] wrapKey) throws Exception;
    /**
     * encryptData and decrypt have identical parameter lists, so only the method name picks the
     * direction, and a call to the wrong one compiles.
     */
    byte[] encryptData(byte algorithm, byte padding, int offset, int length, byte[] data, byte[] certInfo, byte[] nonCrtInfo) throws Exception;
    void selectKey(byte keyType, byte[] keyId, byte[] keyIndex) throws Exception;
    void clear() throws Exception;
    byte[] hashData(byte mode, byte[] enKey, byte[] extData) throws Exception;
    byte[] wrapData(byte keyType, byte mode, byte[] keyData, byte[] veKey) throws Exception;
    /**
     * deriveKey carries two int sizes, length and keyLen, next to two byte[] inputs, and each is
     * matched by position only.
     */
    byte[] deriveKey(byte mode, int offset, int length, byte[] randomData, byte[] tag, int keyLen) throws Exception;
    void open() throws Exception;
    byte[] getCertificate() throws Exception;
    /**
     * generateMac is the only method here with a boolean parameter.
     */
    byte[] generateMac(byte keyType, byte[] keyId, byte mode, byte padding, byte[] data, boolean isRsa) throws Exception;
    /**
     * computeCmac and processCommand have the same parameter types in the same order, so a
     * misrouted call compiles; both pass padding as an int, unlike encrypt and decryptData.
     */
    byte[] computeCmac(byte keyIndex, byte mode, int offset, int length, byte[] data, int dataLen,
            byte[] iv, byte[] seed, int padding) throws Exception;
    /**
     * Returns a VersionInfo bean, unlike getFirmware and getSerialNumber, which return raw bytes.
     */
    com.dralero.mid.bean.VersionInfo getVersion() throws Exception;
    byte[] encode(byte[] keyFlags, byte[] data, byte keyType, byte[] iv, byte[] padding) throws Exception;
    byte[] decrypt(byte algorithm, byte padding, int offset, int length, byte[] data, byte[] certInfo, byte[] nonCrtInfo) throws Exception;
    void updateKey(byte keyIndex, byte length, byte tag, byte[] data, byte[] checksum, byte[] padding) throws Exception;
    void writeRecord(byte cmd, byte scope, byte dataType, byte[] data, byte[] attrIndex) throws Exception;
    byte[] setKeyId(byte keyIndex, byte mode, byte[] keyId) throws Exception;
    byte[] encryptKey(byte keyIndex, int offset, int length, byte[] data, byte[] keyId, int mode) throws Exception;
    /**
     * encryptBlock and computeHash also have identical parameter lists, each with an int padding.
     */
    byte[] encryptBlock(byte algorithm, byte mode, int offset, int length, byte[] data, byte[] key, byte[] iv, int padding) throws Exception;
    byte[] computeHash(byte algorithm, byte mode, int offset, int length, byte[] data, byte[] key, byte[] iv, int padding) throws Exception;
    /**
     * length is a byte, so a value above 127 needs a cast that wraps it negative; for example,
     * (byte) 200 is -56.
     */
    byte[] randomContent(byte mode, byte length, byte[] seed) throws Exception;
    boolean verifyPin(byte keyIndex, byte[] pinData) throws Exception;
    /**
     * computeMac takes eight byte parameters before data, all of the same type, so only position
     * keeps keyIndex, the three lengths and digestAlgo apart.
     */
    byte[] computeMac(byte keyIndex, byte algorithm, byte mode, byte value, byte dateLen, byte timeLen, byte dataLen,
            byte digestAlgo, byte[] data) throws Exception;
    void importKey(byte[] keyData) throws Exception;
    boolean checkSignature(byte keyIndex, byte[] signature) throws Exception;
    byte[] getKeyData(byte keyIndex) throws Exception;
    /**
     * setAttribute takes its id as an int, whereas storeKey and writeRecord take attrIndex as
     * byte[].
     */
    void setAttribute(int attrId, byte[] data, byte value) throws Exception;
    boolean isKeyPresent(byte keyIndex, byte[] keyId) throws Exception;
    byte[] signRecord(byte algorithm, byte keyIndex, byte mode, byte[] iv, byte[] data) throws Exception;
    byte[] processCommand(byte subcommand, byte mode, int offset, int length, byte[] data, int dataLen,
            byte[] key, byte[] iv, int padding) throws Exception;
    /**
     * checkKey and isKeyPresent both return boolean from a keyIndex and a keyId; checkKey adds a
     * keyType byte between the two.
     */
    boolean checkKey(byte keyIndex, byte keyType, byte[] keyId) throws Exception;
    void loadData(byte[] data) throws Exception;
    void setOption(byte option, byte value) throws Exception;
    void cancel() throws Exception;
}
