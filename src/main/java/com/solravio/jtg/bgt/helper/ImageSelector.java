package com.solravio.jtg.bgt.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Picks images from the gallery or takes a photo through PictureSelector and hands back local
 * file paths. Every open* method has the same result: SimpleResultCallback.onResult(paths),
 * which by default hands on to onPathsAvailable(paths). With the builder's compress() each image
 * comes back as a smaller JPEG copy.
 */
public class ImageSelector {

    /** Result of a pick: the chosen files' paths. */
    public abstract static class SimpleResultCallback {

        public void onResult(List<String> paths) {
            onPathsAvailable(paths);
        }

        public void onPathsAvailable(List<String> paths) {
        }

        public void onCancel() {
        }
    }

    private final Context context;
    private final int selectionMode;
    private final int maxSelectNum;
    private final boolean showCamera;
    private final CompressFileEngine compressEngine;

    private ImageSelector(Builder builder) {
        this.context = builder.context;
        this.selectionMode = builder.selectionMode;
        this.maxSelectNum = builder.maxSelectNum;
        this.showCamera = builder.showCamera;
        this.compressEngine = builder.compress ? JpegCompressEngine.INSTANCE : null;
    }

    private static OnResultCallbackListener<LocalMedia> listener(SimpleResultCallback callback) {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                List<String> paths = new ArrayList<>();
                for (LocalMedia media : result) {
                    paths.add(media.isCompressed() ? media.getCompressPath() : media.getRealPath());
                }
                callback.onResult(paths);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        };
    }

    public void openGallery2(SimpleResultCallback callback) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.INSTANCE)
                .setSelectionMode(selectionMode)
                .setMaxSelectNum(maxSelectNum)
                .isDisplayCamera(showCamera)
                .setCompressEngine(compressEngine)
                .forResult(listener(callback));
    }

    public void openCamera2(SimpleResultCallback callback) {
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(compressEngine)
                .forResult(listener(callback));
    }

    /** Same as openGallery2. */
    public void openGallery(SimpleResultCallback callback) {
        openGallery2(callback);
    }

    /** Same as openGallery2. */
    public void openAlbum(SimpleResultCallback callback) {
        openGallery2(callback);
    }

    /** Same as openCamera2. */
    public void openCamera(SimpleResultCallback callback) {
        openCamera2(callback);
    }

    /** Same as openCamera2. */
    public void startCamera(SimpleResultCallback callback) {
        openCamera2(callback);
    }

    /** Same as openCamera2. */
    public void openCameraWithIntercept(SimpleResultCallback callback) {
        openCamera2(callback);
    }

    /** Same as openGallery2 (the gallery shows a camera tile when setShowCamera(true)). */
    public void start(SimpleResultCallback callback) {
        openGallery2(callback);
    }

    /** Options of a pick. Selection mode: 1 single, 2 multiple (default). */
    public static class Builder {

        private final Context context;
        private int selectionMode = SelectModeConfig.MULTIPLE;
        private int maxSelectNum = 9;
        private boolean showCamera = true;
        // Not passed on: PictureSelector crops only through uCrop's screen, which this build lacks.
        private boolean crop;
        private boolean compress;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSelectionMode2(int mode) {
            this.selectionMode = mode;
            return this;
        }

        public Builder setSelectionMode(int mode) {
            return setSelectionMode2(mode);
        }

        public Builder selectMode(int mode) {
            return setSelectionMode2(mode);
        }

        public Builder setMode(int mode) {
            return setSelectionMode2(mode);
        }

        public Builder setMaxSelectNum2(int max) {
            this.maxSelectNum = max;
            return this;
        }

        public Builder setMaxSelectNum(int max) {
            return setMaxSelectNum2(max);
        }

        public Builder setMaxCount(int max) {
            return setMaxSelectNum2(max);
        }

        public Builder maxSelectCount(int max) {
            return setMaxSelectNum2(max);
        }

        public Builder maxCount(int max) {
            return setMaxSelectNum2(max);
        }

        public Builder setShowCamera(boolean show) {
            this.showCamera = show;
            return this;
        }

        public Builder setCropEnabled(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder enableCrop() {
            return setCropEnabled(true);
        }

        public Builder setCompress(boolean compress) {
            this.compress = compress;
            return this;
        }

        public Builder compress() {
            return setCompress(true);
        }

        public ImageSelector build() {
            return new ImageSelector(this);
        }

        /** build().openCamera2(callback). */
        public void startCamera(SimpleResultCallback callback) {
            build().openCamera2(callback);
        }

        /** build().openCamera2(callback). */
        public void openCamera(SimpleResultCallback callback) {
            build().openCamera2(callback);
        }

        /** build().openGallery2(callback). */
        public void startAlbum(SimpleResultCallback callback) {
            build().openGallery2(callback);
        }

        /** build().openGallery2(callback). */
        public void openGallery(SimpleResultCallback callback) {
            build().openGallery2(callback);
        }
    }

    /**
     * Compresses each picked image off the main thread: Glide decodes it upright and at most
     * 1920 px on its long side, and it is saved as JPEG in the cache dir. An image that cannot be
     * read keeps its original path.
     */
    private enum JpegCompressEngine implements CompressFileEngine {
        INSTANCE;

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                for (Uri uri : source) {
                    // PictureSelector keys each image by its content URI, or else by its file path.
                    String key = PictureMimeType.isContent(uri.toString()) ? uri.toString() : uri.getPath();
                    File file = null;
                    try {
                        Bitmap bitmap = Glide.with(context).asBitmap().load(uri)
                                .downsample(DownsampleStrategy.CENTER_INSIDE).submit(1920, 1920).get();
                        file = CacheFileUtils.saveBitmap(new File(CacheFileUtils.getExternalOrInternalCacheDir(context),
                                "compress_" + System.nanoTime() + ".jpg"), bitmap);
                    } catch (ExecutionException | InterruptedException e) {
                        // file stays null
                    }
                    String path = file == null ? null : file.getAbsolutePath();
                    main.post(() -> call.onCallback(key, path));
                }
            }).start();
        }
    }

    /** Loads the selector's thumbnails with Glide. */
    private enum GlideImageEngine implements ImageEngine {
        INSTANCE;

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
