package cipher;

/**
 * A block cipher that is set up once per direction and key, then processes one block a call.
 */
public interface CipherEngine {
    void init(boolean forEncryption, CipherParams param);

    byte[] processBlock(byte[] in, int inOff, int length);
}
