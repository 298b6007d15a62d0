/*
 * Lists a project's contract templates page by page, optionally filtered by templateName. Each
 * card shows how many people have signed, how many have not, and how many it was sent to, with the
 * counts highlighted. Tapping a card opens a preview. Tapping a count opens a detail list, and
 * choose_worker opens worker selection. When the count or worker screens return, clickedPosition
 * says which row to patch locally. A preview result, or a change of filter through
 * setTemplateName, reloads the whole list instead.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.ContractListBean;
import com.solravio.jtg.bgt.entity.ContractListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ContractDetailActivity;
import com.solravio.jtg.bgt.ui.activity.ContractPreviewActivity;
import com.solravio.jtg.bgt.ui.activity.ContractWorkerActivity;
import com.solravio.jtg.bgt.utils.ColorSpanUtils;
import com.solravio.jtg.bgt.utils.DateUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 合同管理
 *
 */
public class ContractListFragment extends BaseRecyclerViewFragment<ContractListResponse.DataBean.RecordsBean> {
    private static final String TAG = "ContractManagerFragment";

    private String projectJid;
    private String projectName;

    /**
     * This stays null until setTemplateName is called, and it is sent unchanged as the filter in
     * every list request.
     */
    private String templateName;

    /**
     * Each request code is handled differently in onActivityResult: sign results move counts, send
     * results add counts, and refresh results reload the list.
     */
    private static final int REQUEST_SIGN = 0;
    private static final int REQUEST_SEND_WORKER = 1;
    private static final int REQUEST_REFRESH = 2;

    /**
     * Set in onChildClick and read back in onActivityResult to find the row whose counts should
     * change. It is not set by card clicks.
     */
    private int clickedPosition;

