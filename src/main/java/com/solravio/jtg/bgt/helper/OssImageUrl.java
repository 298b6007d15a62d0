/*
 * Turns a stored image path into a full URL by prefixing a fixed base host unless the path already
 * starts with "http", and appends a resize-percent query parameter when the factor is positive.
 */
package com.solravio.jtg.bgt.helper;

import androidx.annotation.IntRange;

public class OssImageUrl {
    private static final String BASE_PATH = "https://static.example/";
    private static final String BASE_PARAMETER = "?x-oss-process=image/resize,p_";

    /**
     * 获取缩略图
     */
    public static String getThumbnailUrl(String url) {
        return buildImageUrl(url, 50);
    }

    /**
     * 获取预览图
     */
    public static String getPreviewUrl(String url) {
        return buildImageUrl(url, 20);
    }

    /**
     * 获取原始图（不进行压缩图片）
     */
    public static String getOriginalUrl(String url) {
        return buildImageUrl(url, 0);
    }

    /**
     * 图片压缩的参数值，例如压缩率为保留百分之多少  p_60:压缩率为60%
     */
    public static String buildImageUrl(String url, @IntRange(from = 0, to = 1000) int factor) {
        String path = isAbsoluteUrl(url) ? url : BASE_PATH + url;
        // A factor of 0 leaves the path bare, which getOriginalUrl relies on; e.g. "a.png" with 50
        // becomes BASE_PATH + "a.png?x-oss-process=image/resize,p_50".
        return factor > 0 ? path + BASE_PARAMETER + factor : path;
    }

    private static boolean isAbsoluteUrl(String url) {
        return url != null && url.startsWith("http");
    }
}
