/*
 * Builds the WorkManagerApi Retrofit service over one shared OkHttp setup. The static block sets
 * timeouts and interceptors once at class load. initRetrofit must run with a base URL before
 * getService, which builds a new Retrofit from the stored builder on each call.
 */
package com.solravio.jtg.bgt.knet;

import android.text.TextUtils;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import converter.CompositeConverter;
import converter.SecondaryConverterFactory;

import java.security.InvalidParameterException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
  private static Retrofit.Builder retrofitBuilder;

  private static OkHttpClient.Builder clientBuilder;
  /**
   * 100 * 1000 = 100000 ms, so connect and read each time out after 100 seconds.
   */
  private static final long TIMEOUT_MILLIS = 100 * 1000;
  private static String baseUrl;

  static {

    // The network interceptor logs traffic at BASIC level. The application interceptor
    // UnauthorizedInterceptor sees every response first.
    clientBuilder = new OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        .addNetworkInterceptor(new LoggingInterceptor.Builder().setLevel(Level.BASIC).build())
        .addInterceptor(new UnauthorizedInterceptor());
  }

  /**
   * Throws NullPointerException if initRetrofit has not run yet. Otherwise it builds a fresh
   * Retrofit and service proxy each time.
   */
  public static WorkManagerApi getService() {
    return Objects.requireNonNull(retrofitBuilder, "mRetrofitBuilder can not be null")
        .build()
        .create(WorkManagerApi.class);
  }

  /**
   * A null or empty url throws InvalidParameterException. A valid url replaces the stored builder,
   * so later getService calls use the new base URL.
   */
  public static void initRetrofit(String url) {
    if (TextUtils.isEmpty(url)) {
      throw new InvalidParameterException("http base url is empty");
    }
    baseUrl = url;
    // The OkHttp client is built here from clientBuilder as it stands at this call.
    retrofitBuilder = new Retrofit.Builder()
        .addConverterFactory(new CompositeConverter.Factory(GsonConverterFactory.create(), SecondaryConverterFactory.create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(baseUrl)
        .client(clientBuilder.build());
  }
}
