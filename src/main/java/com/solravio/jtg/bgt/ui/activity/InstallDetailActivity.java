/*
 * Shows the detail of one installation record. The launch intent carries a status code and a
 * record id. initViews reads the status, sets the title and chooses which of the device,
 * construction and audit sections are visible. initData then fetches the record with that id and
 * status, and its response handler fills the text fields. The same handler rebuilds the device,
 * construction and audit sections by inflating child layouts into their content containers, and
 * sends photo taps to PreviewImageActivity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DeliveryStatus;
import com.solravio.calendar.constant.InstallStatus;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.InstallDetailResponse;
import com.solravio.jtg.bgt.entity.InstallDetailResponse.DeviceRecordVosBean;
import com.solravio.jtg.bgt.entity.InstallDetailResponse.DeviceStockVos;
import com.solravio.jtg.bgt.entity.PurchaseAuditResponse;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 到货安装模块详情
 */
public class InstallDetailActivity extends BaseActivity {

    private ImageView backButton;

    private TextView titleText;

    private TextView projectText;

    private TextView installText;

    private TextView goodsListText;

    private TextView salesmanText;

    private TextView purchaseRequestNumberText;

    private TextView nodeText;

    private TextView contactorNameText;

    private TextView contactorPhoneText;

    private TextView timeText;

    private TextView oaProjectText;

    private TextView installationTechnicianText;

    private TextView installationTechnicianPhoneText;

    private TextView dispatchTimeText;

    private TextView installationDeadlineText;

    private TextView installationCompletionTimeText;

    private ViewGroup deviceContainer;

    private LinearLayout deviceContent;

    private ViewGroup constructionContainer;

    private LinearLayout constructionContent;

    private ViewGroup auditContainer;

    private LinearLayout auditContent;

    /**
     * Screen mode taken from the "status" extra in initViews. It decides the title and visible
     * sections there, goes out with the detail request, and later gates the completion time row.
     */
    int status;

    private EvaluateAdapter evaluateAdapter;

    /**
     * Binds no item data: convert is empty, so each row shows item_evaluate_layout exactly as
     * inflated.
     */
    private class EvaluateAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
        public EvaluateAdapter() {
            super(R.layout.item_evaluate_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Object item) {
        }
    }

