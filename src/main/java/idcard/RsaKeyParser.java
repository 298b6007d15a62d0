/*
 * Parses Base64 text holding a PKCS#8-encoded RSA private key into a PrivateKey through the JCA
 * KeyFactory. Missing RSA support, an invalid key encoding and a NullPointerException during
 * parsing are each rethrown as a plain Exception with a Chinese message and no cause. Other
 * runtime exceptions, such as malformed Base64 rejected by android.util.Base64, pass through
 * unchanged.
 */
package idcard;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

public final class RsaKeyParser {
    private static String algorithm = "RSA";
    /**
     * 私钥
     */
    public static PrivateKey parsePrivateKey(String rsaPrivateKey) throws Exception {
        RSAPrivateKey privateKey = null;
        try{
            PKCS8EncodedKeySpec priPKCS8 = new  PKCS8EncodedKeySpec(android.util.Base64.decode(rsaPrivateKey, android.util.Base64.DEFAULT));
            KeyFactory keyf = KeyFactory.getInstance(algorithm);
            privateKey = (RSAPrivateKey) keyf.generatePrivate(priPKCS8);
        }catch(NoSuchAlgorithmException e){
            throw new Exception("无此算法");
        }catch(InvalidKeySpecException e){
            throw new Exception("私钥非法");
        }catch(NullPointerException e){
            throw new Exception("私钥数据为空");
        }
        return privateKey;
    }
}
