/*
 * Shows a paged list of authorization codes filtered by a status value, and lets the user share an
 * unused code to a phone number. lazyLoad requests one page using the paging fields and the
 * current status, passes the records to setData, and passes the total to the host activity when it
 * is an AuthorizationCodeManageActivity. convertItem2 turns each record's numeric codes into
 * labels, colours and visibility. The share flow stores a dialog builder in a field, and
 * sendAuthorizationCode reads that field later to close the dialog when the server accepts the
 * request. setStatus changes the filter and then calls refresh.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.AuthorizationCodeManageResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.AuthorizationCodeDetailActivity;
import com.solravio.jtg.bgt.ui.activity.AuthorizationCodeManageActivity;
import com.solravio.jtg.bgt.ui.dialog.AuthorizationCodeShareDialog;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.KeyboardUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AuthorizationCodeManageFragment extends BaseRecyclerViewFragment<AuthorizationCodeManageResponse.DataBean.RecordsBean> {

    /**
     * Status filter sent as the third argument of getAuthorizationCodePage. It stays 0 until
     * setStatus is called.
     */
    private int status;

    public static AuthorizationCodeManageFragment newInstance() {
        return new AuthorizationCodeManageFragment();
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Unlike the other lists, this method does not call showLoading. Only the onComplete path
        // calls dismissLoading.
        ApiRequests.getAuthorizationCodePage(this.pageSize, this.page, this.status)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AuthorizationCodeManageResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(AuthorizationCodeManageResponse response) {
                        // A null response, a non-zero code and null data all end in
                        // showError(null), so the server message is never shown for this request.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                AuthorizationCodeManageResponse.DataBean data = response.getData();
                                if (data != null) {
                                    // The count goes to the activity before setData. A fragment
                                    // hosted by any other activity still gets its list, just
                                    // without the count.
                                    if (activity instanceof AuthorizationCodeManageActivity) {
                                        ((AuthorizationCodeManageActivity) activity).setCount(data.getTotal());
                                    }
                                    setData(data.getRecords());
                                } else {
                                    showError(null);
                                }
                            } else {
                                showError(null);
                            }
                        } else {
                            showError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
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
        // Only the share child view is handled here. convertItem2 registers it with
        // addOnClickListener.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.share:
                        // A new builder replaces the field on every share click. The listeners
                        // below and sendAuthorizationCode all act on the latest dialog through
                        // this field.
                        shareDialog = new AuthorizationCodeShareDialog.Builder(activity);
                        shareDialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyboardUtil.hideKeyboard(v);
                                shareDialog.dismiss();
                            }
                        });
                        shareDialog.setEnsureListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The phone is checked in two steps: an empty field shows a prompt
                                // to enter the recipient's number, and anything else must be 11
                                // characters long and start with "1". For example, "12345" fails
                                // on length and "23456789012" fails on the first character. Both
                                // failures return early with the dialog still open.
                                if (TextUtils.isEmpty(shareDialog.getPhone())) {
                                    showToast("请输入接收人手机号");
                                    return;
                                }
                                if (shareDialog.getPhone().length() != 11 || !shareDialog.getPhone().startsWith("1")) {
                                    showToast("请输入正确的手机号");
                                    return;
                                }
                                KeyboardUtil.hideKeyboard(v);
                                // getItem(position) is resolved when the confirm button is
                                // pressed, not when the dialog opens, so it reads whatever item
                                // sits at that position at that time.
                                sendAuthorizationCode(getItem(position).getId(), shareDialog.getPhone());
                            }
                        });

                        shareDialog.show();
                        break;
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // A tap anywhere else on the row opens the detail screen for that record's id.
                AuthorizationCodeDetailActivity.start(getContext(), getItem(position).getId());
            }
        });
    }

    /**
     * Holds the share dialog builder that is currently open. It is null until the first share
     * click.
     */
    private AuthorizationCodeShareDialog.Builder shareDialog;

    /**
     * Sends the code id and phone number to verifyAuthCode. The server's message is toasted
     * whatever the code is, and the dialog is dismissed only on code 0, so a rejected request
     * leaves the dialog open for another try.
     */
    private void sendAuthorizationCode(String id, String phone) {
        ApiRequests.verifyAuthCode(id, phone)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            showToast(response.getMsg());
                            if (response.getCode() == 0) {
                                shareDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport errors go to onFailure and are not shown as the list's error
                        // state.
                        onFailure(throwable);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_authorization_code_manage;
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, AuthorizationCodeManageResponse.DataBean.RecordsBean item) {
        super.convertItem2(helper, item);
        Context context = helper.itemView.getContext();
        String projectName = "";
        // Maps the engineering type to a label: 1 means general contracting, 2 means labour
        // subcontracting, and any other value shows "other".
        switch (item.getEngineeringType()) {
            case 1:
                projectName = "总承包类型";
                break;
            case 2:
                projectName = "劳务分包类型";
                break;
            default:
                projectName = "其他";
        }
        // The row number is the layout position plus one, so the first row shows 1. Empty remark
        // and unit-name fields fall back to the "none" placeholder. The project-type and company
        // lines take their visibility from type == 2, and the share button from status == 1.
        helper.setText(R.id.tv_num, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_code, item.getCodeX())
                .setText(R.id.remark, String.format("备注：%s", TextUtils.isEmpty(item.getContent()) ? "暂无" : item.getContent()))
                .setText(R.id.area, String.format("可用区域：%s", item.getUsableAreaCodeStr()))
                .setText(R.id.customer_company, String.format("客户单位：%s", StringUtils.defaultIfEmpty(item.getCompanyName(), "暂无")))
                .setText(R.id.project_type, String.format("工程类型：%s", projectName))
                .setGone(R.id.project_type, item.getType() == 2)
                .setText(R.id.company, String.format("单位名称：%s", TextUtils.isEmpty(item.getEngineeringUnitNames()) ? "暂无" : item.getEngineeringUnitNames()))
                .setGone(R.id.company, item.getType() == 2)
                .setGone(R.id.share, item.getStatus() == 1)
                .addOnClickListener(R.id.share);
        // Status 1 is unused, 2 is used and 3 is expired, each shown with its own colour. Any
        // other value clears the text but leaves the colour from the holder's last binding.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tv_state, "未使用")
                        .setTextColor(R.id.tv_state, ContextCompat.getColor(activity, R.color.FF3ECF6E));
                break;
            case 2:
                helper.setText(R.id.tv_state, "已使用")
                        .setTextColor(R.id.tv_state, ContextCompat.getColor(activity, R.color.FF9999));
                break;
            case 3:
                helper.setText(R.id.tv_state, "已到期")
                        .setTextColor(R.id.tv_state, ContextCompat.getColor(activity, R.color.F66D61));
                break;
            default:
                helper.setText(R.id.tv_state, "");
        }

        // The project line is built as spannable text so that a highlighted "project deleted" tag
        // can follow the name in the same TextView.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString nameSpan = new SpannableString(String.format("已绑定项目：%s\t", TextUtils.isEmpty(item.getProjectName()) ? "暂无" : item.getProjectName()));
        builder.append(nameSpan);
        // The tag is added only when hasDel is the string "1". Both spans cover the whole tag,
        // from 0 to its length, and do not extend to text appended later.
        if (TextUtils.equals("1", item.getHasDel())) {
            SpannableString deleteSpan = new SpannableString("项目已删除");
            deleteSpan.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.FFFF47)), 0, deleteSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            deleteSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), 0, deleteSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(deleteSpan);
        }
        TextView tvProjectName = helper.getView(R.id.tv_project_name);
        tvProjectName.setText(builder);

        helper.setText(R.id.tv_strategy, String.format("套餐类型：%s", item.getPackageNameDetail()));
        String dateFormat = "yyyy-MM-dd";
        int payStatus = item.getPayStatus();
        // The validity text depends on three cases, checked in order. An unused code (status 1)
        // says the period starts on the day of first use. Type 2 with payStatus 1 is shown as
        // permanent. Every other case shows start and end, each reformatted from "yyyy-MM-dd
        // HH:mm:ss" to "yyyy-MM-dd".
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_time, "服务有效期：从授权码开始使用的当天开始计算");
        } else {
            if (item.getType() == 2 && payStatus == 1) {
                helper.setText(R.id.tv_time, "服务有效期：永久有效");
            } else {
                helper.setText(R.id.tv_time, String.format("服务有效期：%s至%s", DateUtil.reformatDate(item.getStartTime(), "yyyy-MM-dd HH:mm:ss", dateFormat), DateUtil.reformatDate(item.getEndTime(), "yyyy-MM-dd HH:mm:ss", dateFormat)));
            }
        }
        int payStateColor;
        String payState;
        // Only payStatus 0 counts as unpaid. Any other value, including ones not listed here, is
        // labelled paid.
        if (payStatus == 0) {
            payStateColor = Color.parseColor("#FF3B30");
            payState = "未付款";
        } else {
            payStateColor = Color.parseColor("#3ECF6E");
            payState = "已付款";
        }
        ShapeTextView stPayState = helper.getView(R.id.pay_state);
        stPayState.setText(payState);
        // The colour is applied through the shape drawable builder, and intoBackground rebuilds
        // the background of the ShapeTextView.
        stPayState.getShapeDrawableBuilder()
                .setSolidColor(payStateColor)
                .intoBackground();

    }

    /**
     * Stores the filter that lazyLoad sends as its status argument, then calls refresh.
     */
    public void setStatus(int status) {
        this.status = status;
        refresh();
    }
}
