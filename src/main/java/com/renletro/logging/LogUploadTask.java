/*
 * Sends the buffered logcat text and reader details to the server on its own thread. When upload
 * is enabled it builds a JSON object, encrypts it with the server client's key, URL-encodes it and
 * posts it to the log-upload action. It then URL-decodes and parses any reply. Every failure is
 * only printed, so nothing reaches the caller.
 */
package com.renletro.logging;

import android.os.Build;

import com.renletro.crypto.DataCipher;
import com.renletro.reader.AuthServerClient;
import com.renletro.reader.ResultRecorder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class LogUploadTask implements Runnable {
    final LogcatHelper logger;

    LogUploadTask(LogcatHelper logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
        try {
        	if(logger.uploadEnabled){
	            JSONObject json = new JSONObject();
	            // Keys are filled from the callback getters exactly as paired here, and
	            // TERMINAL_SERIAL below repeats the session value. A null callback throws
	            // NullPointerException into the generic catch.
	            json.put("READER_SERIAL", logger.callback.getSession());
	            json.put("APP_ID", logger.callback.getReaderId());
	            json.put("READER_CODE", "12345");
	            json.put("READER_TYPE", logger.callback.getRetryCount());
	            json.put("TERMINAL", Build.MANUFACTURER + " " + Build.MODEL);
	            String release = Build.VERSION.RELEASE;
	            // Build.VERSION.RELEASE is replaced by an empty string when null.
	            json.put("TERMINAL_VERSION", release == null?"":release);
	            json.put("SDK_VERSION", logger.callback.getSdkVersion());
	            json.put("ACCESS_ID", logger.callback.getCardType());
	            json.put("AUTH_CODE", logger.callback.getResultData());
	            //终端渠道编号，当前为会话编号
	            json.put("TERMINAL_SERIAL", logger.callback.getSession());
	            //终端序列号，当前为设备唯一编号
	            json.put("TERMINAL_SN", logger.callback.getUid());
	            json.put("LOG", logger.logBuffer);
	            String encrypted = URLEncoder.encode(DataCipher.encrypt(json.toString(), AuthServerClient.INSTANCE.getCipherKey()), "UTF-8");
	            String response = ResultRecorder.INSTANCE.postToHosts(AuthServerClient.authPort, "/idreader/call.do?action=logup", encrypted).getBody();
	            // Null or empty bodies skip parsing. A reply without AUTH_CODE or MESSAGE throws
	            // JSONException, which is printed.
	            if(response != null && !response.equals("")) {
	                String decoded = URLDecoder.decode(response, "UTF-8");
	                if(decoded != null) {
	                    JSONObject result = new JSONObject(decoded);
	                    result.getInt("AUTH_CODE");
	                    result.getString("MESSAGE");
	                }
	            }
        	}

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
