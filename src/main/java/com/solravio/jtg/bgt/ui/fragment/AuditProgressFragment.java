/*
 * Shows the audit steps of one authorization-code application as a single list, with refresh and
 * load-more turned off. newInstance stores the audit id on the fragment, lazyLoad sends one detail
 * request with it, and the returned audit list fills the adapter. Each row shows a remark, a
 * return reason and a time.
 */
package com.solravio.jtg.bgt.ui.fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.AuthCodeApplyDetailResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Desc:审核进程
 */

public class AuditProgressFragment extends BaseRecyclerViewFragment<AuthCodeApplyDetailResponse.CodeAudit> {

    /**
     * Set only by newInstance and held as a plain field, not in the arguments bundle.
     */
    String auditId;

    public static AuditProgressFragment newInstance(String auditId) {
        AuditProgressFragment fragment = new AuditProgressFragment();
        fragment.auditId = auditId;
        return fragment;
    }

    /**
     * 加载审核详情
     */
    private void loadAuditDetail() {
        showLoading();
        ApiRequests.getAuthCodeApplyDetail(auditId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<AuthCodeApplyDetailResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<AuthCodeApplyDetailResponse> response) {
                        // Success needs code 0 and non-null data; any other case falls through to
                        // onError with the server message, which shows it through showError.
                        if (response.getCode() == 0) {
                            AuthCodeApplyDetailResponse data = response.getData();
                            if (data != null) {
                                setData(data.getCodeAuditList());
                                return;
                            }
                        }
                        onError(new Exception(response.getMsg()));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.fragment_audit_progress;
    }

    @Override
    protected boolean isRefreshEnabled() {
        // The detail request takes no page, so the one call supplies every row there is.
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        loadAuditDetail();
    }

    @Override
    protected void convertItem2(BaseViewHolder holder, AuthCodeApplyDetailResponse.CodeAudit item) {
        super.convertItem2(holder, item);
        // setGone keeps the reason view visible only when status equals 3 and hides it otherwise;
        // an empty message shows the label with nothing after it.
        holder.setText(R.id.title, String.format("%s", item.getRemark()))
                .setText(R.id.reason, String.format("退回理由：%s", StringUtils.defaultIfEmpty(item.getMsg(), "")))
                .setText(R.id.time, item.getCreateTime())
                .setGone(R.id.reason, item.getStatus() == 3);
    }
}
