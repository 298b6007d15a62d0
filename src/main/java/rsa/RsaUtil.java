/*
 * Encrypts data with a public key passed as a string through Base64Decoder. loadPublicKey reads a
 * length-prefixed modulus and then the exponent. splitBlocks cuts the input into chunks sized from
 * the bit length, and processBlocks runs each chunk through RsaEngine and concatenates the outputs
 * in order.
 */
package rsa;

import com.renletro.base64.Base64Decoder;
import com.renletro.crypto.rsa.RsaEngine;
import com.renletro.keyparams.PairKeyParams;

import cipher.CipherEngine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.math.BigInteger;

/**
 * RSA工具
 *
 */
public class RsaUtil {
    /**
     * With 128, splitBlocks would use chunks of 128 / 8 - 11 = 5 bytes.
     */
    public static int defaultKeyBits=128;
    /**
     * 从流中依次读取模数和公钥指数，生成公钥参数
     * @param keyStream 公钥数据流
     * @return 公钥参数
     */
    private static PairKeyParams readPublicKey(InputStream keyStream) throws Exception {
        DataInputStream dis = new DataInputStream(keyStream);
        BigInteger modulus = readBigInteger(dis);
        BigInteger publicExponent = readBigInteger(dis);

        PairKeyParams rsaPublicKey = new PairKeyParams(false, modulus, publicExponent);
        return rsaPublicKey;
    }
    public static PairKeyParams loadPublicKey(String keyFileName) throws Exception {
        InputStream is = new ByteArrayInputStream(Base64Decoder.decode(keyFileName));
            return readPublicKey(is);
    }
    private static BigInteger readBigInteger(DataInputStream dis) throws Exception{
        // Each number is a 4-byte big-endian length followed by that many bytes, read as a
        // two's-complement value. A truncated stream makes readInt or readFully throw
        // EOFException.
        int len = dis.readInt();
        byte[] buffer = new byte[len];
        dis.readFully(buffer);
        return new BigInteger(buffer);
    }
    /**
     * 按块加密数据
     * @param data 原文
     * @param key 密钥参数，为null时原样返回原文
     * @param bitLength 加密位数
     * @return 加密后的数据
     */
    private static byte[] processBlocks(byte[] data, PairKeyParams key, int bitLength) throws Exception{
        if(key==null){
            return data;
        }
        CipherEngine engine = new RsaEngine();
        engine.init(true,key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for(byte[] block : splitBlocks(data,bitLength)){
            out.write(engine.processBlock(block,0,block.length));
        }
        return out.toByteArray();

    }

    public static byte[] encrypt(byte[] data, String publicKey, int bitLength) throws Exception{
        return processBlocks(data,loadPublicKey(publicKey),bitLength);
    }

    private static byte[][] splitBlocks(byte[] data, int bitLength) {
        // For bitLength 1024 this is 128 - 11 = 117 bytes, and for 1023 it is 127 - 10 = 117. A
        // bitLength of 88 gives 0, so the next line throws ArithmeticException.
        int blockSize = bitLength / 8 - (bitLength % 8 == 0 ? 11 : 10);
        // Ceiling division: 250 bytes at 117 per block gives 3 blocks, and empty data gives no
        // blocks and an empty result.
        int blockNum = data.length / blockSize + (data.length % blockSize == 0 ? 0 : 1);
        byte[][] blocks = new byte[blockNum][];

        for(int i = 0; i < blocks.length; ++i) {
            // Equals 1 only for the last block when a remainder exists, so in the 250-byte example
            // that block holds just the 16 leftover bytes.
            int endIndex = (i == blocks.length - 1 ? 1 : 0) & (data.length % blockSize != 0 ? 1 : 0);
            blocks[i] = endIndex != 0 ? new byte[data.length % blockSize] : new byte[blockSize];
            System.arraycopy(data, i * blockSize, blocks[i], 0, blocks[i].length);
        }

        return blocks;
    }
}
