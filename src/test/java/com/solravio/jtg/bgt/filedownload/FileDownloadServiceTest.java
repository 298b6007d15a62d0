package com.solravio.jtg.bgt.filedownload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solravio.jtg.bgt.helper.Md5Util;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The file download service fetches the address it is started with and checks the file against the MD5 given. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadServiceTest {

    /** The toast a download started with that MD5 ends with (the server sends the bytes of "package v2"). */
    private static String downloadWithMd5(String md5) throws Exception {
        ShadowToast.reset();
        byte[] file = "package v2".getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app-v2.apk", x -> {
            x.sendResponseHeaders(200, file.length);
            x.getResponseBody().write(file);
            x.close();
        });
        server.start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.class)
                    .putExtra(FileDownloadService.DOWNLOAD_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/app-v2.apk")
                    .putExtra(FileDownloadService.FILE_MD5, md5);
            Robolectric.buildService(FileDownloadService.class, intent).create().startCommand(0, 1);
            for (int i = 0; i < 100 && !toast().startsWith("下载完成") && !toast().startsWith("MD5"); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return toast();
        } finally {
            server.stop(0);
        }
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void aFileMatchingItsMd5IsDownloadedAndOneMissingItFails() throws Exception {
        assertEquals("下载完成", downloadWithMd5(Md5Util.md5("package v2")).substring(0, 4));
        assertEquals("MD5 校验失败", downloadWithMd5(Md5Util.md5("package v1")));
    }
}
