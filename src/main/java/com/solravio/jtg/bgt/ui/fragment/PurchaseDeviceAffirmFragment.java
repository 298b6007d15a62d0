/*
 * Shows one project's purchase-device confirmation records for a given status, page by page, and
 * opens DeviceConfirmActivity for the tapped record. newInstance stores the status, projectJid and
 * projectName. lazyLoad sends page, pageSize, projectJid and status. convert then styles each row
 * by that record's own status.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.PurchaseDeviceAffirmResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.DeviceConfirmActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PurchaseDeviceAffirmFragment extends BaseRecyclerViewFragment<PurchaseDeviceAffirmResponse> {
    String projectJid;
    String projectName;
    /**
     * Status filter sent with every load; convert styles each row by the record's own status, not
     * by this field.
     */
    int status;

    public static PurchaseDeviceAffirmFragment newInstance(int status, String projectJid, String projectName) {
        PurchaseDeviceAffirmFragment fragment = new PurchaseDeviceAffirmFragment();
        fragment.status = status;
        fragment.projectJid = projectJid;
        fragment.projectName = projectName;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.listPurchaseDeviceAffirms(page, pageSize, projectJid, status)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<PurchaseDeviceAffirmResponse>>() {
                    @Override
                    public void onNext(BaseListResponse<PurchaseDeviceAffirmResponse> response) {
                        // Code 0 with a data block passes the records to setData. Any other code,
                        // or a missing block, becomes an Exception carrying the server message and
                        // goes through onError, so both failure cases end in showError.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<PurchaseDeviceAffirmResponse> listBean = response.getData();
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
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped record's id, status and device list, plus the project
                // identifiers held by this fragment.
                DeviceConfirmActivity.start(activity, projectJid, projectName, getItem(position).getId(), getItem(position).getStatus(), getItem(position).getDeviceVos());
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_purchase_confirm_layout;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseDeviceAffirmResponse item) {
        super.convert(helper, item);
        // For row status 2, setGone gets true for the container. Status 1 shows the salesman label
        // and name in the title/value pair. Every other status, such as 3, shows the
        // arrival-status label with the arrival-confirmed value.
        int status = item.getStatus();
        helper.setText(R.id.project_name, item.getProjectName())
                .setText(R.id.goods_list, item.getPurchaseDevice())
                .setText(R.id.salesman, item.getSalesmanName())
                .setGone(R.id.container, status == 2)
                .setText(R.id.var_title, status == 1 ? "业务员：" : "确认到货状态：")
                .setText(R.id.var_value, status == 1 ? item.getSalesmanName() : "已确认到货");
        ShapeTextView tvState = (ShapeTextView) helper.getView(R.id.state);
        int textColor;
        int bgColor;
        String tip;
        // Status 2 gets the confirmed tip and its own color pair. Every other status gets the
        // pending tip and a second pair. Colors are applied through the builders' intoTextColor
        // and intoBackground calls.
        if (status == 2) {
            textColor = Color.parseColor("#FF3ECF6E");
            bgColor = Color.parseColor("#FFC5F4D8");
            tip = "已确认";
        } else {
            textColor = Color.parseColor("#ffff764c");
            bgColor = Color.parseColor("#FFFFE3D0");
            tip = "待确认";
        }
        tvState.getTextColorBuilder().setTextColor(textColor).intoTextColor();
        tvState.getShapeDrawableBuilder().setSolidColor(bgColor).intoBackground();
        tvState.setText(tip);
    }
}
