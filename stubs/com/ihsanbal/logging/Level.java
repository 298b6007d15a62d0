// Stand-in for com.ihsanbal.logging.Level (LoggingInterceptor library, not served): the log levels,
// handed on to okhttp's HttpLoggingInterceptor.Level.
package com.ihsanbal.logging;

import okhttp3.logging.HttpLoggingInterceptor;

public enum Level {
    NONE(HttpLoggingInterceptor.Level.NONE),
    BASIC(HttpLoggingInterceptor.Level.BASIC),
    HEADERS(HttpLoggingInterceptor.Level.HEADERS),
    BODY(HttpLoggingInterceptor.Level.BODY);

    final HttpLoggingInterceptor.Level okhttpLevel;

    Level(HttpLoggingInterceptor.Level okhttpLevel) {
        this.okhttpLevel = okhttpLevel;
    }
}
