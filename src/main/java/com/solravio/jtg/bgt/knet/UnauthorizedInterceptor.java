/*
 * Application-level OkHttp interceptor that inspects each response after the request proceeds. A
 * 401 status calls logOut, which posts Event(2) on the event bus. The body is then fully buffered
 * and its charset resolved, and the response is returned unchanged.
 */
package com.solravio.jtg.bgt.knet;

import android.util.Log;

import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.helper.EventBusHelper;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Authorized Token失效或无权限
 */
public class UnauthorizedInterceptor implements Interceptor {

  private static final String TAG = "UnauthorizedInterceptor";

  private static final int UNAUTHORIZED_CODE = 401;
  private static final int FORBIDDEN_CODE = 403;

  private static final Charset UTF8 = Charset.forName("UTF-8");

  /**
   * Only code 401 posts an event; any other code only logs.
   */
  private void logOut(int code) {
    Log.d(TAG, "logOut() called");
    if (code == UNAUTHORIZED_CODE) {
      EventBusHelper.post(new Event(2));
    }


  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Response response = chain.proceed(chain.request());
    final int code = response.code();
    if (code == UNAUTHORIZED_CODE) {
      logOut(code);
    }

    final ResponseBody body = response.body();

    final BufferedSource source = body.source();
    // Pulls the whole body into the source's buffer without consuming it, so callers can still
    // read the body afterwards.
    source.request(Long.MAX_VALUE);
    Buffer buffer = source.buffer();

    Charset charset = UTF8;

    final MediaType contentType = body.contentType();
    if (contentType != null) {
      // Falls back to UTF-8 when the content type carries no charset.
      charset = contentType.charset(UTF8);
    }

    buffer.clone().readString(charset);

    return response;
  }
}
