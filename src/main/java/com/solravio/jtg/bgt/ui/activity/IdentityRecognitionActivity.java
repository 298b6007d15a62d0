/*
 * Lets the user identify a worker through either a scan page or a fill-in page, shown in a view
 * pager, and submit the result. initViews drops pager fragments restored under their tags and
 * builds both pages. It then starts in scan mode through switchMode, which sets currentFragment,
 * the page whose getAddress, getName and isConnected are used on submit. The start button submits
 * only when currentFragment reports connected. A response with code 0 and data opens
 * LabourRecordActivity, anything else shows the server message, and the cut button flips between
 * the pages.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.RecognitionResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.fragment.RecognitionByFillFragment;
import com.solravio.jtg.bgt.ui.fragment.RecognitionByScanFragment;
import com.solravio.jtg.bgt.ui.widget.WrapContentHeightViewPager;

import device4.DeviceHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class IdentityRecognitionActivity extends BaseActivity
{

    @BindView(R.id.title)                   TextView                     mTitle;
    @BindView(R.id.start)                   TextView                     mStart;
    @BindView(R.id.fragment_container)      WrapContentHeightViewPager  mViewPager;
    @BindView(R.id.cut)                     TextView                     mCut;

    /**
     * Page order is scan at 0 and fill at 1, matching the titles passed to the adapter.
     */
    List<Fragment>              fragments;
    /**
     * Set only by switchMode, to scanFragment or fillFragment; null until initViews has called it,
     * and the start click dereferences it.
     */
    private DeviceHandle        currentFragment;
    private RecognitionByScanFragment scanFragment;
    private RecognitionByFillFragment  fillFragment;
    private boolean              scanMode;

    private void submitRecognition() {
        // The loading indicator is shown before the request and dismissed from onComplete.
        this.showLoading();
        ApiRequests.recognizeIdCard(this.currentFragment.getAddress(), this.currentFragment.getName()).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<RecognitionResponse>() {
            @Override
            public void onSubscribe(final Disposable disposable) {
                IdentityRecognitionActivity.this.addDisposable2(disposable);
            }

            @Override
            public void onNext(final RecognitionResponse recognitionResponse) {
                // A null response is dropped without any toast.
                if (recognitionResponse == null) {
                    return;
                }
                // Code 0 with null data falls through to the toast, the same as a non-zero code.
                if (recognitionResponse.getCode() == 0) {
                    final RecognitionResponse.DataBean data = recognitionResponse.getData();
                    if (data != null) {
                        LabourRecordActivity.start(IdentityRecognitionActivity.this.activity, data, 1);
                        return;
                    }
                }
                IdentityRecognitionActivity.this.showToast(recognitionResponse.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                IdentityRecognitionActivity.this.showError(e);
            }

            @Override
            public void onComplete() {
                IdentityRecognitionActivity.this.dismissLoading();
            }
        });
    }

    // Tag under which a FragmentPagerAdapter stores its pages
    private static String fragmentTag(final int viewId, final long id) {
        // With viewId 100 and id 1 this yields "android:switcher:100:1".
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * true selects the scan page and false selects the fill page; scanMode records the
     * choice for the next toggle.
     */
    private void switchMode(final boolean showScan) {
        this.scanMode = showScan;
        int index;
        if (showScan) {
            this.mCut.setText("没有证件，怎么办？");
            index = this.fragments.indexOf(this.scanFragment);
            this.currentFragment = this.scanFragment;
        }
        else {
            index = this.fragments.indexOf(this.fillFragment);
            this.mCut.setText("切换到扫描模式");
            this.currentFragment = this.fillFragment;
        }
        int item = index;
        // indexOf returns -1 when the fragment is not in the list, and the pager then falls back
        // to page 0.
        if (index == -1) {
            item = 0;
        }
        // Passing false switches pages without the scroll animation.
        this.mViewPager.setCurrentItem(item, false);
    }

    @Override
    protected void initData()
    {
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.mTitle.setText("身份识别");
        this.fragments = new ArrayList<Fragment>(2);
        // i covers the two pager positions, 0 and 1.
        for (int i = 0; i < 2; ++i) {
            final Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(fragmentTag(this.mViewPager.getId(), i));
            if (fragment != null) {
                // commitNow removes synchronously, so the old instances are gone before the new
                // adapter is set; otherwise a lookup by tag could return them instead of the new
                // scanFragment and fillFragment.
                this.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            }
        }
        this.fragments.add(this.scanFragment = RecognitionByScanFragment.newInstance());
        this.fragments.add(this.fillFragment = RecognitionByFillFragment.newInstance());
        final String[] array = { "ocr识别", "填写数据" };
        this.mViewPager.setAdapter(new FragmentTitlePagerAdapter(this.getSupportFragmentManager(), this.fragments, array));
        // Starts on the scan page and sets currentFragment, which the start button needs.
        this.switchMode(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_recognition;
    }
    @OnClick({ R.id.back, R.id.start, R.id.cut })
    public void onViewClicked(final View view) {
        final int id = view.getId();
        switch (id) {
            default: {
                return;
            }
            case R.id.start: {
                // When currentFragment is not connected the click does nothing.
                if (this.currentFragment.isConnected()) {
                    this.submitRecognition();
                }
                return;
            }
            case R.id.cut: {
                this.switchMode(!this.scanMode);
                return;
            }
            case R.id.back: {
                this.finish();
            }
        }
    }
}
