/*
 * Pages through projects with offline devices and shows each project's reminder count and reminder
 * type. lazyLoad requests the inherited page and pageSize; a response with code 0 and non-null
 * data goes to setData, and anything else goes to showError. Tapping a row opens
 * SmsReminderActivity for that record's id.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.ProjectDeviceOfflineVo;
import com.solravio.jtg.bgt.helper.TextSpanHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.SmsReminderActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SmsReminderListFragment extends BaseRecyclerViewFragment<ProjectDeviceOfflineVo> {

    public static SmsReminderListFragment newInstance() {
        return new SmsReminderListFragment();
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getOfflineDevicePage(page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<ProjectDeviceOfflineVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<ProjectDeviceOfflineVo> response) {
                        // Success needs both code 0 and non-null data; otherwise execution falls
                        // through to the onError call with the server's message.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<ProjectDeviceOfflineVo> data = response.getData();
                            if (data != null) {
                                setData(data.getRecords());
                                return;
                            }
                        }
                        // A direct call to this observer's onError, which only runs showError.
                        onError(new Exception(response.getMsg()));

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    // Completion does nothing here.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped record's id and a fixed 1 to SmsReminderActivity.start.
                SmsReminderActivity.start(activity, getItem(position).getId(), 1);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sms_reminder_list_layout;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectDeviceOfflineVo item) {
        super.convert(helper, item);
        Context context = helper.itemView.getContext();
        helper.setText(R.id.project_name, item.getProjectName())
                .setText(R.id.contractor_corp_name, item.getContractorCorpName())
                .setText(R.id.reminder_per_count,
                        TextSpanHelper.buildColoredText(context,
                        new String[]{"提醒人数：", item.getWarnCount() + "人"},
                        new int[]{R.color.FF6666, R.color.theme_color}))
                .setText(R.id.reminder_type,
                        TextSpanHelper.buildColoredText(context,
                        new String[]{"提醒类型：", item.getWarnTypeStr()},
                        new int[]{R.color.FF6666, R.color.theme_color})
                );
    }


}
