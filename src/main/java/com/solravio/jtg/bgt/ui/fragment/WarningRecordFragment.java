/*
 * Lists warning records for one project and one LaborWarningType, page by page, and lets the user
 * call or copy each worker's phone number. lazyLoad requests the current page with the stored
 * project jid and type and hands the records to setData. convert formats each row and registers
 * the call and copy buttons, and initViews routes taps on those buttons to onCallOrCopyClick.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.LaborWarningType;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.WarningRecordVO;
import com.solravio.jtg.bgt.helper.ClipboardHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.PhoneUtils;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WarningRecordFragment extends BaseRecyclerViewFragment<WarningRecordVO> {
    private String projectJid;
    private LaborWarningType recordType;

    /**
     * The values are held in fields only; no argument bundle is set here.
     */
    public static WarningRecordFragment newInstance(String projectJid, LaborWarningType recordType) {
        WarningRecordFragment fragment = new WarningRecordFragment();
        fragment.projectJid = projectJid;
        fragment.recordType = recordType;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getWarningRecordPage(page, pageSize, projectJid, recordType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<WarningRecordVO>>() {
                    @Override
                    public void onNext(BaseListResponse<WarningRecordVO> response) {
                        // Code 0 with non-null data fills the list. Otherwise the reply becomes an
                        // Exception carrying the server message and goes through onError to
                        // showError. dismissLoading is called only from onComplete.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<WarningRecordVO> listBean = response.getData();
                            if (listBean != null) {
                                setData(listBean.getRecords());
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
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemChildClickListener((adapter, view, position) -> onCallOrCopyClick(adapter,view,position));
    }

    @Override
    protected void convert(BaseViewHolder helper, WarningRecordVO item) {
        super.convert(helper, item);
        // Every text value is first passed through StringUtils.emptyToDash and then placed after
        // its Chinese label. setGone takes a visibility flag here, so the call button shows only
        // when the phone is non-empty, while the copy button keeps its layout visibility. Both
        // buttons are registered as child-click targets.
        helper.setText(R.id.time, String.format("预警时间：%s", StringUtils.emptyToDash(item.getWarningTime())))
                .setText(R.id.work_type, StringUtils.emptyToDash(item.getWorkTypeStr()))
                .setText(R.id.name, String.format("姓名：%s", StringUtils.emptyToDash(item.getWorkerName())))
                .setText(R.id.phone, String.format("手机号：%s", StringUtils.emptyToDash(item.getPhone())))
                .setText(R.id.id_card, String.format("身份证：%s", StringUtils.emptyToDash(item.getIdCardNumber())))
                .setText(R.id.team_name, String.format("班组名称：%s", StringUtils.emptyToDash(item.getTeamName())))
                .setText(R.id.detail, String.format("预警详情：%s", StringUtils.emptyToDash(item.getWarningDetail())))
                .setGone(R.id.call, !TextUtils.isEmpty(item.getPhone()))
                .addOnClickListener(R.id.call, R.id.copy);
    }

    /**
     * Dispatches on the tapped view's id. call dials the row's phone through PhoneUtils. copy puts
     * the phone on the clipboard under the label "phone" and then shows a 复制成功 toast. Any other id
     * does nothing.
     */
    private void onCallOrCopyClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.call:
                PhoneUtils.call(requireContext(), getItem(position).getPhone());
                break;
            case R.id.copy:
                ClipboardHelper.copyText(requireContext(), "phone", getItem(position).getPhone());
                showToast("复制成功");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_salary_not_paid_layout;
    }
}
