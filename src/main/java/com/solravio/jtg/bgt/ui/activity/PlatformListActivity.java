/*
 * Adapts the shared search screen to picking a platform: SearchActivity provides the search UI and
 * calls createFragment and doSearch, and each keyword is handed to the list fragment created here.
 * Callers open it with a request code, expecting a result back.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.ui.fragment.PlatformListFragment;

public class PlatformListActivity extends SearchActivity {

  private PlatformListFragment fragment;

  public static void start(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, PlatformListActivity.class);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void initViews() {
    super.initViews();
    setSearchHint("请输入平台关键词");
  }

  @Override
  protected BaseFragment createFragment() {
    fragment = new PlatformListFragment();
    return fragment;
  }

  @Override
  protected void doSearch(String keyword) {
    // Relies on createFragment having already run, since fragment stays null until it is assigned
    // there.
    fragment.setKeyword(keyword);
  }

  @Override
  protected String getTitleText() {
    return "选择对接的平台";
  }

}
