/*
 * Saves a Bitmap as an image and reports where it went, choosing the storage route by API level.
 * saveJpeg and savePng return null at once for a null bitmap, then dispatch. On API 29 and above
 * they insert a MediaStore row and stream the compressed bitmap into its content URI. Below that
 * they write a java.io.File directly. The JPEG route returns a content URI string on 29+ and a
 * file path below it, while the PNG route returns a file path on both branches. saveLocalFile
 * hands the work to the picture library's DownloadFileUtils and passes its reported path through
 * notifyCallback.
 */
package com.solravio.jtg.bgt.helper;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.luck.picture.lib.utils.DownloadFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片保存助手类：负责处理 Android 不同版本（尤其 Android 10+）的图片保存流程，
 * 包括将 Bitmap 保存到媒体库、返回真实文件路径、以及保存本地文件。
 */
public class ImageSaveHelper {

    private static final String TAG = "SaveHelper";
    public static final String MIME_TYPE_JPEG = "image/jpeg";
    public static final String MIME_TYPE_MP4 = "video/mp4";

    /**
     * 保存结果回调接口
     *
     * @param <T> 回调参数类型
     */
    public interface ResultCallback<T> {
        /**
         * Receives the result once; in this class only saveLocalFile uses it, with T as String.
         */
        void onCall(T result);
    }

    /**
     * Logs the path before delivering it, so the path is logged even when no callback was given; a
     * null callback is skipped.
     */
    private static void notifyCallback(ResultCallback<String>callback, String realPath) {
        Log.d(TAG, "onCall() called with: realPath = [" + realPath + "]");
        if (callback != null) {
            callback.onCall(realPath);
        }
    }

    /**
     * 图片保存入口方法（自动适配 Android 版本）
     * 根据 Android 版本选择保存方式：Android 10（API 29）及以上使用媒体库，低版本使用传统文件保存。
     *
     * @param context 上下文
     * @param bitmap  要保存的 Bitmap
     * @return 保存成功返回文件路径（低版本）或 content URI（Android 10+），失败返回 null
     */
    public static String saveJpeg(Context context, Bitmap bitmap) {
        // A null bitmap returns null before any MediaStore row or file is created.
        if (bitmap == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveJpegToDcim(context, bitmap);
        } else {
            return saveJpegToMediaStore(context, bitmap);
        }
    }

    /**
     * Android 10（API 29）及以上保存 JPG 图片到媒体库（不直接写外部路径）
     *
     * @param context 上下文
     * @param bitmap  要保存的 Bitmap
     * @return 保存成功返回 content uri 字符串，失败返回 null
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static String saveJpegToMediaStore(Context context, Bitmap bitmap) {
        Uri external;
        // The string comparison with MEDIA_MOUNTED is the only check; any other state sends the
        // row to the internal images collection.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            external = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }

        ContentValues values = buildImageValues(context);
        android.content.ContentResolver resolver = context.getContentResolver();
        // insert can return null, in which case nothing was written and null is returned without
        // touching the stream.
        Uri insertedUri = resolver.insert(external, values);
        if (insertedUri == null) return null;

        // The row was inserted with IS_PENDING=1 by buildImageValues, so it stays pending until
        // the update below clears it.
        try (OutputStream os = resolver.openOutputStream(insertedUri)) {
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            if (!compressed) {
                // Deleting the row when compression fails keeps an empty pending entry from being
                // left behind.
                resolver.delete(insertedUri, null, null);
                return null;
            }
            // 标记写入完成
            values.clear();
            // values is reused after clear(), so the update changes only IS_PENDING and leaves
            // name, path and dates as inserted.
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(insertedUri, values, null, null);

            // 返回 content uri 字符串
            return insertedUri.toString();
        } catch (IOException e) {
            // 清理插入记录
            resolver.delete(insertedUri, null, null);
            // The row was already deleted just above, so a failed open, write or close leaves no
            // pending entry; the error is only logged.
            Log.e(TAG, "Error saving bitmap", e);
            return null;
        }
    }

    /**
     * 构造保存 JPG 时使用的 ContentValues（用于插入媒体库）
     *
     * @param context 上下文
     * @return 构建好的 ContentValues
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static ContentValues buildImageValues(Context context) {
        ContentValues values = new ContentValues();
        // The display name is the epoch-millisecond time plus .jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, MIME_TYPE_JPEG);
        // Places the entry under DCIM/GyApp relative to the collection's root.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "GyApp");
        // Starts pending; saveJpegToMediaStore sets this back to 0 only after the bitmap is fully
        // written.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        // currentTimeMillis is read separately for each column, so these values can differ by a
        // few milliseconds.
        values.put("datetaken", System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        return values;
    }

    /**
     * 保存 Bitmap 到外部 DCIM/Camera 目录（兼容老版本 Android 的方式）
     *
     * @param context 上下文
     * @param bitmap  要保存的 Bitmap
     * @return 保存成功返回文件绝对路径，失败返回 null
     */
    private static String saveJpegToDcim(Context context, Bitmap bitmap) {
        // The directory is used as is; if it does not exist, FileOutputStream throws
        // FileNotFoundException, an IOException, and the method returns null.
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
        // The name uses uptimeMillis (time since boot) with a .png extension, matching the PNG
        // encoding below.
        String fileName = SystemClock.uptimeMillis() + ".png";
        File file = new File(appDir, fileName);
        try (OutputStream os = new FileOutputStream(file)) {
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            if (compressed) {
                // insertImage adds the bitmap to the MediaStore as its own entry, and the scan
                // broadcast asks the media scanner to index the written file as well.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, file.getName(), null);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                context.sendBroadcast(intent);
                return file.getAbsolutePath();
            } else {
                return null;
            }
        } catch (IOException e) {
            Log.e(TAG, "Error saving bitmap", e);
            return null;
        }
    }

