/*
 * Lists the workers tied to one contract template in a project, one page at a time, and lets the
 * user start or view each worker's signature. newInstance sets the template, contract name,
 * signature filter, company and project. setWorkerName, setHasSignature and setTeamJid each change
 * another filter and call refresh. lazyLoad sends all of these filters with page and pageSize in
 * one list request. Tapping an unsigned worker goes through requestSignature, which opens the
 * preview screen for a result; an OK result with REQUEST_CODE in onActivityResult reloads the list
 * and raises the host activity's change count.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.okdownload.DownloadTask;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.ContractWorkerBean;
import com.solravio.jtg.bgt.entity.ContractWorkerListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ContractDetailActivity;
import com.solravio.jtg.bgt.ui.activity.ContractPreviewActivity;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.utils.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContractDetailListFragment extends BaseRecyclerViewFragment<ContractWorkerListResponse.DataBean.RecordsBean> {
    private static final String TAG = "ContractDetailListFragm";
    /**
     * Passed to ContractPreviewActivity.startForResult in requestSignature and matched again in
     * onActivityResult; the two uses must stay equal or a finished signing no longer reloads the
     * list.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Stores the identifiers and the starting signature filter used by later requests;
     * hasSignature can be replaced later through setHasSignature.
     */
    public static ContractDetailListFragment newInstance(String contractTemplateJid, String contractName, int hasSignature, String companyJid, String projectJid) {
        ContractDetailListFragment fragment = new ContractDetailListFragment();
        fragment.contractTemplateJid = contractTemplateJid;
        fragment.contractName = contractName;
        fragment.hasSignature = hasSignature;
        fragment.companyJid = companyJid;
        fragment.projectJid = projectJid;
        return fragment;
    }

    private String companyJid;
    private String contractTemplateJid;
    private String contractName;
    private String projectJid;
    private String workerName;
    private String teamJid;
    /**
     * Signature filter copied into ContractWorkerBean on every load; it is an int here, while each
     * record reports isHasSignature as a boolean.
     */
    private int hasSignature;
    /**
     * Record count from the last response that carried data; a failed load leaves the previous
     * value in place.
     */
    private int total;
    private DownloadTask downloadTask;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_contract_worker;
    }


    /**
     * Calls cancelByJid with the record's signature jid and acts on the reply. Code 0 leads either
     * to the preview screen or to an explanatory dialog, depending on the worker's auth type. A
     * null response does nothing.
     */
    private void requestSignature(final ContractWorkerListResponse.DataBean.RecordsBean recordsBean) {
        ApiRequests.cancelByJid(recordsBean.getContractSignatureJid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // Only an authType equal to the AUTHENTICATED key reaches the
                                // preview; any other value, null included, gets the dialog
                                // instead.
                                if (CertificationStatus.AUTHENTICATED.getKey().equals(recordsBean.getAuthType())) {
                                    // Maps sourceType to a preview type: 2 gives 1 and 1 gives 5.
                                    // Any other sourceType leaves -1, so no screen opens and
                                    // nothing is shown.
                                    int type = -1;
                                    if (recordsBean.getSourceType() == 2) {
                                        type = 1;
                                    } else if (recordsBean.getSourceType() == 1) {
                                        type = 5;
                                    }
                                    if (type > 0) {
                                        // The result returns to onActivityResult under
                                        // REQUEST_CODE, where an OK result reloads the list.
                                        ContractPreviewActivity.startForResult(ContractDetailListFragment.this, type, companyJid, contractTemplateJid, recordsBean.getContractSignatureJid(), recordsBean.getWorkerJid(), contractName, projectJid, recordsBean.getWorkerName(), 2, REQUEST_CODE);
                                    }
                                } else {
                                    SingleButtonDialogs.SingleButtonBuilder builder = new SingleButtonDialogs.SingleButtonBuilder(activity);
                                    // Tells the user the worker has not finished real-name
                                    // verification and can only sign online once it passes.
                                    builder.setContentTextLegacy("该工人还未完成实名认证，实名认证通过以后才能在线签署合同。");
                                    builder.setEnsureTextLegacy("我知道了");
                                    builder.setEnsureClickListenerLegacy(v -> builder.dismiss());
                                    builder.show();
                                }
                            } else if (response.getCode() == 1) {
                                // Code 1 shows the server's own message in a dialog. Any other
                                // code hands that message to showToast.
                                SingleButtonDialogs.SingleButtonBuilder builder = new SingleButtonDialogs.SingleButtonBuilder(activity);
                                builder.setContentTextLegacy(response.getMsg());
                                builder.setEnsureTextLegacy("我知道了");
                                builder.setEnsureClickListenerLegacy(v -> builder.dismiss());
                                builder.show();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here go to onFailure, while lazyLoad sends its errors to
                        // showError.
                        onFailure(e);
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

    /**
     * Unsigned records start the signing flow. Signed records open the preview titled with the
     * worker name plus the signed label, using type 2 for sourceType 2 and type 4 for sourceType
     * 1. Any other sourceType does nothing.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final ContractWorkerListResponse.DataBean.RecordsBean recordsBean = getItem(position);
        if (!recordsBean.isHasSignature()) {
            requestSignature(recordsBean);
        } else {
            int type = -1;
            if (recordsBean.getSourceType() == 2) {
                type = 2;
            } else if (recordsBean.getSourceType() == 1) {
                type = 4;
            }
            if (type > 0) {
                ContractPreviewActivity.start(activity, type, getItem(position).getWorkerName() + "已签署", getItem(position).getContractSignatureJid(), getItem(position).getWorkerJid(), projectJid, "");
            }
        }
    }

    /**
     * Each of these setters replaces one filter read by lazyLoad and calls refresh at once, so
     * changing two filters calls refresh twice.
     */
    public void setWorkerName(String workerName) {
        this.workerName = workerName;
        this.refresh();
    }

    public void setHasSignature(int hasSignature) {
        this.hasSignature = hasSignature;
        this.refresh();
    }

    public void setTeamJid(String teamJid) {
        this.teamJid = teamJid;
        this.refresh();
    }

    @Override
    protected void convert(BaseViewHolder holder, ContractWorkerListResponse.DataBean.RecordsBean item) {
        super.convert(holder, item);
        // An empty sex, an empty team name or age 0 each show the placeholder text; for example,
        // age 35 shows as 35 with the years suffix, and age 0 shows the placeholder.
        String sex = item.getSex();
        int age = item.getAge();
        String teamName = item.getTeamName();
        holder.setText(R.id.name, item.getWorkerName())
                .setText(R.id.gender, TextUtils.isEmpty(sex) ? "暂无" : sex)
                .setText(R.id.age, age == 0 ? "暂无" : age + "岁")
                .setText(R.id.team, TextUtils.isEmpty(teamName) ? "暂无" : teamName)
                .setText(R.id.state, item.isHasSignature() ? "已签署" : "未签署")
                .setTextColor(R.id.state, ContextCompat.getColor(activity, item.isHasSignature() ? R.color.CCCCCC : R.color.F66D61));
        // A null or empty head URL falls back to the bundled default picture; otherwise the URL is
        // loaded with the size argument 10.
        if (TextUtils.isEmpty(item.getHeadImgUrl())) {
            holder.setImageResource(R.id.head, R.mipmap.head_pic);
        } else {
            ImageLoader.loadImageWithSize(activity, item.getHeadImgUrl(), (ImageView) holder.getView(R.id.head), 10);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Builds the query from the current page and pageSize plus every filter field; workerName
        // and teamJid stay null until their setters run.
        ContractWorkerBean contractWorkerBean = new ContractWorkerBean();
        contractWorkerBean.setCurrent(page);
        contractWorkerBean.setSize(pageSize);
        contractWorkerBean.setProjectJid(projectJid);
        contractWorkerBean.setHasSignature(hasSignature);
        contractWorkerBean.setWorkerName(workerName);
        contractWorkerBean.setTeamJid(teamJid);
        contractWorkerBean.setContractTemplateJid(contractTemplateJid);
        ApiRequests.listContractWorkers(contractWorkerBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ContractWorkerListResponse>() {
                    @Override
                    public void onNext(ContractWorkerListResponse response) {
                        // A null response, a non-zero code or missing data all end in
                        // showError(null), so no error object is passed in those cases.
                        if (response != null && response.getCode() == 0) {
                            ContractWorkerListResponse.DataBean data = response.getData();
                            if (data != null) {
                                // total is set before updatePageNumber runs, so getTotal already
                                // returns the new count during that call.
                                total = data.getTotal();
                                setData(data.getRecords());
                                if (activity instanceof ContractDetailActivity) {
                                    ((ContractDetailActivity)activity).updatePageNumber();
                                }
                                return;
                            }
                        }
                        showError(null);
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
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries REQUEST_CODE reloads the list and raises the change
        // count; other results only reach the super call.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                refresh();
                if (activity instanceof ContractDetailActivity) {
                    ((ContractDetailActivity) activity).increaseChangeCount();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels downloadTask, if one exists, before the fragment is destroyed.
        if (downloadTask != null) {
            downloadTask.cancel();
        }
        super.onDestroy();
    }

    /**
     * Returns total from the last successful load, or 0 if no load has succeeded yet.
     */
    public int getTotal() {
        return total;
    }
}
