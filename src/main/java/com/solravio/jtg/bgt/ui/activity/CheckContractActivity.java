/*
 * Shows a worker's contracts for one project as a list and opens the matching viewer on tap.
 * initData requests getWorkerContractList with the project_id and worker_id extras and passes the
 * data to onDataLoaded. Each row shows the name plus either an upload time or a signature time,
 * depending on its type. A tap on type 1 opens PaperContractActivity, and a tap on type 2 opens
 * ContractPreviewActivity with a model type derived from the item's sourceType.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewActivity;
import com.solravio.jtg.bgt.entity.CheckWorkerContractListResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CheckContractActivity extends BaseRecyclerViewActivity<CheckWorkerContractListResponse.DataBean> {

    private String workerId;

    /**
     * The extra keys worker_id, name and project_id are read again in initViews, in the click
     * handler and in initData. The name extra is also used to build preview titles.
     */
    public static void start(Context context, String workerId, String name, String projectId) {
        Intent intent = new Intent(context, CheckContractActivity.class);
        intent.putExtra("worker_id", workerId);
        intent.putExtra("name", name);
        intent.putExtra("project_id", projectId);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "查看合同";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_check_contract;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, CheckWorkerContractListResponse.DataBean item) {
        super.convertItem(helper, item);
        helper.setText(R.id.name, item.getName());
        // Type 1 hides the state label and shows the upload time. Type 2 shows the label with its
        // fixed text and the signature time. Any other type sets only the name.
        switch (item.getType()) {
            case 1:
                helper.setGone(R.id.state, false)
                        .setText(R.id.time, "上传时间：" + item.getUploadTime());
                break;

            case 2:
                helper.setText(R.id.state, "线上签署")
                        .setGone(R.id.state, true)
                        .setText(R.id.time, "签署时间：" + item.getSignatureTime());
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        workerId = getIntent().getStringExtra("worker_id");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (getItem(position).getType()) {
                    case 1:
                        // This passes the item's own worker jid, not the workerId extra, together
                        // with the name and project id extras.
                        PaperContractActivity.start(activity, getItem(position).getWorkerJid(), getIntent().getStringExtra("name"), getIntent().getStringExtra("project_id"));
                        break;

                    case 2:
                        CheckWorkerContractListResponse.DataBean currentItem = getItem(position);
                        // Maps sourceType to the preview's model type: 2 gives 2 and 1 gives 4.
                        // Any other value keeps -1, so the check below skips opening a preview and
                        // the tap does nothing.
                        int modelType = -1;
                        if (currentItem.getSourceType() == 2) {
                            modelType = 2;
                        } else if (currentItem.getSourceType() == 1) {
                            modelType = 4;
                        }
                        if (modelType > 0) {
                            // The title is the name extra followed by a fixed suffix. The item's
                            // signature jid, the workerId extra and the project id are passed
                            // through, with an empty string as the last argument.
                            ContractPreviewActivity.start(activity, modelType, getIntent().getStringExtra("name") + "已签署", getItem(position).getCntractSignatureJid(), workerId, getIntent().getStringExtra("project_id"), "");
                        }

                        break;
                }
            }


        });
    }

    @Override
    protected void initData() {
        super.initData();
        ApiRequests.getWorkerContractList(getIntent().getStringExtra("project_id"), workerId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CheckWorkerContractListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(CheckWorkerContractListResponse response) {
                        // A null response goes to showError with null. A non-zero code only shows
                        // the server message, and the list stays unloaded.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                onDataLoaded(response.getData());
                            } else {
                                showToast(response.getMsg());
                            }
                        } else {
                            showError(null);
                        }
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
}
