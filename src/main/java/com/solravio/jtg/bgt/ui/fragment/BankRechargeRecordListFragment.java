/*
 * Shows a paged list of bank recharge records for one filter id, with an invoice status badge on
 * each row, and lets the user save an issued invoice image to the phone. lazyLoad fetches the
 * current page from ApiRequests and passes the records to setData or the failure to showError. The
 * row binder shows the download control only for issued invoices. Tapping that control goes
 * through saveImageWithPermission, then saveImageToAlbum, and ends in onImageSaved. The loading
 * indicator is shown before the save starts and dismissed when the save callback runs.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BankRechargeRecordResponse;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.helper.ImageSaveHelper;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.ListUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.List;

public class BankRechargeRecordListFragment extends BaseRecyclerViewFragment<BankRechargeRecordResponse> {

    private static final String TAG = "BankRechargeRecordListF";

    public static final int REQUEST_REFRESH = 1;

    /**
     * Passed to the list request as the filter. It is only set through newInstance.
     */
    private String filterId;

    /**
     * The filter id is stored in a field on the instance, and the arguments bundle stays empty.
     */
    public static BankRechargeRecordListFragment newInstance(String filterId) {
        Bundle args = new Bundle();
        BankRechargeRecordListFragment fragment = new BankRechargeRecordListFragment();
        fragment.filterId = filterId;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Uses the base class page and pageSize, so the same call serves both the first load and
        // later pages; the trailing null is the request's last argument.
        ApiRequests.getBankRechargeRecordList(page, pageSize, filterId, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<BankRechargeRecordResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<BankRechargeRecordResponse> response) {
                        // Only code 0 with non-null data reaches setData. A non-zero code, or code
                        // 0 with null data, falls through to the error path below.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<BankRechargeRecordResponse> data = response.getData();
                            if (data != null) {
                                setData(data.getRecords());
                                return;
                            }
                        }
                        // Calls this observer's own onError directly, so a server rejection is
                        // shown through showError with the server message, just like a network
                        // failure.
                        onError(new Exception(response.getMsg()));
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
        // The adapter reports clicks on child views registered with addOnClickListener in
        // convertItem2, which here are the badge and the download container.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BankRechargeRecordResponse item = getItem(position);
                // Only a download container click does anything. A click on the action badge fails
                // the first test and is ignored.
                if (view.getId() != R.id.action && view.getId() == R.id.download_container) {  // 下载发票
                    List<OssUploadBean> files = item.getFiles();
                    // When a record has no files the click does nothing. When it has several, only
                    // the first file's suffix URL is turned into a full image URL and saved.
                    if (ListUtil.isNotEmpty(files)) {
                        String url = OssImageUrl.getOriginalUrl(files.get(0).getSuffixUrl());
                        saveImageWithPermission(url);
                    }
                }
            }
        });
    }

    /**
     * Android 10 (API 29) and later saves straight away without a runtime permission. Older
     * versions first ask for WRITE_EXTERNAL_STORAGE and show a rationale text.
     */
    private void saveImageWithPermission(String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageToAlbum(url);
        } else {
            PermissionHelper.requestPermissions(getContext(),
                    new PermissionRequestHelper("为了帮助您实现保存图片到相册，需要授予文件写入权限"),
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A denial is only logged. No toast is shown and nothing is saved,
                            // whether or not the user chose never to be asked again.
                            Log.d(TAG, "onDenied() called with: permissions = [" + permissions + "], never = [" + never + "]");
                        }

                        @Override
                        public void onPermissionsGranted(List<String> permissions, boolean all) {
                            // Saves only when every requested permission was granted. Here only
                            // one is requested.
                            if (all) {
                                saveImageToAlbum(url);
                            }
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void saveImageToAlbum(String url) {
        // The loading indicator shown here is dismissed only in onImageSaved, so the save helper's
        // callback must run for the indicator to go away.
        showLoading();
        ImageSaveHelper.saveLocalFile(getContext(), url, "image/jpeg",
                this::onImageSaved);
    }

    private void onImageSaved(String path) {
        // The helper's callback passes the saved path. Any non-empty path counts as success, and a
        // null or empty path shows the failure toast.
        if (!TextUtils.isEmpty(path)) {
            showToast("已保存到手机");
        } else {
            showToast("保存失败");
        }
        dismissLoading();
    }

    @Override
    protected void convertItem2(BaseViewHolder holder, BankRechargeRecordResponse item) {
        super.convertItem2(holder, item);
        String actionStr;
        int textColor;
        int bgColor;
        boolean downloadInvoiceVisible = false;
        // Invoice status 1 gives a blue "pending" badge and status 3 gives a green "issued" badge.
        // Every other value, including 0 or 2, gives an orange "processing" badge.
        if (item.getInvoiceStatus() == 1) {
            actionStr = "待开票";
            textColor = Color.parseColor("#FF0091FF");
            bgColor = Color.parseColor("#1F0057FF");
        } else if (item.getInvoiceStatus() == 3) {
            actionStr = "已开票";
            textColor = Color.parseColor("#FF3ECF6E");
            bgColor = Color.parseColor("#FFC9F2E3");
            // Only the issued state turns on the download control. The other states leave it
            // false, so the container is hidden for them.
            downloadInvoiceVisible = true;
        } else {
            actionStr = "处理中";
            textColor = Color.parseColor("#FFFF9533");
            bgColor = Color.parseColor("#FFF9EAD7");
        }
        holder.setText(R.id.action, actionStr);
        // The badge is a ShapeTextView, so the text color and the solid background are set through
        // its builders and applied with the into calls.
        ShapeTextView tv = holder.getView(R.id.action);
        tv.getTextColorBuilder()
                .setTextColor(textColor)
                .intoTextColor();
        tv.getShapeDrawableBuilder()
                .setSolidColor(bgColor)
                .intoBackground();
        // Shows the amount as "¥" followed by the result of StringUtils.formatNumber. setGone with
        // false hides the download container, which takes it out of the layout.
        holder.setText(R.id.rmb, String.format("¥%s", StringUtils.formatNumber(item.getPayAmount())))
                .setText(R.id.title, item.getRechargeName())
                .setText(R.id.time, String.format("充值时间：%s", item.getCreateTime()))
                .setGone(R.id.download_container, downloadInvoiceVisible)
                .addOnClickListener(R.id.action)
                .addOnClickListener(R.id.download_container);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when a screen started with REQUEST_REFRESH comes back with RESULT_OK;
        // cancelled results leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_REFRESH) {
                refresh();
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_bank_recharge_record_layout;
    }
}
