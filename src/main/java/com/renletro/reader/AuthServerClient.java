package com.renletro.reader;

import com.renletro.apdu.Apdu;
import com.renletro.crypto.DataCipher;
import com.renletro.network.NetworkReader;
import com.renletro.protocol.MessageBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import android.os.Build;

/**
 * Asks the vendor's authorization servers whether this account, device and app may read cards.
 * The answer's AUTH_CODE is the result: 0 authorized, 1 to 8 the refusals listed in
 * ResultRecorder's error messages; -9 when no server answers.
 */
public enum AuthServerClient {
    INSTANCE;

    /** Authorization host name to its last resolved address ("" until one is known). */
    public static Map<String, String> authHosts = new LinkedHashMap<>();
    public static int authPort = 8080;

    static {
        authHosts.put("auth.reader-service.example", "");
    }

    private volatile String cipherKey = "";

    /** Key of the JSON sent to the authorization servers: the account and its token. */
    public String getCipherKey() {
        return cipherKey;
    }

    public int authenticateOverHttp(ReaderInfo info) {
        cipherKey = info.getAddress() + info.getToken();
        try {
            JSONObject json = new JSONObject();
            json.put("ACCESS_ACCOUNT", info.getAddress());
            json.put("APP_ID", info.getReaderId());
            json.put("DEVICE_SN", info.getSession());
            json.put("TERMINAL", Build.MANUFACTURER + " " + Build.MODEL);
            json.put("SDK_VERSION", info.getSdkVersion());
            String data = URLEncoder.encode(DataCipher.encrypt(json.toString(), cipherKey), "UTF-8");
            HttpResponse response = ResultRecorder.INSTANCE.postToHosts(authPort, "/idreader/call.do?action=auth", data);
            if (response == null || response.getStatusCode() != 200 || response.getBody() == null) {
                return -9;
            }
            JSONObject answer = new JSONObject(response.getBody());
            int code = answer.getInt("AUTH_CODE");
            if (code == 0) {
                info.setResultData(answer.optString("AUTH_DATA", ""));
            }
            return code;
        } catch (JSONException | UnsupportedEncodingException e) {
            EventLog.errorTagged("AuthServerClient", e.getMessage());
            return -9;
        }
    }

    /** The same question asked over an open reader-server channel (command 0x03). */
    public int authenticateOverChannel(NetworkReader reader, ReaderInfo info) throws IOException {
        MessageBuffer request = new MessageBuffer()
                .put("ACCESS_ACCOUNT", info.getAddress())
                .put("ACCESS_PASSWORD", info.getToken())
                .put("APP_ID", info.getReaderId());
        request.setCommand((byte) 0x03);
        reader.send(request);
        Apdu reply = reader.receive();
        return reply.getStatus();
    }
}
