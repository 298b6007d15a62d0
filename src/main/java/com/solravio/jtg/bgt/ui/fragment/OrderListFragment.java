/*
 * Lists orders filtered by a status value in two row layouts, with a live payment countdown on
 * unpaid orders and a pay button that opens WXPayEntryActivity. After each successful load, onNext
 * tags every record with a row type derived from its service type, passes the list to the base
 * class, and starts a main-thread Handler loop that redraws the whole list each second. The loop
 * runs until onDestroyView clears the handler's queue. A RESULT_OK return from the payment screen
 * reaches onActivityResult, which calls refresh().
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.ServicePackage;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.GoodsBean;
import com.solravio.jtg.bgt.entity.OrderListResponse;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.StringUtils;
import com.solravio.jtg.bgt.wxapi.WXPayEntryActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListFragment extends BaseRecyclerViewFragment<OrderListResponse> {
    private static final String TAG = "OrderListFragment";
    /**
     * Passed unchanged to listOrders as the filter; it is null when newInstance is given null.
     */
    private Integer status;
    /**
     * Created in initViews; it must exist before the first successful load, because onNext posts
     * to it.
     */
    private Handler refreshHandler;
    /**
     * The same object that createAdapter returns as the list's adapter.
     */
    private OrderListAdapter orderAdapter;

    /**
     * Keeps only the minutes within the current hour and the seconds, so whole hours are not
     * shown. Example: 3,725,000 ms is 1 h 2 min 5 s; minutes = 125,000 / 60,000 = 2 and seconds =
     * 5, giving "02分:05秒".
     */
    private String formatCountdown(long diffInMillis) {
        long minutes = (diffInMillis % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (diffInMillis % (60 * 1000)) / 1000;

        return String.format(Locale.getDefault(), "%02d分:%02d秒", minutes, seconds);
    }

    /**
     * The handler is bound to the main looper, so notifyDataSetChanged in handleMessage runs on
     * the UI thread; a message with any code keeps the loop going.
     */
    private void initHandler() {
        // Redraws the list every second so the payment countdowns stay current
        refreshHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);

                adapter.notifyDataSetChanged();

                // Each handled message queues the next one 1000 ms later, so a single message
                // keeps the loop alive until the queue is cleared.
                refreshHandler.sendEmptyMessageDelayed(0, 1000);
            }
        };
    }

    /**
     * The row layout is chosen per record from the itemType that onNext assigns. TYPE_PACKAGE uses
     * item_order_list_item and TYPE_ORDER uses item_order2_list_item.
     */
    private class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderListResponse, BaseViewHolder> {
        private static final int TYPE_PACKAGE = 0;
        private static final int TYPE_ORDER = 1;

        public OrderListAdapter() {
            // Starts with no list; records arrive later through setData in the fragment's base
            // class.
            super(null);
            addItemType(TYPE_PACKAGE, R.layout.item_order_list_item);
            addItemType(TYPE_ORDER, R.layout.item_order2_list_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, OrderListResponse item) {
            switch (holder.getItemViewType()) {
                case TYPE_PACKAGE:
                    // The year text is normalized and then parsed. A value that parses to -2 is
                    // displayed as 不限. A value that fails to parse counts as 0 and is shown as the
                    // normalized text plus 年.
                    String useYear = ParseUtils.normalizeNumber(item.getUseYear());
                    holder.setText(R.id.package_name, item.getServicePackageName())
                            .setText(R.id.tv_years, String.format("使用年数：%s", ParseUtils.parseFloatOrDefault(useYear, 0F) == -2 ? "不限" : useYear + "年"))
                            .setText(R.id.tv_amount, String.format("套餐金额：%s元", StringUtils.formatNumber(item.getServicePackagePrice())))
                            .setText(R.id.tv_quantity, String.format("购买数量：%d", item.getNumber()))
                            .setText(R.id.tv_amount, String.format("套餐金额：%s元", StringUtils.formatNumber(item.getServicePackagePrice())))
                            .addOnClickListener(R.id.tv_pay_now);
                    break;
                case TYPE_ORDER:
                    // Both layouts provide the same status, deadline and button view ids, so the
                    // code after the switch binds either row type in the same way.
                    holder.setText(R.id.package_name, item.getServiceName())
                            .setText(R.id.project_name, item.getProjectName())
                            .setText(R.id.tv_years, String.format("申请时间：%s", item.getCreateTime()))
                            .setText(R.id.tv_amount, String.format("付款金额：%s元", StringUtils.formatNumber(item.getPayAmount())))
                            .addOnClickListener(R.id.tv_pay_now);
                    break;
                default:
                    break;
            }

            int orderStatus = item.getPayStatus();
            int payType = item.getPayType();

            // Both buttons are hidden first because row views are recycled; without this, a row
            // could keep the button of the order previously bound to it.
            holder.getView(R.id.tv_waiting_confirm).setVisibility(View.GONE);
            holder.getView(R.id.tv_pay_now).setVisibility(View.GONE);

            // Only unpaid orders (payStatus 0) show a button. payType 4 shows the
            // waiting-confirmation label, and any other pay type shows the pay-now button.
            if (orderStatus == 0) {
                if (payType == 4) {
                    holder.getView(R.id.tv_waiting_confirm).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_pay_now).setVisibility(View.VISIBLE);
                }
            }

            int backgroundColor;
            int contentColor;
            String text = null;

            // The badge colours, the badge text and the deadline line are chosen by payStatus.
            // Values -1, 0 and 1 each have their own case; any other value gets colour 0 and null
            // text.
            switch (orderStatus) {
                case -1:
                    backgroundColor = Color.parseColor("#268E8E8E");
                    contentColor = Color.parseColor("#FF858585");
                    holder.setText(R.id.tv_payment_deadline, String.format("取消时间：%s", item.getPayEndTime()));
                    text = "已取消";
                    break;
                case 0:
                    backgroundColor = Color.parseColor("#265D9DF2");
                    contentColor = Color.parseColor("#FF5D9DF2");
                    if (payType == 4) {
                        holder.setText(R.id.tv_payment_deadline, String.format("提交时间：%s", item.getCreateTime()));
                    } else {
                        // If the pay end time does not parse, date is null and diff stays 0, so
                        // the row shows the 已取消 text instead of a countdown.
                        long diff = 0;
                        long current = System.currentTimeMillis();
                        Date date = DateUtil.parseDate("yyyy-MM-dd HH:mm:ss", item.getPayEndTime());
                        if (date != null) {
                            diff = DateUtil.getTimeDifference(date, new Date(current));
                        }

                        if (diff <= 0) {
                            holder.setText(R.id.tv_payment_deadline, String.format("付款剩余时间：已取消"));
                        } else {
                            // The remaining time is recomputed from the current clock on every
                            // one-second redraw, which is what makes the countdown move.
                            holder.setText(R.id.tv_payment_deadline, String.format("付款剩余时间：%s", formatCountdown(diff)));
                        }
                    }
                    text = "待付款";
                    break;
                case 1:
                    backgroundColor = Color.parseColor("#2641EF83");
                    contentColor = Color.parseColor("#FF0ACF55");
                    holder.setText(R.id.tv_payment_deadline, String.format("支付时间：%s", item.getPayTime()));
                    text = "支付成功";
                    break;
                default:
                    // Colour 0 has zero alpha, so it is fully transparent; together with the null
                    // text, an unknown status leaves an empty, invisible badge.
                    backgroundColor = 0;
                    contentColor = 0;
                    holder.setText(R.id.tv_payment_deadline, null);
                    break;
            }

            ShapeTextView statusTv = holder.getView(R.id.tv_status);
            statusTv.setText(text);
            // The ShapeTextView builders apply their colours only when intoBackground and
            // intoTextColor are called.
            statusTv.getShapeDrawableBuilder().setSolidColor(backgroundColor).intoBackground();
            statusTv.getTextColorBuilder().setTextColor(contentColor).intoTextColor();
        }
    }

    public static OrderListFragment newInstance(Integer status) {
        OrderListFragment fragment = new OrderListFragment();
        fragment.status = status;
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<OrderListResponse, BaseViewHolder> createAdapter() {
        // Supplies the two-layout adapter for the list and also keeps a typed reference to it in
        // orderAdapter.
        return orderAdapter = new OrderListAdapter();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        ApiRequests.listOrders(page, pageSize, status)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<OrderListResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<OrderListResponse> response) {
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<OrderListResponse> data = response.getData();
                            if (data != null) {
                                List<OrderListResponse> records = data.getRecords();
                                // The item type must be set before setData, because the multi-item
                                // adapter picks each row's layout from it. Example: a
                                // PACKAGE_RENEWAL record gets TYPE_ORDER and
                                // item_order2_list_item, while a PURCHASE_AUTH_CODE record gets
                                // TYPE_PACKAGE.
                                for (OrderListResponse record : records) {
                                    ServicePackage servicePackage = ServicePackage.fromValue(record.getServiceType());
                                    if (servicePackage == ServicePackage.PACKAGE_RENEWAL
                                            || servicePackage == ServicePackage.PACKAGE_UPGRADE
                                            || servicePackage == ServicePackage.BATCH_ATTENDANCE_EXPORT) {
                                        record.setItemType(OrderListAdapter.TYPE_ORDER);
                                    } else {
                                        record.setItemType(OrderListAdapter.TYPE_PACKAGE);
                                    }
                                }
                                setData(records);
                                // Starts the redraw loop; this first message is handled at once,
                                // and each handling queues the next.
                                refreshHandler.sendEmptyMessage(0);
                                return;
                            }
                        }

                        // Same error path as a failed request: a non-zero code or missing data
                        // shows the server message through showError.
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
        // Must run here so that the handler exists before a reply from lazyLoad posts to it.
        initHandler();

        this.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the pay-now child reacts to clicks; the waiting-confirmation label has no
                // handler.
                if (view.getId() == R.id.tv_pay_now) {
                    GoodsBean bean = new GoodsBean();
                    // busynessType is 3 for PURCHASE_AUTH_CODE orders and 2 for all others. The
                    // order itself is passed to the payment screen as a JSON string holding
                    // orderId and orderType 3.
                    if (getItem(position).getServiceType() == ServicePackage.PURCHASE_AUTH_CODE.getValue()) {
                        bean.busynessType = 3;
                    } else {
                        bean.busynessType = 2;
                    }

                    JSONObject jsonObject = new JSONObject();

                    try {
                        // putOpt skips a key whose value is null, so an order without a jid yields
                        // JSON without orderId.
                        jsonObject.putOpt("orderId", getItem(position).getJid());
                        jsonObject.putOpt("orderType", 3);
                    } catch (JSONException ignored) {

                    }

                    bean.jsonData = jsonObject.toString();

                    // The request code must match the case in onActivityResult.
                    WXPayEntryActivity.start(activity, bean, WXPayEntryActivity.REQUEST_CODE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the one-second redraw loop so it no longer holds the detached views
        if (refreshHandler != null) {
            // Passing null removes every pending message and callback on this handler, including
            // the next queued redraw.
            refreshHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case WXPayEntryActivity.REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Only a RESULT_OK return triggers refresh(); any other result leaves the list
                    // as it is.
                    refresh();
                }
                break;
            default:
                break;
        }
    }
}
