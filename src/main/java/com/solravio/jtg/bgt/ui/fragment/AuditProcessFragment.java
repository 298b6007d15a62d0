/*
 * Shows an audit flow as a vertical timeline list. newInstance writes the mode and two ids onto
 * the fields, and lazyLoad sends them to the flow query and passes a successful list to setData.
 * convert then draws each node: a role line, the auditors, the handle time, a status badge chosen
 * by status code, and connector lines and a dot whose color depends on whether the node is current
 * or has a handle time. Refresh, load-more and item dividers are all switched off, so the list is
 * filled once per lazyLoad.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.AuditResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 审核流程
 */
public class AuditProcessFragment extends BaseRecyclerViewFragment<AuditResponse> {
    /**
     * Audit mode for the request; like processId and projectId, it is set only by newInstance and
     * not through fragment arguments.
     */
    ManagementMode auditType;
    String processId;
    String projectId;

    /**
     * Writes the three request parameters straight onto the new fragment's fields before it is
     * attached.
     */
    public static AuditProcessFragment newInstance(ManagementMode auditType, String processId, String projectId) {
        AuditProcessFragment fragment = new AuditProcessFragment();
        fragment.auditType = auditType;
        fragment.processId = processId;
        fragment.projectId = projectId;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The loading view shown here is hidden again in onComplete.
        showLoading();
        ApiRequests.getAuditFlowList(auditType, processId, projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<AuditResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<AuditResponse>> listBaseResponse) {
                        // Code 0 means success; any other code is routed into this observer's
                        // onError, so the server message reaches showError the same way a network
                        // failure does.
                        if (listBaseResponse.getCode() == 0) {
                            List<AuditResponse> responses = listBaseResponse.getData();
                            setData(responses);
                        } else {
                            onError(new Exception(listBaseResponse.getMsg()));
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
    protected int getItemLayoutId() {
        return R.layout.item_audit_layout;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    /**
     * No divider is supplied between rows; each row draws its own top and bottom connector lines.
     */
    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditResponse item) {
        super.convert(helper, item);
        Context context = helper.itemView.getContext();
        // Layout position decides which connector halves show: the top line is hidden on the first
        // row and the bottom line on the last, so with three nodes row 0 has no top line, row 2
        // has no bottom line and row 1 shows both.
        int position = helper.getLayoutPosition();

        // Statuses 1 to 4 each pick a badge label plus its text and background colors; any other
        // status leaves the label null and both colors at 0.
        String stateStr = null;
        int stateTextColor = 0;
        int stateBgColor = 0;
        switch (item.getStatus()) {
            case 1:
                stateStr = "发起整改";
                stateTextColor = Color.parseColor("#FF5D9DF2");
                stateBgColor = Color.parseColor("#FFDFEBFC");
                break;
            case 2:
                stateStr = "整改完成";
                stateTextColor = Color.parseColor("#FF3ECF6E");
                stateBgColor = Color.parseColor("#FFCCFCDC");
                break;
            case 3:
                stateStr = "审核通过";
                stateTextColor = Color.parseColor("#FF3ECF6E");
                stateBgColor = Color.parseColor("#FFCCFCDC");
                break;
            case 4:
                stateStr = "审核不通过";
                stateTextColor = Color.parseColor("#FFFF3B30");
                stateBgColor = Color.parseColor("#FFFCDFDF");
                break;
        }

        // The role text joins the audit type name and the flow name with full-width parentheses;
        // the current-node marker text is set only for the current node and set to null otherwise,
        // which clears it on a reused row.
        helper.setVisible(R.id.line1, position != 0)
                .setVisible(R.id.line2, position != adapter.getData().size() - 1)
                .setText(R.id.role, String.format("%s（%s）", item.getAuditTypeName(), item.getFlowName()))
                .setText(R.id.names, item.getAuditors())
                .setText(R.id.time, item.getHandleTime())
                .setText(R.id.state, stateStr)
                .setText(R.id.cur_node, item.isHasCurrent() ? "当前" : null);

        // All three timeline parts share one color: the theme color for the current node or for
        // any node with a handle time, and the fixed hex color for a node that is neither; for
        // example, a non-current node with an empty handle time gets the fixed color, while the
        // same node with a time gets the theme color.
        int line1Color;
        int circleColor;
        int line2Color;
        if (item.isHasCurrent()) {
            line1Color = ContextCompat.getColor(context, R.color.theme_color);
            circleColor = ContextCompat.getColor(context, R.color.theme_color);
            line2Color = ContextCompat.getColor(context, R.color.theme_color);
        } else {
            if (TextUtils.isEmpty(item.getHandleTime())) {
                line1Color = Color.parseColor("#FF979797");
                circleColor = Color.parseColor("#FF979797");
                line2Color = Color.parseColor("#FF979797");
            } else {
                line1Color = ContextCompat.getColor(context, R.color.theme_color);
                circleColor = ContextCompat.getColor(context, R.color.theme_color);
                line2Color = ContextCompat.getColor(context, R.color.theme_color);
            }
        }
        ((ShapeView) helper.getView(R.id.line1)).getShapeDrawableBuilder().setSolidColor(line1Color).intoBackground();
        ((ShapeView) helper.getView(R.id.circle)).getShapeDrawableBuilder().setSolidColor(circleColor).intoBackground();
        ((ShapeView) helper.getView(R.id.line2)).getShapeDrawableBuilder().setSolidColor(line2Color).intoBackground();
        ((ShapeTextView) helper.getView(R.id.state)).getShapeDrawableBuilder().setSolidColor(stateBgColor).intoBackground();
        ((ShapeTextView) helper.getView(R.id.state)).getTextColorBuilder().setTextColor(stateTextColor).intoTextColor();
    }
}
