/*
 * Share-result listener that only logs each outcome to Logcat under one tag: cancel, completion
 * with its result map, or error. It takes no other action.
 */
package com.solravio.jtg.bgt.share;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class ShareCallback implements PlatformActionListener {
  private static final String TAG = "ShareCallBack";

  @Override
  public void onCancel(Platform platform, int i) {
    Log.d(TAG, "onCancel() called with: platform = [" + platform + "], i = [" + i + "]");
  }

  @Override
  public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    // The arguments are joined by string concatenation, so a null map prints as "null".
    Log.d(TAG, "onComplete() called with: platform = [" + platform + "], i = [" + i + "], hashMap = [" + hashMap + "]");

  }

  @Override
  public void onError(Platform platform, int i, Throwable throwable) {
    Log.d(TAG, "onError() called with: platform = [" + platform + "], i = [" + i + "], throwable = [" + throwable + "]");

  }

}
