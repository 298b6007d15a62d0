/*
 * Lists temporary salary records of one record type for a project and opens a detail screen for
 * each record. newInstance puts the type and projectId into the argument bundle, initViews reads
 * them back into fields, and lazyLoad sends both along with the base class's page and pageSize.
 * When hosted by TemporarySalaryActivity, each load reports the server's total back to the host,
 * which can also read the loaded row count through getRecordCount. Both refresh and getRecordCount
 * are gated by isImmersionEnabled().
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.TemporarySalaryListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.TemporarySalaryActivity;
import com.solravio.jtg.bgt.ui.activity.TemporarySalaryDetailActivity;
import com.solravio.jtg.bgt.utils.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TemporarySalaryFragment extends BaseRecyclerViewFragment<TemporarySalaryListResponse.DataBean.RecordsBean> {

    /**
     * Request code for the detail screen. An OK result with this code reloads the list.
     */
    public static final int REQUEST_CODE_DETAIL = 1;

    private int recordType;
    private String projectId;

    /**
     * The arguments go into a Bundle under the keys "type" and "projectId", which initViews reads
     * back.
     */
    public static TemporarySalaryFragment newInstance(int type, String projectId) {
        TemporarySalaryFragment fragment = new TemporarySalaryFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("projectId", projectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_temporary_salary;
    }

    @Override
    public void refresh() {
        // Reloads only when isImmersionEnabled() is true; otherwise the call is ignored.
        if(isImmersionEnabled()){
            super.refresh();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getTemporarySalaryList(recordType, page, pageSize, projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<TemporarySalaryListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(TemporarySalaryListResponse response) {
                        // A null response, a non-zero code or null data leaves the list unchanged
                        // and shows no error.
                        if (response != null && response.getCode() == 0) {
                            TemporarySalaryListResponse.DataBean data = response.getData();
                            if (data != null) {
                                setData(data.getRecords());

                                // The count sent is data.getTotal() from the response, which can
                                // differ from the adapter row count that getRecordCount returns.
                                // It is only sent when the host is TemporarySalaryActivity.
                                if(activity instanceof TemporarySalaryActivity){
                                    ((TemporarySalaryActivity)activity).updateRecordCount(data.getTotal());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }

                    @Override
                    public void onComplete() {
                        // Ends the loading state once the response has been handled.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();

        Bundle arguments = getArguments();
        // Without arguments, recordType stays 0 and projectId stays null, and both are sent that
        // way in lazyLoad.
        if(arguments != null){
            recordType = arguments.getInt("type");
            projectId = arguments.getString("projectId");
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Started from this fragment, so the detail screen's result arrives in
                // onActivityResult below with REQUEST_CODE_DETAIL.
                TemporarySalaryDetailActivity.start(TemporarySalaryFragment.this, getItem(position).getJid(), REQUEST_CODE_DETAIL);
            }
        });
    }

    @Override
    protected void convertItem(BaseViewHolder helper, TemporarySalaryListResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);

        helper
                .setText(R.id.tv_name, item.getCreateName())
                .setText(R.id.tv_apply_time, item.getCreateDate())
                .setText(R.id.sex, item.getSex())
                .setText(R.id.work_type, item.getWorkType())
                .setText(R.id.team_name, item.getTeamName())
        ;

        // The head image is only loaded when the record has a non-empty URL.
        if (!TextUtils.isEmpty(item.getHeadImgUrl())) {
            ImageView ivHeadImg = helper.getView(R.id.head_img);
            ImageLoader.loadThumbnail(activity, item.getHeadImgUrl(), ivHeadImg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_DETAIL) {
                refresh();
            }
        }
    }

    /**
     * Returns the number of rows currently held by the adapter, or 0 when isImmersionEnabled() is
     * false.
     */
    public int getRecordCount(){
        if(!isImmersionEnabled()){
            return 0;
        }

        return adapter.getData().size();
    }
}
