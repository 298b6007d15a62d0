/*
 * Keeps a 16-byte key and the values derived from it in static fields that the methods share, so
 * initialize must run before any call that reaches fileStore. register derives the key from a
 * serial and packs it into a 36-byte record with encodeFrame. It writes that record as 72
 * uppercase hex characters to IDRegister.lic, which loadRegistration unpacks. decryptPayload
 * checks input against the stored key and writes a challenge frame into the caller's array.
 * handleDnc unpacks the reply and writes a second frame. saveData then decrypts a 1280-byte block
 * with the value handleDnc left in decryptedData.
 */
package com.dallavex;

import android.content.Context;

import java.security.SecureRandom;

public class RegistrationManager {
    private static FileStore fileStore;
    private static Context appContext;
    /**
     * decryptPayload loads the first 16 bytes of this field from the license file. register
     * replaces this array with its own 16-byte derived key.
     */
    private static byte[] key = new byte[32];
    /**
     * Only the first 16 bytes carry the challenge. decryptPayload sets them, and handleDnc and
     * encodeFrame use them.
     */
    private static byte[] challenge = new byte[32];
    private static byte[] nonce = new byte[32];
    /**
     * Set by handleDnc. Its first 16 bytes are the AES key parseDataBlock uses, so saveData
     * depends on an earlier successful handleDnc.
     */
    private static byte[] decryptedData = new byte[32];
    private static byte[] encryptedRecord = new byte[36];
    /**
     * Receives bytes 256-1279 of a decoded data block; saveData writes its first 1024 bytes.
     */
    private static byte[] dataBuffer = new byte[40000];