    /**
     * PNG 保存：Android 10 及以上写入媒体库，低版本写入应用私有目录。
     *
     * @param context 上下文
     * @param bitmap  要保存的 Bitmap
     * @return 保存成功返回文件路径，失败返回 null
     */
    public static String savePng(Context context, Bitmap bitmap) {
        // A null bitmap returns null before any file or row is created.
        if (bitmap == null) return null;
        // Both branches return a filesystem path, unlike saveJpeg whose API 29+ branch returns a
        // content URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return savePngToMediaStore(context, bitmap);
        } else {
            return savePngToFilesDir(context, bitmap);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static String savePngToMediaStore(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // Unlike the JPEG entry, no IS_PENDING flag or dates are set, and the row always goes to
        // the external collection under Pictures/GyApp.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/GyApp");

        android.content.ContentResolver resolver = context.getContentResolver();
        Uri insertedUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null insert result means nothing was created, so null is returned.
        if (insertedUri == null) return null;

        try (OutputStream os = resolver.openOutputStream(insertedUri)) {
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            if (compressed) {
                // After writing, the real file path is read back from the DATA column of the new
                // row.
                String[] projection = {MediaStore.MediaColumns.DATA};
                try (Cursor cursor = context.getContentResolver().query(insertedUri, projection, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException if DATA is
                        // missing, which the IOException handler below does not catch.
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                        return cursor.getString(columnIndex);
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "Error saving bitmap", e);
        }
        // Reached when compression fails, the cursor is null or empty, or an IOException occurs.
        return null;
    }

    private static String savePngToFilesDir(Context context, Bitmap bitmap) {
        // getFilesDir is app-private storage, so below API 29 the PNG does not appear in shared
        // media and needs no storage permission.
        File directory = context.getFilesDir();
        File file = new File(directory, System.currentTimeMillis() + ".png");

        try (OutputStream os = new FileOutputStream(file)) {
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            if (compressed) {
                return file.getAbsolutePath();
            }
        } catch (IOException e) {
            Log.e(TAG, "Error saving bitmap", e);
        }
        return null;
    }

    /**
     * The callback runs whenever DownloadFileUtils reports a path and may be null; notifyCallback
     * handles that case.
     */
    public static void saveLocalFile(Context context, String path, final String name, final ResultCallback<String> callback) {
        DownloadFileUtils.saveLocalFile(context, path, name, realPath -> notifyCallback(callback, realPath));
    }
}
