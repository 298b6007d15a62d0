package com.solravio.jtg.bgt.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solravio.jtg.bgt.R;

import androidx.annotation.NonNull;

public class ImageLoader {

    public static final int NO_RESIZE = -1;
    public static final int DEFAULT_RESIZE = 10;

    /**
     * Null or empty input gives null. For example, "a/b.jpg" with 10 gives "a/b.jpg?resize=10".
     * The query is appended with '?' whatever the URL already contains.
     */
    private static String appendResize(String url, int resize) {
        if (TextUtils.isEmpty(url)) return null;
        if (resize == NO_RESIZE) return url;
        return url + "?resize=" + resize;
    }

    public static String normalizeUrl(String url) {
        return appendResize(url, NO_RESIZE);
    }

    public static String toThumbnailUrl(String url) {
        return appendResize(url, DEFAULT_RESIZE);
    }

    public static void loadOssImage(@NonNull Context context, String path, int placeholder, @NonNull ImageView imageView) {
        // The path is joined to the host prefix unchecked; a null path becomes the text "null"
        // after the prefix.
        loadWithPlaceholder(context, "https://files.example/" + path, placeholder, imageView);
    }

    /**
     * 加载缩略图（图自动添加 ?resize=10）
     */
    public static void loadThumbnail(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadImageWithSize(context, url, imageView, DEFAULT_RESIZE);
    }

    /**
     * 根据URL加载图片，自动识别在线头像（http/https）与oss图片
     */
    public static void loadImageWithSize(@NonNull Context context, String url, @NonNull ImageView imageView, int resize) {
        // Empty input returns without touching the view, so any earlier image stays. Both branches
        // receive the resized URL.
        if (TextUtils.isEmpty(url)) return;
        if (isHttpUrl(url)) {
            loadHeadImage(context, appendResize(url, resize), imageView);
        } else {
            loadOssImage(context, appendResize(url, resize), R.mipmap.head_pic, imageView);
        }
    }

    public static void loadHeadImage(@NonNull Context context, String imageUrl, @NonNull ImageView imageView) {
        loadWithPlaceholder(context, imageUrl, R.mipmap.head_pic, imageView);
    }

    public static void loadWithDarkPlaceholder(@NonNull Context context, String imageUrl, @NonNull ImageView imageView) {
        loadWithPlaceholder(context, imageUrl, R.mipmap.bga_pp_ic_holder_dark, imageView);
    }

    public static void loadInsHead(@NonNull Context context, String imageUrl, @NonNull ImageView imageView, int resize) {
        // There is no empty check here. A null URL takes the else branch, where appendResize
        // returns null and the request URL ends in "null". Resize is applied only to relative
        // paths.
        if (isHttpUrl(imageUrl)) {
            loadWithPlaceholder(context, imageUrl, R.mipmap.ins_head, imageView);
        } else {
            loadWithPlaceholder(context, "https://files.example/" + appendResize(imageUrl, resize), R.mipmap.ins_head, imageView);
        }
    }

    public static void loadOssWithDarkPlaceholder(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadWithPlaceholder(context, "https://files.example/" + url, R.mipmap.bga_pp_ic_holder_dark, imageView);
    }

    private static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * 根据URL加载图片（暗色占位图），resize参数不使用
     */
    public static void loadAdaptive(@NonNull Context context, String imageUrl, @NonNull ImageView imageView, int resize) {
        if (TextUtils.isEmpty(imageUrl)) return;
        if (isHttpUrl(imageUrl)) {
            loadWithDarkPlaceholder(context, imageUrl, imageView);
        } else {
            loadOssWithDarkPlaceholder(context, imageUrl, imageView);
        }
    }

    public static void loadWithPlaceholder(@NonNull Context context, String imageUrl, int placeholder, @NonNull ImageView imageView) {
        // Glide.with binds the request to the given context, and the same resource serves as both
        // placeholder and error image.
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(buildRequestOptions(placeholder))
                .into(imageView);
    }

    public static void loadPlain(@NonNull Context context, String imageUrl, @NonNull ImageView imageView) {
        // Applies no placeholder, error image or crop; the bitmap is shown as Glide decodes it by
        // default.
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(imageView);
    }

    private static RequestOptions buildRequestOptions(int placeholderRes) {
        return new RequestOptions()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .centerCrop();
    }
}
