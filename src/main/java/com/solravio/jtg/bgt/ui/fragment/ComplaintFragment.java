/*
 * Lists complaints of one type in pages and opens a detail screen when a row is tapped. type and
 * title come from the arguments in initViews, and lazyLoad requests the page for that type.
 * refresh does nothing unless isImmersionEnabled() returns true. When it does run, type 1 inside
 * ComplaintActivity also reloads the unread count. A RESULT_OK return from the detail screen asks
 * ComplaintActivity to refresh its fragments.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.ComplaintListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ComplainDetailActivity;
import com.solravio.jtg.bgt.ui.activity.ComplaintActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

/**
 * 投诉
 */
public class ComplaintFragment extends BaseRecyclerViewFragment<ComplaintListResponse.DataBean.RecordsBean> {
    /**
     * The request code given to the detail screen and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_DETAIL = 1;
    /**
     * Defaults to 1 but is overwritten in initViews whenever arguments exist; getInt returns 0 if
     * a Bundle lacks the key.
     */
    private int type = 1;
    private String title;

    private void onComplaintClick(BaseQuickAdapter adapter, View view, int position) {
        ComplaintListResponse.DataBean.RecordsBean recordsBean = getItem(position);
        // A record without a project jid only shows a toast and does not open the detail screen.
        if (TextUtils.isEmpty(recordsBean.getProjectJid())) {
            showToast("项目jid为空");
            return;
        }
        // Passes this fragment and REQUEST_CODE_DETAIL, the code that onActivityResult checks.
        ComplainDetailActivity.start(this, title, type, recordsBean.getProjectJid(), recordsBean.getWorkerComplaintJid(), REQUEST_CODE_DETAIL);
    }

    public static ComplaintFragment newInstance(int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        ComplaintFragment fragment = new ComplaintFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void refresh() {
        if (!isImmersionEnabled()) {
            return;
        }
        super.refresh();
        // Only the type 1 list triggers the unread count reload, and only when the host is
        // ComplaintActivity.
        if (type == 1 && activity instanceof ComplaintActivity) {
            ((ComplaintActivity) activity).loadUnreadCount();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.listComplaints(page, pageSize, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ComplaintListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(ComplaintListResponse complaintListResponse) {
                        if (complaintListResponse != null && complaintListResponse.getCode() == 0) {
                            ComplaintListResponse.DataBean data = complaintListResponse.getData();
                            if (data != null) {
                                setData(data.getRecords());
                                return;
                            }
                        }
                        // A null response, a non-zero code or a null data body all end here with
                        // showError(null).
                        showError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
            title = arguments.getString("title");
        }
        // Whole-row clicks are used here, not child-view clicks as in the other lists.
        adapter.setOnItemClickListener((adapter, view, position) ->
                ComplaintFragment.this.onComplaintClick(adapter, view, position));
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ComplaintListResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);
        helper.setText(R.id.project_name, item.getProjectName())
                .setText(R.id.content, "投诉内容：" + item.getComplaintContent())
                .setText(R.id.time, "投诉时间：" + item.getCreateDate())
                .setText(R.id.person, "投诉人：" + item.getCreateName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. On RESULT_OK the hosting ComplaintActivity
        // refreshes its fragments, not just this one.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DETAIL:
                    if (activity instanceof ComplaintActivity) {
                        ((ComplaintActivity) activity).refreshFragments();
                    }
                    break;
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_complain_layout;
    }
}
