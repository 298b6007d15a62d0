// Stand-in for com.ihsanbal.logging.LoggingInterceptor (not served): its Builder makes okhttp's served
// HttpLoggingInterceptor at the chosen level, logging through android.util.Log.
package com.ihsanbal.logging;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor {

    private LoggingInterceptor() {
    }

    public static class Builder {
        private static final String TAG = "LoggingI";
        private Level level = Level.BASIC;

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Interceptor build() {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.i(TAG, message));
            interceptor.setLevel(level.okhttpLevel);
            return interceptor;
        }
    }
}