    /**
     * In handleDnc, a reply whose nonce repeats the challenge passes only if its key equals these
     * 16 bytes.
     */
    private static final byte[] fixedKey = {
        (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
        (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
        (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
        (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00
    };

    /**
     * All state is static, so the constructor sets nothing. initialize supplies the context
     * instead.
     */
    public RegistrationManager(Context context) {
    }

    /**
     * p_data is both input and output. Its first p_dataLen bytes are read, then its first 36 bytes
     * are overwritten with the frame, so it must hold at least 36 bytes.
     */
    public static ResultCode decryptPayload(byte[] p_data, int p_dataLen) throws Exception {
        ResultCode v_func_ret;
        
        // The key is randomised first, so if loading fails it holds random bytes rather than an
        // earlier value.
        ByteUtils.randomFill(key, 0, 16);

        v_func_ret = loadRegistration(key);
        if (v_func_ret != ResultCode.GetXSuccess) {
            return v_func_ret;
        }
        
        ByteUtils.randomFill(challenge, 0, 32);
        // fillRandom overwrites the first 16 bytes, which are the part encodeFrame and handleDnc
        // use.
        fillRandom(challenge);
        
        byte[] v_data = new byte[p_dataLen];
        // The input is copied out before encodeFrame overwrites p_data further down.
        ByteUtils.copy(v_data, 0, p_data, 0, p_dataLen);
        
        byte[] v_mkt = new byte[16];
        // Derives 16 bytes from the input the same way register derives the stored key from the
        // serial, so matching input reproduces that key.
        ByteUtils.copy(v_mkt, 0, CipherUtils.encrypt(v_data, v_mkt), 0, 16);

        byte[] v_mk1 = new byte[32];
        ByteUtils.copy(v_mk1, 0 , v_mkt , 0 , 16);
        
        // This returns the error only when compare reports 1 for the first 16 bytes.
        if (ByteUtils.compare(v_mk1, key, 16) == 1) {
            return ResultCode.GetCmdA_XX_X_memcmp_Error;
        }
        
        // Packs the stored key together with the challenge, and the 36-byte record lands in
        // p_data.
        v_func_ret = encodeFrame(key, challenge, p_data);

        if (v_func_ret != ResultCode.GetEncSuccess) {
            return ResultCode.GetCmdA_GetEnc_Error;
        }

        ByteUtils.copy(encryptedRecord, 0, p_data, 0, 36);

        return ResultCode.GetCmdASuccess;
    }

    /**
     * p_data must hold a 36-byte record and is overwritten with the reply frame. decryptPayload
     * must have set key and challenge first.
     */
    public static ResultCode handleDnc(byte[] p_data) throws Exception {
        ResultCode v_func_ret;
        
        byte[] v_key = new byte[32];
        
        v_func_ret = parseDncFrame(p_data, v_key, nonce);

        if (v_func_ret != ResultCode.GetDncSuccess) {
            return ResultCode.GetCmdC_GetDnc_Error;
        }

        if (ByteUtils.compare(v_key, key, 16) == 1) {
            return ResultCode.GetCmdC_J_X_memcmp_Error;
        }

        if (ByteUtils.compare(nonce, challenge, 16) == 0 && ByteUtils.compare(v_key, fixedKey, 16) != 0) {
            return ResultCode.GetCmdC_J_m_glbTestX_memcmp_Error;
        }

        ByteUtils.copy(decryptedData, 0, nonce, 0, 16);
        // Called with length 16, this encrypts a single block. decryptedData therefore becomes the
        // nonce AES-encrypted under the first 16 bytes of challenge.
        AesChain.decryptBlocksReverse(decryptedData, 16, challenge);
        
        v_func_ret = encodeFrame(key, decryptedData, p_data);

        if (v_func_ret != ResultCode.GetEncSuccess) {
            return ResultCode.GetCmdC_GetEnc_Error;
        }
        
        return ResultCode.GetCmdC_Success;
    }

    /**
     * Writes the first 256 decoded bytes to wz.txt and the next 1024 to zp.wlt only when
     * validation passes. Otherwise it returns parseDataBlock's result and writes nothing.
     */
    public static ResultCode saveData(byte[] p_data) throws Exception {
        byte[] output = new byte[256];
        ResultCode v_func_ret;
        v_func_ret = parseDataBlock(p_data , output , dataBuffer);
        if (v_func_ret == ResultCode.GetDataBufferSuccess)
        {
            fileStore.write("wz.txt", output, 0, 256, false);
            fileStore.write("zp.wlt", dataBuffer, 0, 1024, false);
            return ResultCode.GetDataSuccess;
        }
        return v_func_ret;
    }

    private static ResultCode parseDataBlock(byte[] p_dataBlock, byte[] output, byte[] p_dataBuffer) throws Exception {
        // Decrypts all 80 blocks in place, first block 0 and then offsets 1264 down to 16, keyed
        // by the first 16 bytes of decryptedData. p_dataBlock must hold at least 1280 bytes.
        AesChain.decryptBlocksForward(p_dataBlock, 1280, decryptedData);
        
        byte[] decrypted = new byte[1280];
        ByteUtils.copy(decrypted, 0, p_dataBlock, 0 , 1280);
        // The sum covers 55 odd-index bytes (3 + 8 + 18 + 8 + 18). Each byte is read unsigned, so
        // the sum is zero only when every one of them is zero.
        int sum = 0;
        
        sum += ByteUtils.toUnsigned(decrypted[31]);
        sum += ByteUtils.toUnsigned(decrypted[33]);
        sum += ByteUtils.toUnsigned(decrypted[35]);

        for (int i = 37; i < 52; i += 2) {
            sum += ByteUtils.toUnsigned(decrypted[i]);
        }
        for (int i = 123; i < 158; i += 2) {
            sum += ByteUtils.toUnsigned(decrypted[i]);
        }
        for (int i = 189; i < 204; i += 2) {
            sum += ByteUtils.toUnsigned(decrypted[i]);
        }
        for (int i = 221; i <= 255; i += 2) {
            sum += ByteUtils.toUnsigned(decrypted[i]);
        }
        
        if (sum != 0) {
            return ResultCode.GetDataBuffer_Validation_Error;
        }
        
        ByteUtils.copy(output, 0, p_dataBlock, 0, 256);
        ByteUtils.copy(p_dataBuffer, 0, p_dataBlock, 256, 1024);
        
        return ResultCode.GetDataBufferSuccess;
    }

    private static ResultCode parseDncFrame(byte[] p_data, byte[] p_key, byte[] p_nonce) throws Exception {
        byte[] v_buf = new byte[32];
        byte[] v_buf2 = new byte[32];
        byte[] v_encrypted = new byte[36];

        ByteUtils.copy(v_encrypted, 0, p_data, 0, 36);

        // Bytes 16 and 35 form a big-endian offset into ConstTables.TABLE: 3 and 232 give 3 * 256
        // + 232 = 1000. Any offset above 4672 is rejected.
        int v_w = ByteUtils.toUnsigned(v_encrypted[16]);
        int v_st = v_w * 256 + ByteUtils.toUnsigned(v_encrypted[35]);
        
        if (v_st > 4672) {
            return ResultCode.GetDncError;
        }
        
        // 字节34与字节17须互为反码
        int v_xor = v_encrypted[34] | v_encrypted[17];
        
        // Bytes are sign-extended to int, so complements such as 0x5A and 0xA5 give -1 for both
        // the OR and the XOR.
        if (v_xor != -1) {
            return ResultCode.GetDncError;
        }
        
        v_xor = v_encrypted[34] ^ v_encrypted[17];
        if (v_xor != -1) {
            return ResultCode.GetDncError;
        }
        
        int v_cur = Integer.parseInt(ByteUtils.hexByte(v_encrypted[34]), 16);
        int offset = 0;
        
        // Gathers the 32 payload bytes in the order of the chosen permutation row. A table value
        // above 15 is shifted by two, which skips positions 16 and 17.
        for (int m = 0; m < 32; m++) {
            offset = PermutationTable.PERMUTATIONS[v_cur][m];
            if (offset > 15) {
                offset += 2;
            }
            v_buf[m] = v_encrypted[offset];
        }

        ByteUtils.randomFill(v_buf2, 0, 32);
        // Only the first 16 bytes, the table slice at v_st, act as the AES key; the random fill
        // covers the unused rest.
        ByteUtils.copy(v_buf2, 0, ConstTables.TABLE, v_st, 16);
        
        // Decrypts both halves under the table key. The first half is then decrypted again, using
        // the decrypted second half as its key.
        AesChain.decryptBlocksForward(v_buf, 32, v_buf2);

        byte[] v_buf3 = new byte[16];
        ByteUtils.copy(v_buf3, 0, v_buf, 16, 16);
        
        AesChain.decryptBlocksForward(v_buf, 16, v_buf3);
        
        for (int k = 0; k < 16; k++) {
            p_key[k] = v_buf[k];
            p_nonce[k] = v_buf[k + 16];
        }
        
        ByteUtils.copy(p_key, 0, v_buf, 0, 16);
        ByteUtils.copy(p_nonce, 0, v_buf, 16, 16);
        return ResultCode.GetDncSuccess;
    }

    /**
     * Packs p_data and p_data2 into the 36-byte record p_data3. The first half is p_data2's first
     * 16 bytes, and the second half is p_data encrypted under p_data2. Both halves are then
     * encrypted under a random table slice and scattered by a random permutation row, so each call
     * gives a different record.
     */
    private static ResultCode encodeFrame(byte[] p_data, byte[] p_data2, byte[] p_data3) throws Exception {
        byte[] buf = new byte[32];
        byte[] data = new byte[32];
        byte[] buf3 = new byte[32];
        
        SecureRandom random = new SecureRandom();

        int v_pos = 0;
        int v_w = 0;
        int v_cur = 0;
        
        ByteUtils.copy(data, 0, p_data, 0, 16);
        ByteUtils.copy(buf3, 0, p_data2, 0, 16);

        AesChain.decryptBlocksReverse(data, 16, buf3);
        
        for (int k = 0; k < 16; k++) {
            buf3[k + 16] = data[k];
        }
        
        // v_pos ranges from 576 to 4671, inside the 4672 limit the parsers enforce. For example,
        // 1000 is stored as byte 16 = 3 and byte 35 = 232.
        v_pos = random.nextInt(4096) + 576;
        
        ByteUtils.randomFill(buf, 0, 32);
        ByteUtils.copy(buf, 0, ConstTables.TABLE, v_pos, 16);
        AesChain.decryptBlocksReverse(buf3, 32, buf);
        v_cur = random.nextInt(256);
        for (int m = 0; m < 32; m++) {
            v_w = PermutationTable.PERMUTATIONS[v_cur][m];
            if (v_w > 15) {
                v_w += 2;
            }
            // Scatters the bytes into positions 0-15 and 18-33, the reverse of the gathering loops
            // in the parsers.
            p_data3[v_w] = buf3[m];
        }
        
        p_data3[16] = (byte) (v_pos / 256);
        p_data3[35] = (byte) (v_pos % 256);
        p_data3[34] = (byte) v_cur;
        // Byte 17 is the complement of byte 34, as the parsers require: v_cur 0x5A gives 0xA5.
        p_data3[17] = (byte) (v_cur ^ 255);
        
        return ResultCode.GetEncSuccess;
    }

    /**
     * Fills only the first 16 bytes. nextInt() % 256 lies in -255..255, and the byte cast keeps
     * its low eight bits.
     */
    private static void fillRandom(byte[] p_data) {
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 16; i++) {
            p_data[i] = (byte) (random.nextInt() % 256);
        }
    }

    /**
     * The license file must be exactly 72 characters and must decode to 36 bytes. The record is
     * then unpacked as encodeFrame packed it, and the 16-byte key is written into p_data.
     */
    private static ResultCode loadRegistration(byte[] p_data) throws Exception {
        byte[] v_sn = new byte[76];
        byte[] v_decrypted = new byte[36];
        byte[] v_sn1 = new byte[32];
        byte[] v_sn2 = new byte[32];
        
        int read = 0;
        int v_w = 0;
        int v_cur = 0;
        int offset = 0;
        
        read = fileStore.read("IDRegister.lic", v_sn);

        if (read != 72) {
            return ResultCode.GetXError_ReadFileError;
        }
        
        // The 76-byte buffer leaves room for this terminator after the 72 characters.
        v_sn[read] = 0;
        if (ByteUtils.hexToBytes(v_sn, read, v_decrypted) != 36) {
            return ResultCode.GetXError_BCDError;
        }
        
        v_w = ByteUtils.toUnsigned(v_decrypted[16]);
        int v_st = v_w * 256 + ByteUtils.toUnsigned(v_decrypted[35]);
        
        if (v_st > 4672) {
            return ResultCode.GetXError;
        }
        
        // 字节34与字节17须互为反码
        int v_xor = v_decrypted[34] | v_decrypted[17];
        
        if (v_xor != -1) {
            return ResultCode.GetXError2;
        }
        
        v_xor = v_decrypted[34] ^ v_decrypted[17];
        
        if (v_xor != -1) {
            return ResultCode.GetXError2;
        }
        
        v_cur = ByteUtils.toUnsigned(v_decrypted[34]);
        for (int k = 0; k < 32; k++) {
            offset = PermutationTable.PERMUTATIONS[v_cur][k];
            if (offset > 15) {
                offset += 2;
            }
            v_sn1[k] = v_decrypted[offset];
        }

        ByteUtils.randomFill(v_sn2, 0, 32);
        ByteUtils.copy(v_sn2, 0, ConstTables.TABLE, v_st, 16);
        // Decrypts both halves under the table key, then decrypts the second half under the first.
        // This recovers the key that encodeFrame encrypted under p_data2.
        AesChain.decryptBlocksForward(v_sn1, 32, v_sn2);

        byte[] v_buf3 = new byte[16];
        ByteUtils.copy(v_buf3, 0, v_sn1, 16, 16);
        AesChain.decryptBlocksForward(v_buf3, 16, v_sn1);
        ByteUtils.copy(v_sn1, 16, v_buf3, 0, 16);
        
        for (int j = 0; j < 16; j++) {
            p_data[j] = v_sn1[j + 16];
        }

        return ResultCode.GetXSuccess;
    }

    public static void initialize(Context context) {
        appContext = context;
        fileStore = new FileStore(context);
    }

    /**
     * A null serial returns RegisterPNOEmpty without touching the file.
     */
    public static ResultCode register(byte[] p_sn) throws Exception {
        byte[] v_mk = new byte[16];
        byte[] v_key = new byte[32];
        byte[] v_encryptedBuf = new byte[36];
        byte[] v_sn = new byte[76];
        
        ResultCode v_func_ret;

        if (p_sn != null) {

            // Applies the same derivation decryptPayload applies to its input.
            ByteUtils.copy(v_mk, 0, CipherUtils.encrypt(p_sn, v_mk), 0, 16);
            ByteUtils.copy(key, 0, v_mk, 0, 16);
            // From here on, key refers to v_mk, a 16-byte array, instead of the original 32-byte
            // buffer.
            key = v_mk;

            // fillRandom sets only the first 16 bytes, and those become the record's first half.
            fillRandom(v_key);

            v_func_ret = encodeFrame(key, v_key, v_encryptedBuf);
            if (v_func_ret != ResultCode.GetEncSuccess) {
                return ResultCode.Register_GetEnc_Error;
            }
            
            ByteUtils.randomFill(v_sn, 0, 76);
            // Each byte becomes two lowercase hex digits: (byte) 0xA5 gives 'a' and '5'. %02x
            // prints a negative Byte as its unsigned value.
            for (int i = 0; i < 36; i++) {
                v_sn[i * 2] = String.format("%02x", v_encryptedBuf[i]).getBytes()[0];
                v_sn[(i * 2) + 1] = String.format("%02x", v_encryptedBuf[i]).getBytes()[1];
            }
            
            String v_result = new String(v_sn, 0, 72);
            // The text is stored in uppercase. loadRegistration reads it back and requires exactly
            // these 72 characters.
            fileStore.writeText("IDRegister.lic", v_result.toUpperCase(), false);

            return ResultCode.RegisterSuccess;
        }

        return ResultCode.RegisterPNOEmpty;
    }
    
}
