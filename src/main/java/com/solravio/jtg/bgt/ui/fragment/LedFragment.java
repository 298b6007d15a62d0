/*
 * Lists a project's LED devices and opens a device's settings screen when a row is tapped.
 * lazyLoad calls listLeds and passes the data to setData. Load-more is turned off, so nothing is
 * fetched beyond that one call. The settings screen is started for a result with requestCode, and
 * a RESULT_OK returned for that code reloads the list.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.LedResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.LedSettingActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LedFragment extends BaseRecyclerViewFragment<LedResponse.DataBean> {

    /**
     * Request code for LedSettingActivity, matched again in onActivityResult.
     */
    private final static int requestCode = 0X00;
    private String projectJid;

    public static LedFragment newInstance(String projectJid) {
        LedFragment fragment = new LedFragment();
        fragment.projectJid = projectJid;
        // The id is also stored in the arguments, and onCreate reads it back, so a recreated
        // fragment still has it.
        Bundle args = new Bundle();
        args.putString("projectJid", projectJid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            projectJid = args.getString("projectJid");
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // page and pageSize are still sent even though load-more is disabled.
        ApiRequests.listLeds(projectJid, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<LedResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(LedResponse response) {
                        // A null response or non-zero code leaves the current list unchanged and
                        // is reported through showError.
                        if (response != null && response.getCode() == 0) {
                            setData(response.getData());
                        } else {
                            showError(new Throwable("加载失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener((adapter, view, position) -> openLedSetting(adapter, view, position));
    }

    private void openLedSetting(BaseQuickAdapter adapter, View view, int position) {
        LedResponse.DataBean bean = getItem(position);
        // Passing this fragment routes the result back to onActivityResult here.
        LedSettingActivity.start(this, bean.getDeviceId(), requestCode);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_led;
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, LedResponse.DataBean item) {
        super.convertItem2(helper, item);
        helper.setText(R.id.tv_name, item.getBrand())
                .setText(R.id.tv_mac, item.getMac())
                .setText(R.id.tv_line_num, item.getLineNumber() + "行");
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Turns off load-more, so only what lazyLoad fetches is shown.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the list after the LED settings were saved
        if (resultCode == Activity.RESULT_OK && requestCode == LedFragment.requestCode) {
            refresh();
        }
    }
}
