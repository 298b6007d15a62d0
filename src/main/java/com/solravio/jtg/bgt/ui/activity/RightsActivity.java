/*
 * Shows four tabs of fragments for a project and puts on each tab a badge with the count returned
 * by getWorkerSafeguardRightCount. initViews creates the pager adapter and adds the tabs in a
 * fixed order. initData writes the four counts to tab positions 0 to 3, so the two methods must
 * agree on that order. Both the fragments and the count request take the same "projectId" extra.
 * refreshFragments refreshes the tab lists and then fetches the counts again.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.WkWorkerSafeguardRightCountVO;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentListPagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.RightsHandlingFragment;
import com.solravio.jtg.bgt.ui.fragment.RightsHandledFragment;
import com.solravio.jtg.bgt.ui.fragment.RightsListFragment;
import com.solravio.jtg.bgt.ui.fragment.RightsReceiveFragment;
import com.solravio.jtg.bgt.ui.fragment.RightsTransferFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Four tabbed fragments for one project, given by the "projectId" extra, plus per-tab counts
 * fetched in initData.
 */
public class RightsActivity extends BaseActivity {

  private static final String TAG = "RightsActivity";

  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.tab_Layout)
  SlidingTabLayout mTabLayout;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;

  /**
   * Created in initViews; refreshFragments walks it, so it must not be called before initViews.
   */
  private FragmentListPagerAdapter<RightsListFragment> tabAdapter;

  /**
   * Started from a fragment, so a result comes back to that fragment's onActivityResult with
   * requestCode.
   */
  public static void start(Fragment fragment, String projectId, int requestCode) {
    Intent intent = new Intent(fragment.getContext(), RightsActivity.class);
    intent.putExtra("projectId", projectId);
    fragment.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void initData() {
    ApiRequests.getWorkerSafeguardRightCount(getIntent().getStringExtra("projectId"))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new Observer<BaseResponse<WkWorkerSafeguardRightCountVO>>() {
          @Override
          public void onNext(BaseResponse<WkWorkerSafeguardRightCountVO> response) {
            // When the success flag is false, all badges keep their previous state.
            if (response.isSuccess()) {
              WkWorkerSafeguardRightCountVO entity = response.getData();
              Integer receivedNum = entity.getReceivedNum();
              // The null check must come first, because comparing the Integer with 0 unboxes it.
              // For example, 3 shows a 3 badge on tab 0, while null or 0 hides it.
              if (receivedNum != null && receivedNum != 0) {
                mTabLayout.showMsg(0, receivedNum);
              } else {
                mTabLayout.hideMsg(0);
              }

              Integer handleNum = entity.getHandleNum();
              if (handleNum != null && handleNum != 0) {
                mTabLayout.showMsg(1, handleNum);
              } else {
                mTabLayout.hideMsg(1);
              }

              Integer handleCompleteNum = entity.getHandleCompleteNum();
              if (handleCompleteNum != null && handleCompleteNum != 0) {
                mTabLayout.showMsg(2, handleCompleteNum);
              } else {
                mTabLayout.hideMsg(2);
              }

              Integer supervisionNum = entity.getSupervisionNum();
              if (supervisionNum != null && supervisionNum != 0) {
                mTabLayout.showMsg(3, supervisionNum);
              } else {
                mTabLayout.hideMsg(3);
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            showError(e);
          }

          @Override
          public void onComplete() {}

          @Override
          public void onSubscribe(Disposable d) {
            addDisposable2(d);
          }
        });
  }

  @Override
  protected void initViews() {
    super.initViews();
    mTitle.setText("维权处理");
    // The add order below fixes the tab positions 0 to 3 used in initData.
    tabAdapter = new FragmentListPagerAdapter<>(this);
    // Every tab fragment is created with the same project id.
    String projectId = getIntent().getStringExtra("projectId");
    tabAdapter.addFragmentWithTitle(RightsReceiveFragment.newInstance(projectId), "待接收");
    tabAdapter.addFragmentWithTitle(RightsHandlingFragment.newInstance(projectId), "办理中");
    tabAdapter.addFragmentWithTitle(RightsHandledFragment.newInstance(projectId), "已办理");
    tabAdapter.addFragmentWithTitle(RightsTransferFragment.newInstance(projectId), "转监察");
    mViewPager.setAdapter(tabAdapter);
    // Must follow setAdapter, because the tab layout takes its tab titles from the pager's
    // adapter.
    mTabLayout.setViewPager(mViewPager);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_rights;
  }

  @OnClick(R.id.back)
  public void onViewClicked() {
    finish();
  }

  /**
   * Refreshes the lists, then fetches the badge counts again so the badges match them.
   */
  public void refreshFragments() {
    final int count = tabAdapter.getCount();
    for (int i = 0; i < count; i++) {
      RightsListFragment fragment = tabAdapter.getItem(i);
      // Only fragments whose isImmersionEnabled returns true are refreshed; the rest are left as
      // they are.
      if (fragment.isImmersionEnabled()) {
        fragment.refresh();
      }
    }
    // Calls the same request as startup, which rewrites all four badges.
    initData();
  }
}