    /**
     * Puts the two extras that initViews ("status") and initData ("dataId") read back. Callers
     * pass the status codes handled by the switch in initViews, for example 3 for the title and
     * section set used by case 3.
     */
    public static void start(Context context, int status, String dataId) {
        Intent intent = new Intent(context, InstallDetailActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("dataId", dataId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The loading indicator shown here is dismissed in onComplete of the same subscription.
        showLoading();
        // The record id comes from the launch intent and the status from the field set in
        // initViews. The response is handled by the anonymous Observer below.
        ApiRequests.getInstallDetail(getIntent().getStringExtra("dataId"), status)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<InstallDetailResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription through the base class's addDisposable2, so
                        // the base class can hold on to it.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<InstallDetailResponse> response) {
                        InstallDetailResponse data = response.getData();
                        // Views are filled only when the response code is 0 and data is present.
                        // Any other response leaves every view as it was.
                        if (response.getCode() == 0 && data != null) {
                            projectText.setText(data.getProjectName());
                            // hasInstall is converted to its decimal text before the InstallStatus
                            // lookup. A value of 1 is looked up as "1".
                            installText.setText(InstallStatus.getDescByValue(String.valueOf(data.getHasInstall())));
                            goodsListText.setText(data.getPurchaseDevice());
                            salesmanText.setText(data.getSalesmanName());
                            purchaseRequestNumberText.setText(data.getPurchaseNumber());
                            // The numeric flowStatus is mapped to display text by DeliveryStatus.
                            // The same flowStatus is tested again at the next step to decide on
                            // the completion time.
                            String description = DeliveryStatus.getDescriptionByStatus(data.getFlowStatus());
                            nodeText.setText(description);
                            contactorNameText.setText(data.getLinkManName());
                            contactorPhoneText.setText(data.getLinkManPhone());
                            timeText.setText(data.getExpectedDate());
                            oaProjectText.setText(data.getOaProjectName());
                            installationTechnicianText.setText(data.getInstallWorkerName());
                            installationTechnicianPhoneText.setText(data.getInstallWorkerPhone());
                            dispatchTimeText.setText(data.getSendOrderTime());
                            installationDeadlineText.setText(data.getInstallEndDate());
                            // The completion time shows only for screen status 3 or 4 combined
                            // with flowStatus 5 or 6. Screen status 4 with flowStatus 6 shows it;
                            // screen status 2 with flowStatus 5 hides it.
                            final boolean showInstallTime = (status == 3 || status == 4) && (data.getFlowStatus() == 5 || data.getFlowStatus() == 6);
                            // R.id.textView106 is toggled together with the completion time view
                            // so that both appear or disappear as a pair.
                            findViewById(R.id.textView106).setVisibility(showInstallTime ? View.VISIBLE : View.GONE);
                            findViewById(R.id.installation_completion_time).setVisibility(showInstallTime ? View.VISIBLE : View.GONE);
                            ((TextView)findViewById(R.id.installation_completion_time)).setText(data.getInstallTime());
                            // Clearing first keeps a second response from appending a duplicate
                            // set of device cards.
                            deviceContent.removeAllViews();
                            List<DeviceRecordVosBean> deviceRecordVos = data.getDeviceRecordVos();
                            LayoutInflater inflater = LayoutInflater.from(InstallDetailActivity.this);
                            if (ListUtil.isNotEmpty(deviceRecordVos)) {
                                // One params object is shared by every device card, giving each a
                                // 20-pixel bottom margin.
                                LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                );
                                containerLayoutParams.setMargins(0, 0, 0, 20);
                                for (DeviceRecordVosBean deviceRecordVo : deviceRecordVos) {
                                    // Stays 0 when the record has no stock list, so the count view
                                    // then shows "0".
                                    int deviceCount = 0;
                                    // Inflated without a parent, so the layout params are set
                                    // explicitly on the next line before the card is added to
                                    // deviceContent.
                                    View view = inflater.inflate(R.layout.child_device_info_layout, null, false);
                                    view.setLayoutParams(containerLayoutParams);
                                    // This local shadows the deviceContainer field. It is the
                                    // per-card list inside the inflated card, not the screen-level
                                    // device section.
                                    ViewGroup deviceContainer = view.findViewById(R.id.device_list_container);
                                    List<DeviceStockVos> deviceStockVos = deviceRecordVo.getDeviceStockVos();
                                    if (ListUtil.isNotEmpty(deviceStockVos)) {
                                        deviceCount = deviceStockVos.size();
                                        for (DeviceStockVos deviceStockVo : deviceStockVos) {
                                            // Passing the per-card container as parent lets the
                                            // row get its layout params. attachToRoot is false
                                            // because the row is added explicitly after its texts
                                            // are set.
                                            View deviceView = inflater.inflate(R.layout.single_device_info_layout, deviceContainer, false);
                                            ((TextView)deviceView.findViewById(R.id.device_name)).setText(deviceStockVo.getDeviceName());
                                            ((TextView)deviceView.findViewById(R.id.brand)).setText(deviceStockVo.getBrandName());
                                            ((TextView)deviceView.findViewById(R.id.serial_number)).setText(deviceStockVo.getDeviceKey());
                                            deviceContainer.addView(deviceView);
                                        }
                                    }
                                    ((TextView)view.findViewById(R.id.count)).setText(String.valueOf(deviceCount));
                                    // Photo URLs are set only when the list is non-empty. Each
                                    // stored URL is passed through OssImageUrl.getOriginalUrl
                                    // before display.
                                    List<String> photoUrlList = deviceRecordVo.getDeviceUrls();
                                    BGANinePhotoLayout photoLayout = view.findViewById(R.id.nine_photo);
                                    if (ListUtil.isNotEmpty(photoUrlList)) {
                                        ArrayList<String> photoList = new ArrayList<>();
                                        for (String item : photoUrlList) {
                                            photoList.add(OssImageUrl.getOriginalUrl(item));
                                        }
                                        photoLayout.setData(photoList);
                                    }
                                    // The delegate is attached even when no photos were set. A tap
                                    // previews this card's own grid data from the tapped position.
                                    photoLayout.setDelegate((photoLayout1, view1, position, model, models) -> previewDevicePhotos(photoLayout1, view1, position, model, models));
                                    ((TextView)view.findViewById(R.id.install_desc)).setText(deviceRecordVo.getInstallExplain());
                                    deviceContent.addView(view);
                                }
                            }
                            // The construction section always receives exactly one child layout,
                            // whose photo grid is filled only when construction order URLs exist.
                            constructionContent.removeAllViews();
                            List<String> constructionOrderUrls = data.getConstructionOrderUrls();
                            View layout = LayoutInflater.from(InstallDetailActivity.this).inflate(R.layout.child_construction_info_layout, null, false);
                            BGANinePhotoLayout constructionPhotoLayout = layout.findViewById(R.id.nine_photo);
                            // A tap previews the construction grid's own list, separate from the
                            // device grids.
                            constructionPhotoLayout.setDelegate((photoLayout, view, position, model, models) -> previewConstructionPhotos(photoLayout, view, position, model, models));
                            if (ListUtil.isNotEmpty(constructionOrderUrls)) {
                                ArrayList<String> photoList = new ArrayList<>();
                                for (String item : constructionOrderUrls) {
                                    photoList.add(OssImageUrl.getOriginalUrl(item));
                                }
                                constructionPhotoLayout.setData(photoList);
                            }
                            constructionContent.addView(layout);
                            // Rebuilds the audit trail as one inflated row per audit entry, in
                            // list order.
                            auditContent.removeAllViews();
                            List<PurchaseAuditResponse> auditResponses = data.getAudits();
                            if (ListUtil.isNotEmpty(auditResponses)) {
                                // Holds the divider of the row added in the previous iteration, so
                                // that the next iteration can reveal it.
                                View previousReadLine = null;
                                for (int index = 0; index < auditResponses.size(); ++index) {
                                    PurchaseAuditResponse audit = auditResponses.get(index);
                                    View auditView = LayoutInflater.from(InstallDetailActivity.this).inflate(R.layout.child_purchase_audit_layout, null);
                                    // Defaults for a row: description shown, time hidden, cart
                                    // icon, the FF3333 colour resource, and the creator's name as
                                    // description. The branches below override them.
                                    boolean hasDesc = true;
                                    boolean hasTime = false;
                                    // This local shadows the screen-level status field. Inside the
                                    // loop it is the audit entry's own status.
                                    int status = audit.getStatus();
                                    int iconResId = R.mipmap.cart_icon;
                                    int color = ContextCompat.getColor(InstallDetailActivity.this, R.color.FF3333);
                                    String desc = audit.getCreateName();
                                    String time = null;
                                    // Audit status 0 sets a fixed state text and hides the
                                    // description. Status 1 uses the customer icon and shows the
                                    // time. Status 2 uses the finish icon and hides the
                                    // description. Status 3 uses the refuse icon and shows
                                    // getReason instead of the creator. Status 4 shows the time.
                                    // For example, status 3 with reason text R shows the refuse
                                    // icon and R, with the time hidden.
                                    if (status == 0) {
                                        color = Color.parseColor("#FF0091FF");
                                        time = "待采购确认";
                                        hasDesc = false;
                                    } else if (status == 1) {
                                        iconResId = R.mipmap.customer_icon;
                                        hasTime = true;
                                    } else if (status == 2) {
                                        iconResId = R.mipmap.finish_icon;
                                        color = Color.parseColor("#FF3ECF6E");
                                        hasDesc = false;
                                    } else if (status == 3) {
                                        iconResId = R.mipmap.refuse_audit_icon;
                                        color = Color.parseColor("#FFFF3B30");
                                        desc = audit.getReason();
                                    } else if (status == 4) {
                                        color = Color.parseColor("#FF0091FF");
                                        hasTime = true;
                                    } else {
                                        // Resource id 0 leaves the icon empty for any status
                                        // outside 0 to 4.
                                        iconResId = 0;
                                        hasDesc = false;
                                    }
                                    ((ImageView)auditView.findViewById(R.id.icon)).setImageResource(iconResId);
                                    ((TextView)auditView.findViewById(R.id.status)).setText(audit.getFlowName());
                                    ((TextView)auditView.findViewById(R.id.status)).setTextColor(color);
                                    ((TextView)auditView.findViewById(R.id.desc)).setText(desc);
                                    // The texts are set whatever the flags say; only their
                                    // visibility depends on hasDesc and hasTime.
                                    auditView.findViewById(R.id.desc).setVisibility(hasDesc ? View.VISIBLE : View.GONE);
                                    ((TextView)auditView.findViewById(R.id.time)).setText(audit.getCreateTime());
                                    auditView.findViewById(R.id.time).setVisibility(hasTime ? View.VISIBLE : View.GONE);
                                    ((TextView)auditView.findViewById(R.id.state)).setText(time);
                                    // The divider of the previous entry is only shown once another entry follows it
                                    if (index != 0 && previousReadLine != null) {
                                        previousReadLine.setVisibility(View.VISIBLE);
                                    }
                                    // After the loop the last row's divider is never revealed.
                                    // With three entries, the dividers of the first two become
                                    // visible.
                                    previousReadLine = auditView.findViewById(R.id.line);
                                    auditContent.addView(auditView);
                                }
                            }
                        }
                    }

                    // Opens PreviewImageActivity with every URL held by the tapped grid and the
                    // tapped index, so the viewer can page through the whole grid.
                    private void previewConstructionPhotos(BGANinePhotoLayout photoLayout, View view, int position, String model, List<String> models) {
                        PreviewImageActivity.start(InstallDetailActivity.this.activity, photoLayout.getData(), position);
                    }

                    // Same as the construction preview, but fed from the device card whose grid
                    // was tapped.
                    private void previewDevicePhotos(BGANinePhotoLayout photoLayout, View view, int position, String model, List<String> models) {
                        PreviewImageActivity.start(InstallDetailActivity.this.activity, photoLayout.getData(), position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Prints the stack trace, then passes the error to the base class's
                        // showError.
                        e.printStackTrace();
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Hides the indicator shown before the request in initData.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Defaults to 1 when the extra is absent. initData sends this field with the request, so
        // it must be set before that request is built.
        status = getIntent().getIntExtra("status", 1);
        backButton = findViewById(R.id.back);
        // The back arrow simply finishes this screen.
        backButton.setOnClickListener(v-> onBackClicked(v));
        titleText = findViewById(R.id.title);
        projectText = findViewById(R.id.project);
        installText = findViewById(R.id.install);
        goodsListText = findViewById(R.id.goods_list);
        salesmanText = findViewById(R.id.salesman);
        purchaseRequestNumberText = findViewById(R.id.purchase_request_number);
        nodeText = findViewById(R.id.node);
        contactorNameText = findViewById(R.id.contactor_name);
        contactorPhoneText = findViewById(R.id.contactor_phone);
        timeText = findViewById(R.id.time);
        oaProjectText = findViewById(R.id.oa_project);
        installationTechnicianText = findViewById(R.id.installation_technician);
        installationTechnicianPhoneText = findViewById(R.id.installation_technician_phone);
        dispatchTimeText = findViewById(R.id.dispatch_time);
        installationDeadlineText = findViewById(R.id.installation_deadline);
        installationCompletionTimeText = findViewById(R.id.installation_completion_time);
        deviceContainer = findViewById(R.id.device_container);
        deviceContent = findViewById(R.id.device_content);
        constructionContainer = findViewById(R.id.construction_container);
        constructionContent = findViewById(R.id.construction_content);
        auditContainer = findViewById(R.id.audit_container);
        auditContent = findViewById(R.id.audit_content);
        String title = null;
        // Status 1 hides all three sections. Status 2 shows device and construction only. Statuses
        // 3 and 4 show all three. Status 5 sets only the title and leaves the sections as the
        // layout defines them. Any other value leaves title null, so the title text is set to
        // null.
        switch (status) {
            case 1:
                deviceContainer.setVisibility(View.GONE);
                constructionContainer.setVisibility(View.GONE);
                auditContainer.setVisibility(View.GONE);
                title = "待安装";
                break;
            case 2:
                deviceContainer.setVisibility(View.VISIBLE);
                constructionContainer.setVisibility(View.VISIBLE);
                auditContainer.setVisibility(View.GONE);
                title = "审核中";
                break;
            case 3:
                deviceContainer.setVisibility(View.VISIBLE);
                constructionContainer.setVisibility(View.VISIBLE);
                auditContainer.setVisibility(View.VISIBLE);
                title = "已同意";
                break;
            case 4:
                deviceContainer.setVisibility(View.VISIBLE);
                constructionContainer.setVisibility(View.VISIBLE);
                auditContainer.setVisibility(View.VISIBLE);
                title = "已拒绝";
                break;
            case 5:
                title = "查看评价";
                break;
        }
        titleText.setText(title);
    }

    /**
     * Receives the clicked view from the back listener but only finishes the activity.
     */
    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_install_detail;
    }

}
