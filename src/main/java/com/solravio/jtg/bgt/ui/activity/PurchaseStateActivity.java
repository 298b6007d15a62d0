/*
 * Shows the details of one purchase request whose id arrives as the "dataId" intent extra.
 * initViews reads that id and looks up every view, and initData starts loadDetail only when the id
 * is non-empty. loadDetail fetches the detail through ApiRequests, shows a loading indicator until
 * the stream completes, and on a successful response fills the text fields. It then rebuilds two
 * lists of inflated rows: logistics entries and audit steps. Each list has a container that is
 * hidden when its list is empty. Audit rows are linked so that each row's connector line is shown
 * once a later row follows it.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.InstallStatus;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.PurchaseAuditResponse;
import com.solravio.jtg.bgt.entity.PurchaseDetailResponse;
import com.solravio.jtg.bgt.entity.PurchaseMaterialResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 采购申请详情
 */
public class PurchaseStateActivity extends BaseActivity {

    /**
     * Id of the purchase request to show; when it is null or empty, no request is sent and the
     * views keep their layout defaults.
     */
    String dataId;

    /**
     * Plain text fields filled from the detail response in onNext; they are not cleared when a
     * request fails or returns a non-zero code.
     */
    private TextView projectName;
    private TextView installState;
    private TextView goodsList;
    private TextView expectedDate;
    private TextView oaProjectName;
    private TextView materialImport;
    private TextView applyImport;
    private TextView urgent;
    private TextView signFor;
    private TextView linkManName;
    private TextView linkManPhone;
    private TextView district;
    private TextView address;
    private TextView remark;

    /**
     * Each container wraps a content layout; the container is hidden unless its list has items,
     * and the content layout receives one inflated row per item.
     */
    private ShapeLinearLayout auditContainer;
    private ShapeLinearLayout logisticsContainer;
    private LinearLayout auditContent;
    private LinearLayout logisticsContent;

    /**
     * Stores the id under "dataId", the same key initViews reads back, so the two strings must
     * stay in step.
     */
    public static void start(Activity activity, String dataId) {
        Intent intent = new Intent(activity, PurchaseStateActivity.class);
        intent.putExtra("dataId", dataId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_state;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Read here so initData can use it when it runs.
        dataId = getIntent().getStringExtra("dataId");

        // The back button calls onBackClick, which only finishes the activity.
        findViewById(R.id.back).setOnClickListener(v -> onBackClick(v));
        ((TextView) findViewById(R.id.title)).setText("采购申请详情");

        projectName = findViewById(R.id.project);
        installState = findViewById(R.id.install);
        goodsList = findViewById(R.id.goods_list);
        expectedDate = findViewById(R.id.time);
        oaProjectName = findViewById(R.id.oa_project);
        materialImport = findViewById(R.id.material_import);
        applyImport = findViewById(R.id.apply_import);
        urgent = findViewById(R.id.tv_urgent);
        signFor = findViewById(R.id.tv_sign);
        linkManName = findViewById(R.id.name);
        linkManPhone = findViewById(R.id.phone);
        district = findViewById(R.id.district);
        address = findViewById(R.id.address);
        remark = findViewById(R.id.remark);

        logisticsContainer = findViewById(R.id.logistics_container);
        logisticsContent = findViewById(R.id.logistics_content);
        auditContainer = findViewById(R.id.audit_container);
        auditContent = findViewById(R.id.audit_content);
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(dataId)) {
            loadDetail(dataId);
        }
    }

