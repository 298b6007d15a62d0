/*
 * Applies AES-128 in ECB mode without padding, one 16-byte block at a time, in place over a byte
 * array. decryptBlocksForward decrypts and decryptBlocksReverse encrypts, and each uses the first
 * 16 bytes of its third argument as the AES key. Each result is written back at its block's
 * offset. A block whose cipher call throws is logged and left as it was, and the loop goes on with
 * the next block.
 */
package com.dallavex;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesChain {
    private static final String TAG = "AES\ufffd\u04fd\ufffd\ufffd\ufffd";

    /**
     * 先解密首块，再从尾部向前逐块原地解密
     * @param p_data 待解密数据
     * @param p_len 数据长度
     * @param p_iv 密钥
     */
    public static void decryptBlocksForward(byte[] p_data, int p_len, byte[] p_iv) throws Exception {

        byte[] v_buf = new byte[16];
        ByteUtils.randomFill(v_buf, 0, 16);
        ByteUtils.copy(v_buf, 0, p_data, 0 , 16);
        try {
            // If this throws, v_buf still holds the original block and the write-back below is
            // skipped, so this block of p_data stays unchanged.
            v_buf = decryptBlock(p_iv , v_buf);
            ByteUtils.copy(p_data, 0, v_buf , 0 , 16);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        // Walks back from the last 16-byte window and stops before offset 0, which was handled
        // above: p_len 48 decrypts 0, then 32 and 16. When p_len is not a multiple of 16 the
        // windows overlap: p_len 20 decrypts 0, then 4.
        for (int i = p_len - 16; i > 0; i -= 16 ) {
            ByteUtils.randomFill(v_buf, 0, 16);
            ByteUtils.copy(v_buf, 0, p_data, i , 16);
            try {
                v_buf = decryptBlock(p_iv , v_buf);
                ByteUtils.copy(p_data, i, v_buf , 0 , 16);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * 从尾部向前逐块原地加密，长度不是16的整数倍时再加密首块
     * @param p_data 待加密数据
     * @param p_dataLen 数据长度
     * @param p_iv 密钥
     */

    public static void decryptBlocksReverse(byte[] p_data, int p_dataLen, byte[] p_iv) throws Exception {
        byte[] v_buf = new byte[16];
        int i = 0;
        
        // p_dataLen 32 encrypts offsets 16 and 0 and leaves i at -16. p_dataLen 20 encrypts only
        // offset 4 and leaves i at -12.
        for (i = p_dataLen - 16; i >= 0; i -= 16) {
            ByteUtils.randomFill(v_buf, 0, 16);
            ByteUtils.copy(v_buf, 0, p_data, i, 16);
            try {
                v_buf = encryptBlock(p_iv , v_buf);
                ByteUtils.copy(p_data, i, v_buf , 0 , 16);
            }catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
        // This runs only when i stopped above -16, which means the length is not a multiple of 16.
        // Encrypting block 0 then covers the leading bytes, such as bytes 0-3 for length 20.
        if (i > -16) {
            ByteUtils.randomFill(v_buf, 0, 16);
            ByteUtils.copy(v_buf, 0, p_data, 0, 16);
            try {
                v_buf = encryptBlock(p_iv , v_buf);
                ByteUtils.copy(p_data, 0, v_buf , 0 , 16);
            }catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * 解密
     * @param key16 解密密钥
     * @param decrypted 待解密数据
     * @return 解密后数据
     * @throws Exception
     */

    private static byte[] decryptBlock(byte[] key16, byte[] decrypted) throws Exception {

        // Only the first 16 bytes of key16 are used, so a 32-byte buffer still gives an AES-128
        // key. key16 must hold at least 16 bytes.
        byte[] key = new byte[16];
        ByteUtils.copy(key, 0, key16, 0, 16);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");

        /** 密钥初始化 */
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        // ECB with NoPadding needs input whose length is a multiple of 16. Callers pass one block,
        // so doFinal returns 16 bytes.
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        return cipher.doFinal(decrypted);
    }

    /**
     * 加密
     * @param key16 加密密钥
     * @param content 待加密数据
     * @return 加密后数据
     * @throws Exception
     */

    private static byte[] encryptBlock(byte[] key16, byte[] content) throws Exception {
        byte[] key = new byte[16];
        ByteUtils.copy(key, 0, key16, 0, 16);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");

        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding"); // 创建密码器
        cipher.init(Cipher.ENCRYPT_MODE, keySpec); // 初始化
        byte[] result = cipher.doFinal(content);
        return result; // 加密
    }
}
