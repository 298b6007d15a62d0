/*
 * Shows one tab per platform in the "platformList" extra, each holding a FailPlatformAlarmFragment
 * for the same project and that platform's id. The lists fragments and platformList share indexes.
 * updateTabTitle relies on this to find the entry behind a fragment and rewrite its tab label with
 * a new count. The subtitle view opens a dialog with handling steps, and back simply finishes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.PlatformAlarmInfo;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.fragment.FailPlatformAlarmFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlatformAlarmActivity extends BaseActivity {
  private final static String TAG = "PlatformAlarmActivity";
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.subtitle)
  TextView mSubtitle;
  @BindView(R.id.project_name)
  ProjectTextView mProjectName;
  @BindView(R.id.tab_Layout)
  TabLayout mTabLayout;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;

  private FragmentTitlePagerAdapter pagerAdapter;
  /**
   * Kept in the same order as platformList and the adapter's titles, so index i in each describes
   * the same platform.
   */
  private List<Fragment> fragments;
  private List<PlatformAlarmInfo> platformList;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_platform_alarm;
  }

  @Override
  protected void initData() {
    // The extra must be present, because a null list fails at size() below. The cast is unchecked,
    // so wrong element types only show up when an element is used.
    platformList = (List<PlatformAlarmInfo>) getIntent().getSerializableExtra("platformList");

    String[] titles = new String[platformList.size()];
    fragments = new ArrayList<>(platformList.size());

    for (int i = 0; i < platformList.size(); i++) {
      FailPlatformAlarmFragment fragment = FailPlatformAlarmFragment.newInstance(getIntent().getStringExtra("project_id"),
              getIntent().getStringExtra("project_name"), platformList.get(i).getPlatformJid());
      fragments.add(fragment);
      // A platform named N with 4 records gets the two-line label "N\n(4)条".
      titles[i] = String.format("%s\n(%d)条", platformList.get(i).getPlatformName(), platformList.get(i).getNumber());
    }

    // Up to two platforms share the tab width in fixed mode, and three or more scroll. An empty
    // list produces no tabs.
    mTabLayout.setTabMode(platformList.size() > 2 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
    pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
    mViewPager.setAdapter(pagerAdapter);
    mTabLayout.setupWithViewPager(mViewPager);
  }

  @Override
  protected void initViews() {
    super.initViews();
    mTitle.setText("平台对接失败预警");
    mSubtitle.setText("处理办法");
    mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
    mSubtitle.setVisibility(View.VISIBLE);
    mProjectName.setText(getIntent().getStringExtra("project_name"));
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  @OnClick({R.id.back, R.id.subtitle})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        onBackPressed();
        break;
      case R.id.subtitle:
        new SingleButtonDialogs.SingleButtonBuilder(this).setTitleLegacy(mSubtitle.getText().toString())
                .setContentTextLegacy("第一步：按照失败原因修改相关内容。\n第二步：点击上传")
                .setEnsureTextLegacy("我知道了")
                .setOnViewClickListener(R.id.tv_ensure, PlatformAlarmActivity::dismissDialog)
                .show();
        break;
      default:
        break;
    }
  }

  private static void dismissDialog(BaseDialog dialog, View view) {
    dialog.dismiss();
  }

  /**
   * The fragment must be one created in initData. Otherwise indexOf returns -1 and
   * platformList.get throws. The new count is also stored back into platformList.
   */
  public void updateTabTitle(FailPlatformAlarmFragment fragment, int count) {
    Log.d(TAG, "updateTitle() called with: fragment = [" + fragment + "], count = [" + count + "]");
    // The same index also addresses platformList and the adapter's titles, linking this fragment
    // to its platform entry and its tab.
    int index = fragments.indexOf(fragment);
    PlatformAlarmInfo platformAlarmInfo = platformList.get(index);
    platformAlarmInfo.setNumber(count);
    // The platform name is joined into the format string before formatting, and only the count is
    // substituted.
    pagerAdapter.setTitle(index, String.format(platformAlarmInfo.getPlatformName() + "\n(%d)条", platformAlarmInfo.getNumber()));
  }

  public static void start(Activity activity, String projectName, String projectId, List<PlatformAlarmInfo> platformList, int requestCode) {
    Intent intent = new Intent(activity, PlatformAlarmActivity.class);
    intent.putExtra("project_name", projectName);
    intent.putExtra("project_id", projectId);
    // The list must be a Serializable implementation such as ArrayList, or this cast throws
    // ClassCastException.
    intent.putExtra("platformList", (Serializable) platformList);
    activity.startActivityForResult(intent, requestCode);
  }
}
