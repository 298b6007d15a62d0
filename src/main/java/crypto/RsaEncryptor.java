/*
 * Encrypts UTF-8 text with an RSA public key given as a Base64 string, producing concatenated
 * PKCS#1 v1.5 ciphertext blocks. encrypt first calls createPublicKey to turn the string into a
 * key, then splits the plaintext into chunks that each fit one padded block and encrypts them one
 * by one with the same cipher. Failures are logged and yield null rather than an exception.
 */
package crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import logging.LogUtils;
import com.renletro.base64.Base64Decoder;

public class RsaEncryptor {

	public static final String ALGORITHM = "RSA";

	public static byte[] encrypt(String plainText, String publicKey) {
		ByteArrayOutputStream out = null;
		try {
			PublicKey key = createPublicKey(ALGORITHM, publicKey);

			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] plainBytes = plainText.getBytes("UTF-8");
			out = new ByteArrayOutputStream();
			// Maximum plaintext per block is the modulus length in bytes minus the 11 bytes of
			// PKCS#1 padding: a 1024-bit key gives 128 - 11 = 117, so 200 bytes split into 117 +
			// 83 and produce 256 bytes of ciphertext.
			int blockSize = (((RSAPublicKey) key).getModulus().bitLength() + 7) / 8 - 11; // 获得加密块大小
			// 按块分段加密
			for (int i = 0; i < plainBytes.length; i += blockSize) {
				// The last chunk takes only the remaining bytes; an empty plaintext skips the loop
				// and returns an empty array.
				byte[] doFinal = cipher.doFinal(plainBytes, i, plainBytes.length - i < blockSize ? plainBytes.length - i : blockSize);
				out.write(doFinal);
			}
			return out.toByteArray();
		} catch (Exception e) {
			// Any failure, including a malformed key string, is logged here and the method falls
			// through to return null.
			LogUtils.e(e);
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				LogUtils.e(e);
			}

		}
		return null;
	}

	/**
	 * The key string is decoded by Base64Decoder into X.509 encoded bytes.
	 */
	public static PublicKey createPublicKey(String algorithm, String publicKey)
			throws NoSuchAlgorithmException, Exception {
		// Decoding or key generation errors propagate to the caller of this method.
		byte[] decodedKey = Base64Decoder.decode(publicKey);
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodedKey);
		KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
		return keyFactory.generatePublic(keySpec);
	}

}
