/*
 * Shows a paged list of installation orders for one status and an optional search keyword, and
 * each row's layout depends on the record's own status. lazyLoad asks
 * ApiRequests.getInstallPageList for the inherited page and pageSize, then passes the records to
 * setData or sends a failure to showError. convert fills the text fields, then chooses badge
 * colours and creates a ConstraintLayout Group that hides the rows that do not apply to that
 * status. The group is stored as a tag on the container, so the next bind of a recycled row can
 * remove it and restore the hidden views. setKeyword stores a term that later requests read.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.InstallPageResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.InstallDetailActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InstallManageListFragment extends BaseRecyclerViewFragment<InstallPageResponse> {

    /**
     * Status filter sent with every request; it is set only by newInstance, and a Java int
     * defaults to 0.
     */
    int status;

    /**
     * Stays null until setKeyword is called and is passed to the request as it is.
     */
    String keyword;

    /**
     * The status is written straight to the field on the new instance, not into an arguments
     * Bundle.
     */
    public static InstallManageListFragment newInstance(int status) {
        InstallManageListFragment fragment = new InstallManageListFragment();
        fragment.status = status;
        return fragment;
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getInstallPageList(page, pageSize, status, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<InstallPageResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<InstallPageResponse> response) {
                        // Success needs both code 0 and non-null data; any other code, or null
                        // data, falls through to the onError call below with the server's message.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<InstallPageResponse> data = response.getData();
                            if (data != null) {
                                setData(data.getRecords());
                                return;
                            }
                        }
                        // This is a plain method call on this observer, so it only runs showError;
                        // it does not end the stream.
                        onError(new Exception(response.getMsg()));

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is dismissed only here; the error path calls
                        // showError alone.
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
                // Opens the detail screen with the status and id of the tapped record.
                InstallDetailActivity.start(getContext(),
                        getItem(position).getStatus(),
                        getItem(position).getId());
            }
        });
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_install_manage_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, InstallPageResponse response) {
        super.convert(holder, response);
        holder.setText(R.id.project_name, response.getProjectName())
                .setText(R.id.install_list, response.getPurchaseDevice())
                .setText(R.id.send_time, response.getSendOrderTime())
                .setText(R.id.audit_time, response.getAuditTime())
                .setText(R.id.back_reason, response.getSendBackReason())
                .setText(R.id.project_contactor, String.format("%s\t%s", response.getLinkManName(),
                        response.getLinkManPhone()))
                .setText(R.id.salesman, String.format("%s\t%s", response.getSalesmanName(),
                        response.getSalesmanPhone()));
        Context context = holder.itemView.getContext();
        ShapeTextView state = holder.getView(R.id.state);
        String time;
        String timeTitle;
        String title;
        ConstraintLayout container = holder.getView(R.id.container);
        // The Group added by an earlier bind is stored under the R.id.container tag key, because
        // view holders are reused for other records.
        Object previous = container.getTag(R.id.container);
        // Removing the old Group and setting its referenced views back to VISIBLE resets the row.
        // Without this, views hidden for one status would stay hidden when the row is reused for
        // another, and a new Group would pile up on each bind.
        if (previous instanceof Group) {
            container.removeView((Group) previous);
            for (int id : ((Group) previous).getReferencedIds()) {
                holder.getView(id).setVisibility(View.VISIBLE);
            }
        }
        // Only 3 and 4 get their own branches; every other value, including 2, goes to the pending
        // branch. For example, 2 gives "待核对安装结果" and 1 or 5 gives "待安装".
        int type = response.getStatus();
        if (type != 3 && type != 4) {
            //待安装
            timeTitle = "安装截止时间：";
            time = response.getInstallEndDate();
            title = type == 2 ? "待核对安装结果" : "待安装";
            state.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#FFFFE3D0"))
                    .setRadius(100, 100, 100, 0)
                    .intoBackground();
            state.getTextColorBuilder()
                    .setTextColor(Color.parseColor("#ffff764c"))
                    .intoTextColor();
            // Pending rows hide the audit time and the send-back reason together with their
            // labels.
            Group group = new Group(context);
            group.setId(View.generateViewId());
            group.setReferencedIds(new int[]{R.id.textView99, R.id.audit_time,
                    R.id.textView100, R.id.back_reason});
            group.setVisibility(View.GONE);
            ConstraintLayout constraintLayout = holder.getView(R.id.container);
            constraintLayout.addView(group);
            // Stored so the next convert on this holder can remove this group.
            constraintLayout.setTag(R.id.container, group);
        } else if (type == 3) {
            time = response.getInstallTime();
            title = "已同意";
            timeTitle = "安装完成时间：";
            state.getShapeDrawableBuilder()
                    .setSolidColor(ContextCompat.getColor(context, R.color.theme_color))
                    .setRadius(4)
                    .intoBackground();
            state.getTextColorBuilder()
                    .setTextColor(ContextCompat.getColor(context, R.color.white))
                    .intoTextColor();
            // Approved rows hide the send time, the contact and the send-back reason.
            Group group = new Group(context);
            group.setId(View.generateViewId());
            group.setReferencedIds(new int[]{R.id.textView97, R.id.send_time,
                    R.id.textView101, R.id.project_contactor,
                    R.id.textView100, R.id.back_reason});
            group.setVisibility(View.GONE);
            ConstraintLayout constraintLayout = holder.getView(R.id.container);
            constraintLayout.addView(group);
            constraintLayout.setTag(R.id.container, group);
        } else {
            //已拒绝
            time = response.getInstallTime();
            title = "已拒绝";
            timeTitle = "安装完成时间：";
            state.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#FFFFD0D0"))
                    .setRadius(100, 100, 100, 0)
                    .intoBackground();
            state.getTextColorBuilder()
                    .setTextColor(Color.parseColor("#FFFF3B30"))
                    .intoTextColor();
            // Refused rows hide the send time and the contact but keep the send-back reason
            // visible.
            Group group = new Group(context);
            group.setId(View.generateViewId());
            group.setReferencedIds(new int[]{R.id.textView97, R.id.send_time,
                    R.id.textView101, R.id.project_contactor});
            group.setVisibility(View.GONE);
            ConstraintLayout constraintLayout = holder.getView(R.id.container);
            constraintLayout.addView(group);
            constraintLayout.setTag(R.id.container, group);
        }
        state.setText(title);
        // The badge is registered as a child-click view; this class sets no child-click listener
        // on the adapter.
        holder.setText(R.id.time_title, timeTitle)
                .setText(R.id.install_time, time)
                .addOnClickListener(R.id.state);
    }

    /**
     * Stores the term and then calls the inherited refresh; lazyLoad reads keyword on each
     * request.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }


}
