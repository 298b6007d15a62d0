/*
 * Hosts the worker-complaint tabs. initViews builds one ComplaintFragment for each entry of the
 * complain_type string array and binds them to a ViewPager and a SlidingTabLayout. initData then
 * fetches a count from the server to put a badge on the first tab. The fragments list is created
 * in initViews and reused by refreshFragments, so that method relies on initViews having run.
 * Callers open the screen through start, which launches it for a result from a Fragment.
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
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.ComplaintFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Launching through the fragment routes the result back to that fragment's onActivityResult
     * with the given request code.
     */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ComplaintActivity.class);

        fragment.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.tab_Layout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setText("工人投诉");
        //各个标题
        String[] titleStrings = getResources().getStringArray(R.array.complain_type);
        //各个fragment存储
        fragments = new ArrayList<>(titleStrings.length);

        ComplaintFragment fragment;
        // Types are one-based: with three titles the fragments get types 1, 2 and 3, each paired
        // with the title at the same index.
        for (int i = 0; i < titleStrings.length; i++) {
            fragment = ComplaintFragment.newInstance(i + 1, titleStrings[i]);
            fragments.add(fragment);
        }

        // The same titles array feeds both the adapter and the tab layout, so tab labels and pages
        // line up by index.
        mViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titleStrings));
        mTabLayout.setViewPager(mViewPager);

    }

    @Override
    protected void initData() {
        loadUnreadCount();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    public void loadUnreadCount() {
        // The loading indicator shown here is dismissed in onComplete, while onError passes the
        // throwable to showError.
        showLoading();
        ApiRequests.getIntegerCount()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> integerBaseResponse) {
                        // Only code 0 is acted on; any other code or a null response leaves the
                        // badge unchanged.
                        if (integerBaseResponse != null && integerBaseResponse.getCode() == 0) {
                            // Show the count badge on the first tab, or hide it when there is nothing to show
                            if (integerBaseResponse.getData() != null && integerBaseResponse.getData() > 0) {
                                mTabLayout.showMsg(0, integerBaseResponse.getData());
                            } else {
                                mTabLayout.hideMsg(0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Calls refresh on every ComplaintFragment held here, whether or not its page is visible.
     */
    public void refreshFragments() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof ComplaintFragment) {
                ((ComplaintFragment) fragment).refresh();
            }
        }
    }
}
