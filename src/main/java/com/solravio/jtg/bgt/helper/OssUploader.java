package com.solravio.jtg.bgt.helper;

import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.utils.OssFileTransfer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Uploads files (FileUploadParam: a file or bytes, a model folder) to object storage through
 * OssFileTransfer. Each upload is an Observable, so screens get a Disposable to cancel with.
 * The bean's fileId, suffixUrl and url are the stored object key.
 */
public class OssUploader {

    /** One file: onSubscribe, onStart, then onSuccess (which by default hands on to onSuccess2) or onError. */
    public interface OssUploadCallback {
        default void onSubscribe(Disposable d) {
        }

        default void onStart() {
        }

        default void onSuccess(OssUploadBean bean) {
            onSuccess2(bean);
        }

        default void onSuccess2(OssUploadBean bean) {
        }

        default void onError(Throwable e) {
        }
    }

    /** A batch: onSuccess with the beans in the order of the params, or onError at the first failure. */
    public interface OssBatchCallback {
        default void onSubscribeAll(List<Disposable> disposables) {
        }

        default void onStart() {
        }

        void onSuccess(List<OssUploadBean> beans);

        default void onError(Throwable e) {
        }
    }

    private Observable<OssUploadBean> uploadObservable(FileUploadParam param) {
        return Observable.create(emitter -> {
            String path = localPath(param);
            String dir = param.model == null || param.model.isEmpty() ? "img" : param.model;
            OssFileTransfer.getInstance().uploadFileAsync(dir, path, new OssFileTransfer.UploadCallback() {
                @Override
                public void onSuccess(OssUploadBean bean) {
                    if (param.file == null) new File(path).delete();
                    String key = bean.getBucketName() + "/" + bean.getFileName();
                    bean.setFileId(key);
                    bean.setSuffixUrl(key);
                    bean.setUrl(key);
                    if (!emitter.isDisposed()) {
                        emitter.onNext(bean);
                        emitter.onComplete();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (param.file == null) new File(path).delete();
                    if (!emitter.isDisposed()) {
                        emitter.onError(new IOException(msg));
                    }
                }
            });
        });
    }

    /** The file to send: the param's file, or its bytes written to a cache file named after it. */
    private static String localPath(FileUploadParam param) throws IOException {
        if (param.file != null) {
            return param.file.getAbsolutePath();
        }
        if (param.bytes == null) {
            throw new IOException("nothing to upload");
        }
        String name = param.filename == null ? "upload.jpg" : param.filename;
        File file = new File(MyApplication.getInstance().getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(param.bytes);
        }
        return file.getAbsolutePath();
    }

    public void upload(FileUploadParam param, OssUploadCallback callback) {
        uploadObservable(param).subscribe(new Observer<OssUploadBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onSubscribe(d);
                callback.onStart();
            }

            @Override
            public void onNext(OssUploadBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void uploadAll(List<FileUploadParam> params, OssBatchCallback callback) {
        List<Disposable> disposables = new ArrayList<>();
        OssUploadBean[] results = new OssUploadBean[params.size()];
        int[] done = {0};
        boolean[] failed = {false};
        callback.onStart();
        if (params.isEmpty()) {
            callback.onSubscribeAll(disposables);
            callback.onSuccess(new ArrayList<>());
            return;
        }
        for (int i = 0; i < params.size(); i++) {
            final int index = i;
            uploadObservable(params.get(i)).subscribe(new Observer<OssUploadBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(OssUploadBean bean) {
                    results[index] = bean;
                    done[0]++;
                    if (done[0] == results.length && !failed[0]) {
                        callback.onSuccess(new ArrayList<>(Arrays.asList(results)));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (!failed[0]) {
                        failed[0] = true;
                        for (Disposable d : disposables) {
                            d.dispose();
                        }
                        callback.onError(e);
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        }
        callback.onSubscribeAll(disposables);
    }
}
