/*
 * Lists device authorization codes page by page, filtered by use state and device type. Users can
 * copy an unused code or, when the fragment was created as selectable, pick one code. lazyLoad
 * reports the total to a DeviceAuthCodeActivity host and hands the records to setData. A tap on
 * the check icon clears every loaded row's flag before setting the tapped one, which
 * getCheckedItem then returns. convertItem maps each record's use, validity and payment fields to
 * texts, colors and button visibility.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.DeviceCodeResponse;
import com.solravio.jtg.bgt.helper.ClipboardHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.DeviceAuthCodeActivity;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DeviceAuthCodeFragment extends BaseRecyclerViewFragment<DeviceCodeResponse> {
    /**
     * When false the check icon is gone on every row, so no code can be picked.
     */
    private boolean selectable = false;
    /**
     * filterType and filterState are sent with every page request; only filterState can change
     * later, through setFilterState.
     */
    private int filterType;
    private int filterState;

    public static DeviceAuthCodeFragment newInstance(int state, int deviceType, boolean selectable) {
        DeviceAuthCodeFragment fragment = new DeviceAuthCodeFragment();
        fragment.filterState = state;
        fragment.filterType = deviceType;
        fragment.selectable = selectable;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getDeviceCodes(page, pageSize, filterState, filterType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<DeviceCodeResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<DeviceCodeResponse> listBaseResponse) {
                        if (listBaseResponse != null && listBaseResponse.getCode() == 0) {
                            BaseListResponse.ListBean<DeviceCodeResponse> data = listBaseResponse.getData();
                            if (data != null) {
                                // Only a DeviceAuthCodeActivity host receives the total count;
                                // other hosts get just the list.
                                if (activity instanceof DeviceAuthCodeActivity) {
                                    ((DeviceAuthCodeActivity) activity).updateCount(data.getTotal());
                                }
                                DeviceAuthCodeFragment.this.setData(data.getRecords());
                                return;
                            }
                        }
                        // Reached for a null response, a non-zero code or null data; all three
                        // show the error state with no throwable.
                        DeviceAuthCodeFragment.this.showError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DeviceAuthCodeFragment.this.showError(e);
                    }

                    @Override
                    public void onComplete() {
                        DeviceAuthCodeFragment.this.dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.copy: {
                        DeviceCodeResponse response = getItem(position);
                        // Copies the tapped row's code under the clip label deviceAuthCode;
                        // convertItem leaves the copy button visible only on unused codes.
                        ClipboardHelper.copyText(activity, "deviceAuthCode", response.getAtdmacCode());
                        showToast("复制成功");
                        break;
                    }
                    case R.id.check_action: {
                        // Clears every loaded row first so at most one stays checked, then redraws
                        // the whole list because any row may have changed.
                        for (DeviceCodeResponse response : DeviceAuthCodeFragment.this.adapter.getData()) {
                            response.setChecked(false);
                        }
                        DeviceCodeResponse item = getItem(position);
                        item.setChecked(true);
                        DeviceAuthCodeFragment.this.adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void convertItem(BaseViewHolder helper, DeviceCodeResponse item) {
        super.convertItem(helper, item);

        // The chain below numbers rows from layout position plus one, so position 0 shows 1. An
        // empty device or project name falls back to 无. The check icon shows only when selectable
        // is true, and copy and check_action are registered for child clicks.
        Context context = helper.itemView.getContext();
        //序号
        BaseViewHolder holder = helper
                .setText(R.id.tv_num, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_code, item.getAtdmacCode())
                .setText(R.id.tv_device_name, String.format("已绑设备：%s", StringUtils.defaultIfEmpty(item.getDeviceName(), "无")))
                .setText(R.id.tv_strategy, String.format("设备授权码类型：%s", item.getDeviceTypeStr()))
                .setText(R.id.tv_project, String.format("设备所属项目：%s", StringUtils.defaultIfEmpty(item.getProjectName(), "无")))
                .setText(R.id.customer_company, String.format("客户单位：%s", item.getCustomerUnit()))
                .setGone(R.id.check_action, selectable)
                .setImageResource(R.id.check_action, item.isChecked() ? R.mipmap.checked : R.mipmap.unchecked)
                .addOnClickListener(R.id.copy, R.id.check_action);
        // A flag of 1 means long-term validity; any other value shows the remaining days, e.g.
        // validityDays 30 gives 服务有效期：剩余30天.
        if (item.getIsLongTermValidity() == 1) {
            holder.setText(R.id.tv_time, String.format("服务有效期：%s", "长期有效"));
        } else {
            holder.setText(R.id.tv_time, String.format("服务有效期：剩余%d天", item.getValidityDays()));
        }
        // Only state 0 keeps the copy button visible; state 1 and any other value hide it, and
        // unknown values clear the state text.
        switch (item.getIsUse()) {
            case 0: {//未激活
                holder
                        .setText(R.id.tv_state, "未使用")
                        .setTextColor(R.id.tv_state, ContextCompat.getColor(context, R.color.FF3ECF6E));
                holder
                        .getView(R.id.copy).setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                //激活码状态
                holder
                        .setText(R.id.tv_state, "已使用")
                        .setTextColor(R.id.tv_state, ContextCompat.getColor(context, R.color.FF9999));
                holder.getView(R.id.copy).setVisibility(View.GONE);
                break;
            }
            default: {
                holder.setText(R.id.tv_state, "");
                holder.getView(R.id.copy).setVisibility(View.GONE);
            }
        }
        // The pay badge is a ShapeTextView, so its background color is set through the shape
        // builder and applied by intoBackground.
        ShapeTextView textView = helper.getView(R.id.pay_state);
        int color;
        String text;
        // Only payStatus 0 is drawn as unpaid in red; every other value is drawn as paid in green.
        if (item.getPayStatus() == 0) {//未支付
            color = Color.parseColor("#FF3B30");
            text = "未付款";
        } else {
            color = Color.parseColor("#3ECF6E");
            text = "已付款";
        }
        textView.setText(text);
        textView.getShapeDrawableBuilder().setSolidColor(color).intoBackground();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_device_auth_code_layout;
    }

    /**
     * Returns the first checked row among the loaded rows, or null if none is checked;
     * check_action taps leave at most one checked.
     */
    public DeviceCodeResponse getCheckedItem() {
        List<DeviceCodeResponse> data = adapter.getData();
        for (DeviceCodeResponse datum : data) {
            if (datum.isChecked()) {
                return datum;
            }
        }
        return null;
    }

    /**
     * Stores the new use-state filter and reloads through refresh.
     */
    public void setFilterState(int state) {
        this.filterState = state;
        refresh();
    }
}
