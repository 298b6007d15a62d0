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
            return "0101" + com.renletro.bi.a_2.b(signed);
        } catch (Exception e) {
            e.printStackTrace();
            return "签名失败";
        }
    }
}
