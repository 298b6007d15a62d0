/*
 * Uploads local files to, and downloads objects from, the "jtg-web" bucket of an object storage
 * service through one OSS client kept in a static field. The constructor reads access keys saved
 * as JSON in persistent storage, builds the client with fixed timeouts and retry limits, and
 * prepares a main-looper Handler; getInstance lazily creates one instance. Uploads place each file
 * under a dated directory with a random name, and uploadFiles fans out one asynchronous upload per
 * path and joins the results. Results and progress are re-posted to the main looper before
 * reaching the caller's callbacks.
 */
package com.solravio.jtg.bgt.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.entity.OssAuthResponse;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.helper.MmkvStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class OssFileTransfer {

    private static final String TAG = "OssUtil";
    private static OssFileTransfer instance;
    private static OSS client;
    private Handler mainHandler;
    private UploadListener listener;

    /**
     * The keys are read only here, so keys saved later take effect only in a new instance; each
     * construction also replaces the shared static client.
     */
    public OssFileTransfer() {

        String ossAuth = (String) MmkvStore.getInstance(MyApplication.getInstance()).getValue(MmkvStore.StorageType.PERPETUAL, "os_auth", "");

        String ak = "";
        String sk = "";
        if (!TextUtils.isEmpty(ossAuth)) {
            OssAuthResponse response = new Gson().fromJson(ossAuth, OssAuthResponse.class);
            ak = response.getKey();
            sk = response.getSecret();
        }
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ak, sk);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        // The backend setting bgt.apiBaseUrl, when given, takes the uploads on this machine as the
        // client's proxy: the requests name the object store by plain http and each object by its
        // key alone (/<key>), which is also where the backend keeps it.
        String endpoint = "https://oss-cn-hangzhou.aliyuncs.com";
        String backend = System.getProperty("bgt.apiBaseUrl");
        if (backend != null) {
            java.net.URI uri = java.net.URI.create(backend);
            conf.setProxyHost(uri.getHost());
            conf.setProxyPort(uri.getPort());
            conf.setHttpDnsEnable(false);
            endpoint = "http://oss-cn-hangzhou.aliyuncs.com";
        }
        client = new OSSClient(MyApplication.getInstance(), endpoint, credentialProvider, conf);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns the suffix from the last dot on, dot included: "a/photo.jpg" gives ".jpg". A name
     * with no dot, or whose only dot is its last character, comes back whole ("photo" gives
     * "photo", "photo." gives "photo."), and null or "" come back unchanged.
     */
    public static String getFileExtension(String filename) {
        if (filename != null && filename.length() > 0) {
            int index = filename.lastIndexOf('.');
            if (index > -1 && index < filename.length() - 1) {
                return filename.substring(index);
            }
        }
        return filename;
    }

    /**
     * The unsynchronized test skips the lock once an instance exists; the second test inside the
     * lock stops two threads that both saw null from each building one.
     */
    public static OssFileTransfer getInstance() {
        if (instance == null) {
            synchronized (OssFileTransfer.class) {
                if (instance == null) {
                    instance = new OssFileTransfer();
                }
            }
        }
        return instance;
    }

    /**
     * Used by the blocking upload: records the total size on the bean and only logs progress, with
     * no callback to notify.
     */
    private static void updateProgress(OssUploadBean bean, PutObjectRequest request, long currentSize, long totalSize) {
        Log.d(TAG, "onProgress() called with: request = [" + request + "], currentSize = [" + currentSize + "], totalSize = [" + totalSize + "]");
        bean.setFileSize(totalSize);
    }

    /**
     * Same bookkeeping as updateProgress, plus forwarding the counts to the caller on the main
     * thread.
     */
    private void notifyProgress(OssUploadBean bean, UploadCallback callback, PutObjectRequest request, long currentSize, long totalSize) {
        Log.d(TAG, "onProgress() called with: request = [" + request + "], currentSize = [" + currentSize + "], totalSize = [" + totalSize + "]");
        bean.setFileSize(totalSize);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(currentSize, totalSize);
            }
        });
    }

    // 下载endpoint/bucket_name/objectKey到本地文件
    public OSSAsyncTask<GetObjectResult> downloadFile(String obejctKey, final File savedFile, final DownloadCallback callback) {
        // 构造下载文件请求
        GetObjectRequest get = new GetObjectRequest("jtg-web", obejctKey);
        return client.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Prefers the client exception's message when present and non-empty, else the
                // service exception's, else null.
                String errorMessage = clientException == null || TextUtils.isEmpty(clientException.getMessage())
                        ? (serviceException == null ? null : serviceException.getMessage())
                        : clientException.getMessage();
                mainHandler.post(() -> callback.onFailure(errorMessage));
            }

            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                Log.d("Content-Length", "" + result.getContentLength());

                // The object's Content-Length is the total sent with every progress report.
                long mTotal = result.getContentLength();
                //获取文件输入流
                InputStream inputStream = result.getObjectContent();
                int len = 0;
                //数据缓存器，每次循环缓存的数据
                byte[] buf = new byte[2048];
                long total = 0;
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(savedFile);
                    //开始接收数据
                    while ((len = inputStream.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        total += len;
                        // One progress report per read of up to 2048 bytes; the running total is
                        // copied into an effectively final local so the posted lambda sees this
                        // chunk's value while total keeps changing.
                        long finalTotal = total;
                        mainHandler.post(() -> callback.onProgress(finalTotal, mTotal));
                    }
                    //接收完成
                    mainHandler.post(() -> callback.onSuccess(savedFile));
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    //接收异常
                    mainHandler.post(() -> callback.onFailure("下载异常"));
                } finally {
                    // Runs on both the success and failure paths; each close has its own try, so a
                    // failed close of the file still lets the input stream close.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public String buildObjectDir(String dir) {
        // Gives the directory followed by today's yyyyMMdd, so dir "img" becomes "img/" plus eight
        // digits and uploads on different days land in different directories.
        return dir + "/" + DateUtil.formatDate("yyyyMMdd", new Date());
    }

    public String randomId() {
        // A random UUID with its four dashes removed: 32 hex characters, used as the stored file
        // name.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * putObject returns only after the whole transfer, so this holds the calling thread until
     * then. Returns the object's public URL, or null if any exception occurs; the listener from
     * setListener is told only on success.
     */
    public String uploadFile2(String dir, String filePath) {
        String name = randomId();
        // For dir "img" and "/sdcard/a.png" the key is "img/" + yyyyMMdd + "/" + 32 hex characters
        // + ".png".
        String objectKey = buildObjectDir(dir) + "/" + name + getFileExtension(filePath);

        OssUploadBean uploadBean = new OssUploadBean();
        // The bean's bucket name field holds the dated directory rather than the bucket; original
        // is "original" plus the extension, not the source file's own name.
        uploadBean.setBucketName(buildObjectDir(dir));
        uploadBean.setFileName(name + getFileExtension(filePath));
        uploadBean.setOriginal("original" + getFileExtension(filePath));
        PutObjectRequest put = new PutObjectRequest("jtg-web", objectKey, filePath);
        put.setProgressCallback((request, currentSize, totalSize) -> updateProgress(uploadBean, request, currentSize, totalSize));
        try {
            PutObjectResult putResult = client.putObject(put);
            Log.d(TAG, "uploadFile() called with: name = [" + putResult + "]");
            String remotePath = client.presignPublicObjectURL("jtg-web", objectKey);
            if(listener != null) listener.onUploaded(uploadBean);
            return remotePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Starts the upload and returns at once; progress, success and failure arrive later on the
     * main thread. On success the caller gets the bean, while the public URL is only logged.
     */
    public void uploadFileAsync(String dir, String filePath, UploadCallback callback) {
        String name = randomId();
        String objectKey = buildObjectDir(dir) + "/" + name + getFileExtension(filePath);

        OssUploadBean uploadBean = new OssUploadBean();
        uploadBean.setBucketName(buildObjectDir(dir));
        uploadBean.setFileName(name + getFileExtension(filePath));
        uploadBean.setOriginal("original" + getFileExtension(filePath));

        PutObjectRequest put = new PutObjectRequest("jtg-web", objectKey, filePath);
        put.setProgressCallback((request, currentSize, totalSize) -> notifyProgress(uploadBean, callback, request, currentSize, totalSize));
        client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Gathers whatever the SDK supplied: the client-side message and the service's
                // error code, request id, host id and raw response, in one string.
                StringBuilder sb = new StringBuilder("[OSS Exception]");
                if (clientException != null) {
                    sb.append("clientException：" + clientException.getMessage());
                }
                if (serviceException != null) {
                    sb.append("serviceException：ErrorCode = " + serviceException.getErrorCode());
                    sb.append("RequestId = " + serviceException.getRequestId());
                    sb.append("HostId = " + serviceException.getHostId());
                    sb.append("RawMessage = " + serviceException.getRawMessage());
                }
                mainHandler.post(() -> callback.onFailure(sb.toString()));
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // 成功后请求外部访问的链接
                String remotePath = client.presignPublicObjectURL("jtg-web", objectKey);
                Log.d(TAG, "onSuccess() called with: request = [" + request + "], result = [" + result + "],外部可访问的链接：" + remotePath);
                mainHandler.post(() -> callback.onSuccess(uploadBean));
            }
        });
    }

    /**
     * Starts every upload at once, with the client capping concurrent requests at five. Success is
     * reported once, after every path has succeeded, with results in the order of filePaths
     * whatever the finish order; each failed upload calls onFailure on its own, and then onSuccess
     * never fires. An empty list starts nothing and calls neither method.
     */
    public void uploadFiles(String dir, List<String> filePaths, MultiUploadCallback callback) {
        List<OssUploadBean> fileLinks = new ArrayList<>();
        OssUploadBean[] results = new OssUploadBean[filePaths.size()];
        for (int i = 0; i < filePaths.size(); i++) {
            final String path = filePaths.get(i);
            final int index = i;
            uploadFileAsync(dir, path, new OssFileTransfer.UploadCallback() {

                @Override
                public void onSuccess(OssUploadBean result) {
                    // Each result goes to the slot of its own position, so duplicate paths each
                    // fill their own slot.
                    results[index] = result;
                    fileLinks.add(result);
                    // uploadFileAsync delivers these callbacks on the main thread, so counting
                    // completions in fileLinks needs no locking; the count reaches
                    // filePaths.size() only when every upload has succeeded.
                    if (fileLinks.size() == filePaths.size()) {
                        mainHandler.post(() -> {
                            if (!fileLinks.contains(null)) callback.onSuccess(Arrays.asList(results));
                            else callback.onFailure("文件上传出错，请重试");
                        });
                    }
                }

                @Override
                public void onFailure(String msg) {
                    callback.onFailure(msg);
                }
            });
        }
    }

    /**
     * Overriding progress is optional; success and failure must be handled.
     */
    public static abstract class UploadCallback {
        public void onProgress(long currentLength, long totalLength) {
        }

        public abstract void onSuccess(OssUploadBean file);

        public abstract void onFailure(String msg);
    }

    public static abstract class MultiUploadCallback {
        public abstract void onSuccess(List<OssUploadBean> files);

        public abstract void onFailure(String msg);
    }

    public static abstract class DownloadCallback {
        public void onProgress(long currentLength, long totalLength) {
        }

        public abstract void onSuccess(File file);

        public abstract void onFailure(String msg);
    }

    /**
     * Told by uploadFile2 after each successful blocking upload.
     */
    public interface UploadListener {
        void onUploaded(OssUploadBean fileLink);
    }
}