    public static ContractListFragment newInstance(String projectJid, String projectName) {
        ContractListFragment fragment = new ContractListFragment();
        fragment.projectJid = projectJid;
        fragment.projectName = projectName;
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_contract_manager;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // A new request is built on every load, so it always carries the current page and the
        // latest filter.
        ContractListBean req = new ContractListBean();
        req.setCurrent(page);
        req.setSize(pageSize);
        req.setProjectJid(projectJid);
        req.setTemplateName(templateName);

        ApiRequests.listContracts(req)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ContractListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ContractListResponse contractListResponse) {
                        // The response is accepted only when it is non-null, its code is 0 and it
                        // has data. Any other response falls through to showError(null), which
                        // gives no message.
                        if (contractListResponse != null && contractListResponse.getCode() == 0) {
                            ContractListResponse.DataBean data = contractListResponse.getData();
                            if (data != null) {
                                setData(data.getRecords());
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
                        // Loading is closed only on completion. onError does not reach this line.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener(((adapter, view, position) -> onChildClick(adapter, view, position)));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // sourceType 2 maps to preview type 0 and sourceType 1 maps to preview type 3. Any other
        // value keeps -1, and then the click does nothing.
        int type = -1;
        ContractListResponse.DataBean.RecordsBean item = getItem(position);
        if(item.getSourceType() == 2) {
            type = 0;
        } else if(item.getSourceType() == 1) {
            type = 3;
        }
        if(type >= 0) {
            // If the project side has already signed, an empty manager name and flag 0 are passed.
            // Otherwise the project manager and flag 1 are passed. The preview returns under
            // REQUEST_REFRESH.
            ContractPreviewActivity.startForResult(this, type, getItem(position).getTemplateName() + "预览", getItem(position).getContractTemplateJid(),
                    getItem(position).getJid(), "", projectName, projectJid, getItem(position).isHasProjectSign() ? "" : getItem(position).getProjectManager(),
                    getItem(position).isHasProjectSign() ? 0 : 1, REQUEST_REFRESH);
        }
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        ContractListResponse.DataBean.RecordsBean item = getItem(position);
        clickedPosition = position;
        switch(view.getId()) {
            // The signed and unsigned counts open the same detail screen, telling them apart only
            // by 1 or 2. Both return under REQUEST_SIGN.
            case R.id.signed:
                // 已签署
                ContractDetailActivity.start(this, item.getTemplateName(), projectName, projectJid, item.getContractTemplateJid(), 1, REQUEST_SIGN);
                break;
            case R.id.unsigned:
                // 未签署
                ContractDetailActivity.start(this, item.getTemplateName(), projectName, projectJid, item.getContractTemplateJid(), 2, REQUEST_SIGN);
                break;
            case R.id.choose_worker:
                // 选择工人
                ContractWorkerActivity.start(this, item.getContractTemplateJid(), projectName, projectJid, REQUEST_SEND_WORKER);
                break;
            default:
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractListResponse.DataBean.RecordsBean item) {
        super.convert(helper, item);

        // The highlight runs from the start of the count to the end of the text. For 5 signers the
        // text is "已签署：5人", indexOf finds "5人" at index 4, and characters 4 to 6 are coloured.
        String signedCount = item.getIsSignatureNum() + "人";
        String signedText = "已签署：" + signedCount;
        SpannableString signedSpans = ColorSpanUtils.highlight(signedText, ContextCompat.getColor(activity, R.color.theme_color),
                signedText.indexOf(signedCount), signedText.length());
        String unsignedCount = item.getNoSignatureNum() + "人";
        String unsignedText = "未签署：" + unsignedCount;
        SpannableString unsignedSpans = ColorSpanUtils.highlight(unsignedText, ContextCompat.getColor(activity, R.color.F66D61),
                unsignedText.indexOf(unsignedCount), unsignedText.length());
        // A negative send count is shown as 0, for example -1 becomes "发给工人：0人".
        int sendNumber = Math.max(item.getSendWorkerNum(), 0);
        String receivedCount = sendNumber + "人";
        String receivedText = "发给工人：" + receivedCount;
        SpannableString receivedSpans = ColorSpanUtils.highlight(receivedText, ContextCompat.getColor(activity, R.color.FF3333),
                receivedText.indexOf(receivedCount), receivedText.length());
        // The three count views are registered for child clicks here so that onChildClick receives
        // them. The manager_signed view's visibility follows hasProjectSign.
        helper.setText(R.id.name, item.getTemplateName())
                .setText(R.id.time, "模板生成时间：" + DateUtil.convertDateTimeFormat(item.getCreateDate(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.signed, signedSpans)
                .setText(R.id.unsigned, unsignedSpans)
                .setText(R.id.received, receivedSpans)
                .setGone(R.id.manager_signed, item.isHasProjectSign())
                .addOnClickListener(R.id.signed)
                .addOnClickListener(R.id.unsigned)
                .addOnClickListener(R.id.choose_worker);

        // dataType 1 is labelled custom and 2 system preset. Any other value leaves the label
        // null, and the tag's visibility then follows whether the label is empty.
        String type = null;
        switch (item.getDataType()) {
            case 1:
                type = "自定义";
                break;
            case 2:
                type = "系统预制";
                break;
        }
        helper.setText(R.id.type, type);
        helper.setGone(R.id.type, !TextUtils.isEmpty(type));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == REQUEST_SIGN) {
                if(null != data) {
                    // The "number" extra moves people from unsigned to signed, and a missing extra
                    // means 0. For example, 3 signed and 5 unsigned with number 2 become 5 and 3.
                    getItem(clickedPosition).setIsSignatureNum(getItem(clickedPosition).getIsSignatureNum() + data.getIntExtra("number", 0));
                    getItem(clickedPosition).setNoSignatureNum(getItem(clickedPosition).getNoSignatureNum() - data.getIntExtra("number", 0));
                    adapter.notifyItemChanged(clickedPosition);
                }
            }
            else if(requestCode == REQUEST_SEND_WORKER) {
                if(null != data) {
                    // Sending to more workers raises both the sent count and the unsigned count.
                    // For example, sent 4 and unsigned 1 with number 3 become 7 and 4.
                    getItem(clickedPosition).setSendWorkerNum(getItem(clickedPosition).getSendWorkerNum() + data.getIntExtra("number", 0));
                    getItem(clickedPosition).setNoSignatureNum(getItem(clickedPosition).getNoSignatureNum() + data.getIntExtra("number", 0));
                    adapter.notifyItemChanged(clickedPosition);
                }
            }
            else if(requestCode == REQUEST_REFRESH) {
                // A preview may change fields that are not patched locally, so the list is
                // reloaded from the server.
                refresh();
            }
        }
    }

    /**
     * Setting the filter reloads the list straight away, so the filter takes effect without any
     * further call.
     */
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
        refresh();
    }
}
