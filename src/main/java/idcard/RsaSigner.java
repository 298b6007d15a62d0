/*
 * Signs text with MD5withRSA using a key parsed by RsaKeyParser over the string's GBK bytes, and
 * returns "0101" followed by the unwrapped Base64 signature; any failure returns the fixed text
 * 签名失败 instead of throwing.
 */
package idcard;

import java.security.PrivateKey;
import java.security.Signature;

public class RsaSigner {
    public String sign(String privateKey, String data){
        try {
            PrivateKey priKey = RsaKeyParser.parsePrivateKey(privateKey);
            Signature signature = Signature.getInstance("MD5withRSA");
            signature.initSign(priKey);
            signature.update(data.getBytes("GBK"));
            byte[] signed = signature.sign();
            return "0101" + android.util.Base64.encodeToString(signed, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "签名失败";
        }
    }
}
