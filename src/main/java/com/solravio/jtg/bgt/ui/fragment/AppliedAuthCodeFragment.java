/*
 * Shows a paged list of applied authorization codes for one query type and opens the apply or
 * detail screen from a row. lazyLoad fetches the page for the current page, pageSize and type, and
 * hands the records to the base list through setData or reports a failure through showError.
 * convert fills each row: it formats the usage years, quantity, amounts and time, and styles a
 * status tag by the numeric status. initViews wires the row click to the detail screen and the pay
 * button click to the apply screen.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.AppliedAuthCodeResponse;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.AppliedAuthCodeInfoActivity;
import com.solravio.jtg.bgt.ui.activity.AuthorizationCodeApplyActivity;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * description 已申请授权码列表
 */
public class AppliedAuthCodeFragment extends BaseRecyclerViewFragment<AppliedAuthCodeResponse> {

    /**
     * 查询类型，作为列表请求参数
     */
    int type;

    /**
     * type is assigned straight to the field, not stored in the arguments Bundle.
     */
    public static AppliedAuthCodeFragment newInstance(int type) {
        AppliedAuthCodeFragment fragment = new AppliedAuthCodeFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The query uses the base class's page and pageSize together with this fragment's type.
        ApiRequests.getAppliedAuthCodes(page, pageSize, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<AppliedAuthCodeResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<AppliedAuthCodeResponse> response) {
                        // Only a zero code with non-null data is treated as success; any other
                        // case falls through to onError with the server message.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<AppliedAuthCodeResponse> data = response.getData();
                            if (data != null) {
                                setData(data.getRecords());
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
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_applied_auth_code_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Only the pay button is handled as a child click, and it opens the apply screen for this
        // item's id with mode 1.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_pay:
                        AppliedAuthCodeResponse item = getItem(position);
                        AuthorizationCodeApplyActivity.start(activity
                                , item.getId()
                                , 1);
                        break;
                    default:
                        break;
                }
            }
        });
        // A tap anywhere else on the row opens the detail screen for the item's id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppliedAuthCodeResponse item = getItem(position);
                AppliedAuthCodeInfoActivity.start(activity, item.getId());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, AppliedAuthCodeResponse response) {
        super.convert(holder, response);
        // A parsed value of -2 is shown as 不限, and every other value is shown with 年 appended. For
        // example, "3" gives "3年". A string that cannot be parsed defaults to 0 and is shown as
        // itself plus 年.
        String useYears = ParseUtils.normalizeNumber(response.getUseYear());
        int status = response.getStatus(); // 1=待审核（审核中），2=待审核（审核中），3=待审核（审核中），5=审核通过，6=审核不通过
        // setGone shows the pay button only when status is 6 and hides it otherwise.
        // addOnClickListener is what routes its taps to the child click listener in initViews.
        holder.setText(R.id.package_name, response.getPackageName())
                .setText(R.id.tv_years, String.format("使用年数：%s", ParseUtils.parseFloatOrDefault(useYears, 0f) == -2
                        ? "不限"
                        : useYears + "年"))
                .setText(R.id.tv_quantity, String.format("申请数量：%d", response.getNumber()))
                .setText(R.id.tv_amount, String.format("套餐金额：%s元", StringUtils.formatNumber(response.getPackageTotalAmount())))
                .setText(R.id.tv_actual_amount, String.format("实付金额：%s元", StringUtils.formatNumber(response.getActualAmount())))
                .setText(R.id.tv_payment_time, String.format("申请时间：%s", response.getCreateTime()))
                .setGone(R.id.tv_pay, status == 6)
                .addOnClickListener(R.id.tv_pay);
        // These defaults stay in place for any status not listed below, such as 4.
        String textStatus = null;
        int bgColor = 0;
        int textColor = 0;

        // Statuses 1, 2 and 3 all share the same pending label and colors.
        switch (status) {
            case 1: // 待审核
            case 2:
            case 3:
                textStatus = "待审核";
                bgColor = Color.parseColor("#265D9DF2");
                textColor = Color.parseColor("#FF5D9DF2");
                break;
            case 5: // 审核通过
                bgColor = Color.parseColor("#2641EF83");
                textColor = Color.parseColor("#FF0ACF55");
                textStatus = "审核通过";
                break;
            case 6: // 审核不通过
                bgColor = Color.parseColor("#24FF3B30");
                textColor = Color.parseColor("#FFFF3B30");
                textStatus = "审核不通过";

                break;
            // With no label and colors of 0, the tag shows no text and uses fully transparent
            // colors.
            default: // 其他情况
                bgColor = 0;
                textColor = 0;
                break;
        }
        ShapeTextView tvStatus = holder.getView(R.id.tv_status);
        tvStatus.setText(textStatus);
        // The shape builders only take effect once intoBackground and intoTextColor are called.
        tvStatus.getShapeDrawableBuilder().setSolidColor(bgColor).intoBackground();
        tvStatus.getTextColorBuilder().setTextColor(textColor).intoTextColor();
        // For applyType 2 the status tag is hidden whatever the status is.
        tvStatus.setVisibility(response.getApplyType() == 2
                ? View.GONE
                : View.VISIBLE);

    }
}
