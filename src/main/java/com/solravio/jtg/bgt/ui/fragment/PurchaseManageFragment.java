/*
 * Lists purchase requests page by page for one list type, optionally narrowed by a keyword, and
 * opens an edit screen or a status screen for the tapped request. The type set in newInstance goes
 * into every request and also decides where a click leads. setKeyword replaces the keyword and
 * calls refresh. convert maps each record's status to a badge label, a color pair and the
 * container flag.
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
import com.solravio.jtg.bgt.entity.PurchasePageResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.PurchaseEditActivity;
import com.solravio.jtg.bgt.ui.activity.PurchaseStateActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PurchaseManageFragment extends BaseRecyclerViewFragment<PurchasePageResponse> {
    /**
     * A type of 3 sends clicks to PurchaseEditActivity; any other value sends them to
     * PurchaseStateActivity.
     */
    int type;
    /**
     * Null until setKeyword is called, and sent in the request as it stands.
     */
    String keyword;
    public static PurchaseManageFragment newInstance(int type) {
        PurchaseManageFragment fragment = new PurchaseManageFragment();
        fragment.type = type;
        return fragment;
    }
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getPurchasePage(page, pageSize, type, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<PurchasePageResponse>>() {
                    @Override
                    public void onNext(BaseListResponse<PurchasePageResponse> response) {
                        // Code 0 with a data block goes to setData. Any other code, or missing
                        // data, becomes an Exception carrying the server message and reaches
                        // showError through onError.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<PurchasePageResponse> listBean = response.getData();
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

                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 3) {
                    // The edit screen receives the record's send-back reason together with its id.
                    PurchaseEditActivity.start(activity, getItem(position).getId(), getItem(position).getSendBackReason());
                } else {
                    PurchaseStateActivity.start(activity, getItem(position).getId());
                }
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_purchase_manage_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, PurchasePageResponse item) {
        super.convert(holder, item);
        int status = item.getStatus();
        int textColor;
        int bgColor;
        String stateString;
        // True only for status 3; it is then passed to setGone for the container.
        boolean stateError = false;
        // Statuses 2, 3 and 4 each get their own label and color pair. Every other value falls to
        // the default label awaiting purchase confirmation. For example, status 3 gives the
        // rejected label, and status 1 gives the default label.
        switch (status) {
            case 2:
                bgColor = Color.parseColor("#FFC5F4D8");
                textColor = Color.parseColor("#FF3ECF6E");
                stateString = "已同意";
                break;
            case 3:
                stateError = true;
                bgColor = Color.parseColor("#FFFFD0D0");
                textColor = Color.parseColor("#FFFF3B30");
                stateString = "已拒绝";
                break;
            case 4:
                bgColor = Color.parseColor("#FFD0E8FF");
                textColor = Color.parseColor("#FF0091FF");
                stateString = "待供应商发货";
                break;
            default:
                bgColor = Color.parseColor("#FFFFE3D0");
                textColor = Color.parseColor("#FFFF764C");
                stateString = "待采购确认";
        }
        // audit_time, commit_time and back_reason are filled on every row whatever the status;
        // only the badge and the container flag change with it.
        holder.setText(R.id.project_name, item.getProjectName())
                .setText(R.id.goods_list, item.getPurchaseDevice())
                .setText(R.id.audit_time, item.getAuditTime())
                .setText(R.id.commit_time, item.getCreateTime())
                .setText(R.id.back_reason, item.getSendBackReason())
                .setText(R.id.state, stateString)
                .setGone(R.id.container, stateError);
        ShapeTextView tvState = (ShapeTextView) holder.getView(R.id.state);
        tvState.getTextColorBuilder().setTextColor(textColor).intoTextColor();
        tvState.getShapeDrawableBuilder().setSolidColor(bgColor).intoBackground();
    }



    /**
     * Stores the new keyword and calls refresh right away; an empty string is passed on as it is
     * and not turned into null.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        this.refresh();
    }
}
