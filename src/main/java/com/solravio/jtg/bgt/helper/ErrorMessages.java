/*
 * Maps a Throwable to a user-facing Chinese message, checking network availability first and then
 * the exception type.
 */
package com.solravio.jtg.bgt.helper;

import com.google.gson.JsonParseException;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.utils.NetworkUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 异常信息处理
 */
public class ErrorMessages {

    public static String getErrorMessage(Throwable throwable) {
        String errorMessage = "数据处理中";
        // A null throwable returns early, before the network check.
        if (throwable == null) {
            return "发生未知错误，请稍后重试";
        }
        // Checked before the type, so while offline every throwable, even a JSON error, yields the
        // no-network message.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
          	errorMessage = "啊哦，您目前没有网络，请连接好网络";
        } else if (throwable instanceof ConnectException) {
            errorMessage = "啊哦，网络连接不可用，请检查您的网络";
        } else if (throwable instanceof UnknownHostException) {
            // 保留默认提示

        } else if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            if (exception.code() == 403) {
                errorMessage = "您没有操作权限";
            } else {
                // Non-403 HTTP codes are appended to the default text, e.g. code 500 gives the
                // default text followed by 500.
                errorMessage += exception.code();
            }
        } else if (throwable instanceof SocketTimeoutException) {
            errorMessage = "啊哦，连接超时，请稍后重试";
        } else if (throwable instanceof JsonParseException) {
            errorMessage = "啊哦，数据异常，马上就好";
        } else {
            // Unmatched types return getMessage, which can be null.
            errorMessage = throwable.getMessage();
        }

        return errorMessage;
    }
}
