/*
 * Shows one page-by-page list of complaint records of a given type. lazyLoad sends the current
 * page, page size and type to the record query and passes the page's records to setData; a
 * response with a nonzero code or no data body is shown as an error. Each row shows the project,
 * complaint type, times and people, and tapping a row only checks that the record has an id. When
 * an activity result arrives with RESULT_OK and REQUEST_CODE, a host RightsActivity is told to
 * refresh its fragments.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.RightsRecordResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.RightsActivity;
import com.solravio.calendar.constant.WorkerRecordType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 维权记录
 */
public class RightsRecordFragment extends BaseRecyclerViewFragment<RightsRecordResponse> {

    /**
     * Request code that onActivityResult matches against.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Record type sent to the server. It is 1 unless newInstance sets another value. Type 0 also
     * shows the extra view on each row.
     */
    private int type = 1;

    /**
     * Writes the record type straight onto the field before the fragment is attached.
     */
    public static RightsRecordFragment newInstance(int type) {
        RightsRecordFragment fragment = new RightsRecordFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // page and pageSize come from the base list fragment, so paging follows its state.
        ApiRequests.getRightsRecords(page, pageSize, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<RightsRecordResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<RightsRecordResponse> rightsRecordResponseBaseListResponse) {
                        // Success needs both code 0 and a non-null data body; if either check
                        // fails, control falls through to onError with the server message, even
                        // when the code was 0.
                        if (rightsRecordResponseBaseListResponse.getCode() == 0) {
                            BaseListResponse.ListBean<RightsRecordResponse> data = rightsRecordResponseBaseListResponse.getData();
                            if (data != null) {
                                setData(data.getRecords());
                                return;
                            }
                        }
                        onError(new Exception(rightsRecordResponseBaseListResponse.getMsg()));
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
        adapter.setOnItemClickListener((adapter, view, position) -> {
            validateItem(adapter, view, position);
        });
    }

    private void validateItem(BaseQuickAdapter adapter, View view, int position) {
        // A record with an empty or null id shows a toast; a record with an id does nothing
        // further here.
        String jid = getItem(position).getJid();
        if (TextUtils.isEmpty(jid)) {
            showToast("数据id为空");
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rights_layout;
    }

    @Override
    protected void convert(BaseViewHolder helper, RightsRecordResponse item) {
        super.convert(helper, item);
        // The complaint type code is turned into its label by WorkerRecordType.getValueByType; the
        // other fields are each put behind a fixed label prefix.
        helper.setText(R.id.project_name, item.getProjectName())
                .setText(R.id.content, String.format("投诉类型：%s", WorkerRecordType.getValueByType(item.getComplainType())))
                .setText(R.id.time, String.format("投诉时间：%s", item.getCreateDate()))
                .setText(R.id.person, String.format("投诉人：%s", item.getWorkerName()))
                .setText(R.id.h_time, String.format("处理时间：%s", item.getHandlerTime()))
                .setText(R.id.h_person, String.format("处理人：%s", item.getHandlerMan()))
                .setGone(R.id.extra, type == 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refresh needs both an OK result for this request code and a host activity that is a
        // RightsActivity; any other result or host is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (activity instanceof RightsActivity) {
                ((RightsActivity) activity).refreshFragments();
            }
        }
    }
}
