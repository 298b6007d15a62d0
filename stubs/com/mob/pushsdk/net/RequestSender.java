// Stand-in for the MobPush SDK's RequestSender (com.mob.pushsdk.net, not served): posts a request's parameters as
// JSON. The SDK's own servers cannot be had: the address is the url given, else the application's manifest
// meta-data "com.mob.<product>.server" (e.g. com.mob.mobpush.server); without one the request fails at once.
package com.mob.pushsdk.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.mob.MobSDK;
import com.mob.pushsdk.base.task.HttpCallback;
import com.mob.pushsdk.base.task.TaskExecutor;
import com.mob.tools.utils.Hashon;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class RequestSender {
    private static final RequestSender INSTANCE = new RequestSender();

    private RequestSender() {
    }

    public static RequestSender getInstance() {
        return INSTANCE;
    }

    /** Sends on the SDK's task thread; the callback answers there. */
    public void send(final String url, final String product, final Map<String, Object> params,
                     final HttpCallback callback) {
        final String body = new Hashon().fromObject(params);
        TaskExecutor.execute(new TaskExecutor.PushTask() {
            @Override
            public void run() {
                String address = url != null ? url : serverOf(product);
                if (address == null) {
                    callback.fail(-1, new IllegalStateException("no server set for " + product));
                    return;
                }
                post(address, body, callback);
            }
        });
    }

    private static String serverOf(String product) {
        try {
            Context context = MobSDK.getContext();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.mob." + product + ".server");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static void post(String address, String body, HttpCallback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code / 100 == 2) {
                callback.succeed(read(connection.getInputStream()));
            } else {
                callback.fail(code, new IOException("HTTP " + code));
            }
        } catch (IOException e) {
            callback.fail(-1, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
