/*
 * Shows one day's inspection records for one inspection: time, inspector, check state, description
 * and up to two photos per record. newInstance sets no arguments, so the inspectId, recordTime and
 * business_type keys must come from whoever sets them. initViews copies those keys into fields,
 * and lazyLoad sends the fields in a single unpaged request. Tapping a photo opens
 * PreviewImageActivity on that record's photos, starting at the tapped index.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.CheckState;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.entity.InspectRecordDailyResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.PreviewImageActivity;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 每日巡查记录Fragment
 */
public class InspectRecordDailyFragment extends BaseRecyclerViewFragment<InspectRecordDailyResponse.DataBean> {
    private String inspectId;
    private String recordTime;
    private ManagementMode businessType;

    /**
     * The preview gets the URLs set on this layout, which are the at most two addresses built in
     * convert, and opens at the tapped index.
     */
    private void onPhotoClick(BGANinePhotoLayout photoLayout, View view, int index, String url, List<String> list) {
        PreviewImageActivity.start(activity, photoLayout.getData(), index);
    }

    public static InspectRecordDailyFragment newInstance() {
        return new InspectRecordDailyFragment();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // These fields are filled in initViews. If the arguments lacked a key, the matching value
        // is null here.
        ApiRequests.listInspectRecordsByDay(businessType, inspectId, recordTime)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<InspectRecordDailyResponse>() {
                    @Override
                    public void onNext(InspectRecordDailyResponse inspectRecordDailyResponse) {
                        // A null response or a nonzero code goes to showError with a null cause,
                        // not the server message.
                        if (inspectRecordDailyResponse != null && inspectRecordDailyResponse.getCode() == 0) {
                            setData(inspectRecordDailyResponse.getData());
                            return;
                        }
                        showError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Override
    protected void initViews() {
        super.initViews();
        Bundle args = getArguments();
        if (args != null) {
            inspectId = args.getString("inspectId");
            recordTime = args.getString("recordTime");
            businessType = (ManagementMode) args.getSerializable("business_type");
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, InspectRecordDailyResponse.DataBean item) {
        super.convert(holder, item);
        // createDate is reformatted to yyyy-MM-dd HH:mm for the inspect_time string. The state
        // shows in green FF3ECF only when the status equals CheckState.NORMAL's value, and in red
        // F66D61 for any other status.
        holder.setText(R.id.respect_time, getString(R.string.inspect_time,
                DateUtil.convertDateTimeFormat(item.getCreateDate(), "yyyy-MM-dd HH:mm")))
                .setText(R.id.respect_person, item.getCreateName())
                .setText(R.id.check_state, CheckState.getText(item.getStatus()))
                .setTextColor(R.id.check_state, ContextCompat.getColor(activity, item.getStatus() == CheckState.NORMAL.getValue() ?
                        R.color.FF3ECF : R.color.F66D61))
                .setText(R.id.problem_desc, item.getContent());
        List<InspectRecordDailyResponse.DataBean.FileBean> fileList = item.getFileList();
        holder.setGone(R.id.text4, ListUtil.isNotEmpty(fileList));
        BGANinePhotoLayout photoLayout = holder.getView(R.id.nine_photo);
        if (ListUtil.isNotEmpty(fileList)) {
            // Only the first two files are shown, so five attachments give a count of 2 and one
            // gives 1. Each URL is the file's stored path appended to a fixed storage base
            // address.
            int count = Math.min(fileList.size(), 2);
            ArrayList<String> urls = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                urls.add("https://oss-bucket.example/" + fileList.get(i).getUrl());
            }
            photoLayout.setData(urls);
            // The delegate is set again on every bind, so a recycled layout opens the current
            // record's photos.
            photoLayout.setDelegate((layout, view, position, url, list) -> onPhotoClick(layout, view, position, url, list));
            photoLayout.setVisibility(View.VISIBLE);
        } else {
            photoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Load-more is off because the day's records come back in one response.
     */
    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_inspect_record_daily_layout;
    }
}
