/*
 * Pages through the workers of a project with their codes, filtered by name, code and phone, and
 * offers per-row actions. Each filter setter reloads the list at once. From the code's own
 * comments, status 1 means not yet issued and 3 means issuing failed; those rows can issue or
 * re-issue. A perfect value of 2 sends the user to WorkerPhoneCheckActivity to complete the
 * record, while other values show the code in a dialog that can copy it.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.calririo.BaseDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.YongCodeWorkerResponse;
import com.solravio.jtg.bgt.helper.ClipboardHelper;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WorkerPhoneCheckActivity;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.dialog.SendFailDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class YongCodeListFragment extends BaseRecyclerViewFragment<YongCodeWorkerResponse> {

    /**
     * Search filters passed as they are to the paged request.
     */
    private String workerCode;
    private String workerName;
    private String phone;

    private static void closeDialog(BaseDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void cancelDialog(BaseDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Project id and name are kept only in the arguments under "projectId" and "projectName" and
     * read back from there on each use, so instances must come from this method.
     */
    public static YongCodeListFragment newInstance(String projectJid, String projectName) {
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectJid);
        bundle.putString("projectName", projectName);
        YongCodeListFragment fragment = new YongCodeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each setter reloads the list immediately, so changing all three filters in a row sends three
     * requests.
     */
    public void setWorkerCode(String workerCode) {
        this.workerCode = workerCode;
        refresh();
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
        refresh();
    }

    public void setPhone(String phone) {
        this.phone = phone;
        refresh();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getYongCodeWorkerPage(page, pageSize, getArguments().getString("projectId"), workerName, workerCode, phone).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<YongCodeWorkerResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<YongCodeWorkerResponse> response) {
                        // The response code is not checked here; a null data block leaves the list
                        // as it was.
                        BaseListResponse.ListBean<YongCodeWorkerResponse> listBean = response.getData();
                        if (listBean != null) {
                            setData(listBean.getRecords());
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

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildItemClick(adapter, view, position));
    }

    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Status 3 opens the failure dialog showing the reason, with a resend option; status 1
            // issues directly; any other status does nothing.
            case R.id.send://下发
                YongCodeWorkerResponse item = getItem(position);
                if (item.getStatus() == 3) {//如果当前下发失败
                    new SendFailDialog.Builder(getContext())
                            .setReason(item.getFailReason())
                            .setViewClickListener(R.id.cancel, (dialog, v) -> cancelDialog(dialog, v))
                            .setViewClickListener(R.id.resend, (dialog, v) -> resendCode(item, dialog, v))
                            .show();
                } else {
                    if (item.getStatus() == 1) {//如果当前未下发
                        issueCode(item.getJid());
                    }
                }
                break;
            case R.id.info://查看甬建码 或 去完善
                // A perfect value of 2 opens the phone check screen with request code 153, passing
                // the row's phone and code; otherwise the code is shown in a dialog with a copy
                // button.
                if (getItem(position).getPerfect() == 2) {
                    WorkerPhoneCheckActivity.startFromFragment(this,
                            getArguments().getString("projectId"),
                            getArguments().getString("projectName"),
                            getItem(position).getWorkerPhone(),
                            getItem(position).getWorkerCode(),
                            153); // 启动验证界面进入
                } else {
                    new DoubleButtonDialogs.DoubleButtonBuilder(getContext())
                            .setTitle("甬建码")
                            .setContentText(getItem(position).getWorkerCode())
                            .setCancelText("关闭")
                            .setViewClickListener(R.id.tv_cancel, (dialog, v) -> closeDialog(dialog, v))
                            .setEnsureText("复制")
                            .setViewClickListener(R.id.tv_ensure, (dialog, v) -> copyWorkerCode(position, dialog, v))
                            .show();
                }
                break;
        }
    }

    private void copyWorkerCode(int position, BaseDialog dialog, View v) {
        // Copies the row's worker code under the clipboard label "orderCode"; the dialog stays
        // open after copying.
        ClipboardHelper.copy(activity, "orderCode", getItem(position).getWorkerCode());
        showToast("复制成功");
    }

    /**
     * Issues one worker's code by jid and reports success or the server's message in a toast; the
     * row is not reloaded afterwards.
     */
    private void issueCode(String id) {// 下发
        showLoading();
        ApiRequests.uploadYongjianCode(id).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            showToast("下发成功");
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    private void resendCode(YongCodeWorkerResponse item, BaseDialog dialog, View v) {
        // Closes the failure dialog before the issue request starts, so its loading indicator is
        // not hidden behind the dialog.
        dialog.dismiss();
        issueCode(item.getJid());
    }

    /**
     * Binds a worker row. The avatar falls back to the default head image while loading and on
     * error. The send button reads "下发" for status 1 and "重新下发" otherwise, and setGone keeps it
     * visible only for status 1 or 3. Both buttons are registered so their taps reach
     * onChildItemClick.
     */
    @Override
    protected void convert(BaseViewHolder helper, YongCodeWorkerResponse item) {
        super.convert(helper, item);
        Context context = helper.itemView.getContext();
        Glide.with(context)
                .asBitmap()
                .load(OssImageUrl.getOriginalUrl(item.getPhotoUrl()))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.head_pic)
                        .error(R.mipmap.head_pic))
                .into(((ImageView) helper.getView(R.id.head)));
        helper.setText(R.id.name, item.getWorkerName())
                .setText(R.id.team, item.getTeamName())
                .setText(R.id.send, item.getStatus() == 1 ? "下发" : "重新下发")
                .setGone(R.id.send, item.getStatus() == 1 || item.getStatus() == 3) // 未下发或下发失败时显示
                .setText(R.id.info, item.getPerfect() == 2 ? "去完善" : "查看甬建码")
                .addOnClickListener(R.id.send)
                .addOnClickListener(R.id.info);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_yong_code_list_layout;
    }
}
