/*
 * Shows one tab of AI alarm entries as a list, with the row layout chosen by alarm type and the
 * data source chosen by tab. newInstance stores the tab type, alarm type and project id as fields,
 * which createAdapter and lazyLoad then read, so they must be set before the list is built or
 * loaded. lazyLoad fetches one page using the inherited page and pageSize, hands the records to
 * setData and reports the total back to a hosting AIAlarmActivity for its tab title. Tapping a
 * row's photo or image child opens the full-size picture in PreviewImageActivity.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.DeviceAlarmType;
import com.solravio.jtg.bgt.entity.AIAlarmResponse;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.AIAlarmActivity;
import com.solravio.jtg.bgt.ui.activity.PreviewImageActivity;
import com.solravio.jtg.bgt.ui.adapter.AIAlarm2Adapter;
import com.solravio.jtg.bgt.ui.adapter.AIAlarm3Adapter;
import com.solravio.jtg.bgt.ui.adapter.AIAlarmAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AIAlarmFragment extends BaseRecyclerViewFragment<AIAlarmResponse> {
    /**
     * 1 selects the alarm list endpoint in lazyLoad and any other value selects the alarm record
     * list; it is also passed back to AIAlarmActivity so the right tab title gets updated.
     */
    int      tabType;
    String   alarmType;
    String   projectId;

    /**
     * Assigns the fields directly on the new instance; no argument Bundle is used.
     */
    public static AIAlarmFragment newInstance(int tabType, String alarmType, String projectId){
        AIAlarmFragment fragment = new AIAlarmFragment();
        fragment.tabType = tabType;
        fragment.alarmType = alarmType;
        fragment.projectId = projectId;
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<AIAlarmResponse, BaseViewHolder> createAdapter() {
        // The constant's type comes first in equals, so a null alarmType falls through to the
        // default AIAlarmAdapter instead of throwing; TYPE7 picks AIAlarm2Adapter and TYPE8 picks
        // AIAlarm3Adapter.
        if (DeviceAlarmType.TYPE7.getType().equals(alarmType)) {
           return new AIAlarm2Adapter();
        }
        if (DeviceAlarmType.TYPE8.getType().equals(alarmType)) {
            return new AIAlarm3Adapter();
        }
        return new AIAlarmAdapter();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Observable<BaseListResponse<AIAlarmResponse>> observable;
        // Both endpoints take the same arguments and return the same list response type, so the
        // rest of the chain is shared.
        if (tabType == 1) {
            observable = ApiRequests.getAIAlarmList(alarmType, projectId, page, pageSize);
        } else {
            observable = ApiRequests.getAIAlarmRecordList(alarmType, projectId, page, pageSize);
        }
        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<AIAlarmResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<AIAlarmResponse> r) {
                        // Success needs code 0 and a non-null data block; a non-zero code or null
                        // data both fall through to onError with the server message, so server
                        // failures and network errors reach showError the same way.
                        if (r.getCode() == 0) {
                            BaseListResponse.ListBean<AIAlarmResponse> data = r.getData();
                            if (data != null) {
                                setData(data.getRecords());
                                // The server's total, not the size of this page, goes to the
                                // activity: with a pageSize of 10 and a total of 57, the title
                                // gets 57 while only 10 rows are shown.
                                if (activity instanceof AIAlarmActivity) {
                                    ((AIAlarmActivity)activity).updateTabTitle(tabType, data.getTotal());
                                }
                                // Returns early so the success path never reaches the onError call
                                // below.
                                return;
                            }
                        }
                        onError(new Exception(r.getMsg()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Listens to child views of a row, not the row itself; only children the adapter registers
        // for clicks reach this listener.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AIAlarmResponse alarm = getItem(position);
                switch (view.getId()) {
                    case R.id.photo:
                        // A null or empty photo path opens nothing; otherwise the stored path is
                        // turned into its original-size URL before the preview starts.
                        if (!TextUtils.isEmpty(alarm.getDriverPhoto())) {
                            PreviewImageActivity.start(getContext(), OssImageUrl.getOriginalUrl(alarm.getDriverPhoto()));
                        }
                        break;
                    case R.id.image:
                        if (!TextUtils.isEmpty(alarm.getAttendancePhoto())) {
                            PreviewImageActivity.start(getContext(), OssImageUrl.getOriginalUrl(alarm.getAttendancePhoto()));
                        }
                        break;
                        default:
                }
            }
        });
    }
}