    private void loadDetail(String id) {
        // The indicator is dismissed in onComplete; onError only calls showError.
        showLoading();
        ApiRequests.getPurchaseDetail(id).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse<PurchaseDetailResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the base class through addDisposable2.
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse<PurchaseDetailResponse> response) {
                PurchaseDetailResponse result = response.getData();
                // Only code 0 with non-null data updates the screen; any other response is ignored
                // silently and shows no message.
                if (response.getCode() == 0 && result != null) {
                    projectName.setText(result.getProjectName());
                    // hasInstall is turned into a string first because InstallStatus looks up its
                    // description by a string value.
                    installState.setText(InstallStatus.getDescByValue(String.valueOf(result.getHasInstall())));
                    goodsList.setText(result.getPurchaseDevice());
                    expectedDate.setText(result.getExpectedDate());
                    oaProjectName.setText(result.getOaProjectName());
                    // These flags count as true only when they equal 1; 0 or any other value shows
                    // 否 (no).
                    materialImport.setText(result.getHasMaterialExport() == 1 ? "是" : "否");
                    applyImport.setText(result.getHasPurchaseApply() == 1 ? "是" : "否");
                    urgent.setText(result.getHasUrgent() == 1 ? "加急" : "不加急");
                    signFor.setText(result.getHasSignFor() == 1 ? "是" : "否");
                    linkManName.setText(result.getLinkManName());
                    linkManPhone.setText(result.getLinkManPhone());
                    district.setText(result.getAreaCodeStr());
                    address.setText(result.getAddressDetail());
                    remark.setText(result.getRemark());

                    List<PurchaseMaterialResponse> logisticsList = result.getMaterialInfoVos();
                    // Old rows are removed and the container is hidden before rebuilding, so a
                    // second load does not duplicate rows and an empty list leaves the section
                    // hidden.
                    logisticsContent.removeAllViews();
                    logisticsContainer.setVisibility(View.GONE);
                    if (ListUtil.isNotEmpty(logisticsList)) {
                        logisticsContainer.setVisibility(View.VISIBLE);
                        for (int i = 0; i < logisticsList.size(); i++) {
                            PurchaseMaterialResponse vo = logisticsList.get(i);
                            // Inflating with a null parent drops the layout parameters of the
                            // row's XML root, so the first row gets the defaults from addView.
                            View childView = LayoutInflater.from(PurchaseStateActivity.this)
                                    .inflate(R.layout.child_logistics_0_layout, null);
                            ((TextView) childView.findViewById(R.id.device_name)).setText(vo.getDeviceName());
                            ((TextView) childView.findViewById(R.id.state)).setText(vo.getHasDeliver() == 1 ? "是" : "否");
                            ((TextView) childView.findViewById(R.id.time)).setText(vo.getDeliverTime());
                            // Rows after the first get match-parent width and a top margin. For
                            // example, with three items the first has no margin and the second and
                            // third each get 30 above them.
                            if (i != 0) {
                                LinearLayout.LayoutParams lp =
                                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT);
                                // This margin is in raw pixels, not dp, so the gap changes with
                                // screen density.
                                lp.topMargin = 30;
                                childView.setLayoutParams(lp);
                            }
                            logisticsContent.addView(childView);
                        }
                    }

                    List<PurchaseAuditResponse> auditList = result.getAudits();
                    // Same clear-then-hide pattern as the logistics list, so reloading or
                    // receiving an empty list leaves no stale audit rows.
                    auditContent.removeAllViews();
                    auditContainer.setVisibility(View.GONE);
                    if (ListUtil.isNotEmpty(auditList)) {
                        auditContainer.setVisibility(View.VISIBLE);
                        // Holds the connector line of the previous row, so it can be made visible
                        // once a next row exists.
                        View lineView = null;
                        for (int i = 0; i < auditList.size(); i++) {
                            PurchaseAuditResponse vo = auditList.get(i);
                            View childView = LayoutInflater.from(PurchaseStateActivity.this)
                                    .inflate(R.layout.child_purchase_audit_layout, null);

                            // Defaults used when no case matches: no icon resource, red color
                            // FF3333, creator name as description, description and time hidden,
                            // and a null state label. A status outside 0 to 4 keeps all of these.
                            int status = vo.getStatus();
                            int res = 0;
                            int color = ContextCompat.getColor(PurchaseStateActivity.this,
                                    R.color.FF3333);
                            String desc = vo.getCreateName();
                            boolean isDescShow = false;
                            boolean isTimeShow = false;
                            String state = null;
                            switch (status) {
                                // Status 0 is the only case that sets a state label; it shows blue
                                // with the description and time hidden.
                                case 0:
                                    res = R.mipmap.cart_icon;
                                    state = "待采购确认";
                                    isDescShow = false;
                                    isTimeShow = false;
                                    color = Color.parseColor("#FF0091FF");
                                    break;
                                // Status 1 keeps the default red color and shows the creator name
                                // and time.
                                case 1:
                                    res = R.mipmap.customer_icon;
                                    isDescShow = true;
                                    isTimeShow = true;
                                    break;
                                // Status 2 shows green with the description and time hidden.
                                case 2:
                                    res = R.mipmap.finish_icon;
                                    isDescShow = false;
                                    isTimeShow = false;
                                    color = Color.parseColor("#FF3ECF6E");
                                    break;
                                case 3:
                                    // 驳回时描述显示驳回原因
                                    res = R.mipmap.refuse_audit_icon;
                                    desc = vo.getReason();
                                    isDescShow = true;
                                    isTimeShow = false;
                                    // Red is set explicitly here, and the time stays hidden even
                                    // though the reason is shown.
                                    color = Color.parseColor("#FFFF3B30");
                                    break;
                                // Status 4 uses the same icon and blue as status 0, but shows the
                                // description and time and leaves the state label null.
                                case 4:
                                    res = R.mipmap.cart_icon;
                                    isDescShow = true;
                                    isTimeShow = true;
                                    color = Color.parseColor("#FF0091FF");
                                    break;
                            }

                            ((ImageView) childView.findViewById(R.id.icon)).setImageResource(res);
                            ((TextView) childView.findViewById(R.id.status)).setText(vo.getFlowName());
                            ((TextView) childView.findViewById(R.id.status)).setTextColor(color);
                            ((TextView) childView.findViewById(R.id.desc)).setText(desc);
                            // GONE instead of INVISIBLE, so a hidden description takes no space in
                            // the row.
                            childView.findViewById(R.id.desc).setVisibility(isDescShow ? View.VISIBLE : View.GONE);
                            ((TextView) childView.findViewById(R.id.time)).setText(vo.getCreateTime());
                            childView.findViewById(R.id.time).setVisibility(isTimeShow ? View.VISIBLE : View.GONE);
                            ((TextView) childView.findViewById(R.id.state)).setText(state);

                            // 有后续节点时显示上一节点的连接线
                            if (lineView != null && i != 0) lineView.setVisibility(View.VISIBLE);
                            // Remembered for the next iteration. With three steps, the first line
                            // shows when the second row is added and the second when the third is
                            // added. The last row's line keeps its layout visibility.
                            lineView = childView.findViewById(R.id.line);

                            auditContent.addView(childView);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the base class's showError.
                showError(e);
            }

            @Override
            public void onComplete() {
                // Runs after onNext.
                dismissLoading();
            }
        });
    }

    /**
     * Returns to the previous screen by finishing this activity.
     */
    private void onBackClick(View view) {
        finish();
    }
}
