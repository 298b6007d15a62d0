/*
 * Loads a page of labour warning records filtered by a keyword and a LaborWarningType and shows
 * each one as three labelled lines. newInstance fixes both filters on the fragment, and lazyLoad
 * sends them with the inherited page and pageSize. convert replaces each empty value with a dash.
 */
package com.solravio.jtg.bgt.ui.fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.LaborWarningType;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.WarningRecordVO;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WarningRecordFragment2 extends BaseRecyclerViewFragment<WarningRecordVO> {


    /**
     * Both filters are assigned directly to fields rather than put in an arguments Bundle. They
     * never change afterwards, because the class has no setter for them.
     */
    public static WarningRecordFragment2 newInstance(String keyword, LaborWarningType type) {
        WarningRecordFragment2 fragment = new WarningRecordFragment2();
        fragment.keyword = keyword;
        fragment.warningType = type;
        return fragment;
    }

    private String keyword;
    private LaborWarningType warningType;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Passes the keyword and warning type as they were given to newInstance, including null.
        ApiRequests.getWarningRecordPage(page, pageSize, keyword, warningType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<WarningRecordVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<WarningRecordVO> response) {
                        // A reply counts as success only when the code is 0 and data is non-null.
                        // Otherwise the server's message is reported through onError.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<WarningRecordVO> list = response.getData();
                            if (list != null) {
                                setData(list.getRecords());
                                return;
                            }
                        }
                        onError(new Exception(response.getMsg()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Reached only after a normal end of the stream. The error path stops at
                        // showError.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void convert(BaseViewHolder holder, WarningRecordVO warningRecordVO) {
        super.convert(holder, warningRecordVO);
        // Each field goes through StringUtils.emptyToDash so a missing time, team or detail shows
        // a dash instead of an empty value.
        holder.setText(R.id.time, String.format("预警时间：%s", StringUtils.emptyToDash(warningRecordVO.getWarningTime())))
                .setText(R.id.team_name, String.format("班组名称：%s", StringUtils.emptyToDash(warningRecordVO.getTeamName())))
                .setText(R.id.detail, String.format("预警详情：%s", StringUtils.emptyToDash(warningRecordVO.getWarningDetail())));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_no_attendance_warning_layout;
    }
}
