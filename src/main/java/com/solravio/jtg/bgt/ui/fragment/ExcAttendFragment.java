/*
 * Shows a paged list of attendance exceptions for one project and attendance type, with each
 * worker's avatar, team, review state and clock records. newInstance puts projectId and attendType
 * straight into fields and sets no arguments bundle. lazyLoad sends them with the inherited page
 * counters. Tapping a row opens the exception detail for that worker and day under requestCode 1,
 * and a RESULT_OK returned under that code refreshes the list. convert rebuilds the nested record
 * views on every bind.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.ExcAttendResponse;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.ExcAttendDetailActivity;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * @Description 异常考勤界面
 */
public class ExcAttendFragment extends BaseRecyclerViewFragment<ExcAttendResponse> {
    /**
     * Used both to start the detail screen and to recognise its result.
     */
    private static final int requestCode = 1;
    private String projectId;
    private int attendType;

    public static ExcAttendFragment newInstance(String projectId, int attendType) {
        ExcAttendFragment fragment = new ExcAttendFragment();
        fragment.projectId = projectId;
        fragment.attendType = attendType;
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_exc_attend_layout;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.getExcAttendPage(page, pageSize, projectId, attendType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<ExcAttendResponse>>() {
                    @Override
                    public void onNext(BaseListResponse<ExcAttendResponse> response) {
                        // Records reach setData only for code 0 with a data block. Any other
                        // response becomes an Exception with the server message and goes through
                        // onError.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<ExcAttendResponse> listData = response.getData();
                            if (listData != null) {
                                setData(listData.getRecords());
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
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The detail screen is keyed by this fragment's projectId plus the row's worker id and
            // attendance day.
            ExcAttendResponse response = getItem(position);
            ExcAttendDetailActivity.start(this, projectId,
                    response.getWorkerJid(), response.getAttendDay(), requestCode);
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, ExcAttendResponse item) {
        super.convert(holder, item);
        Context context = holder.itemView.getContext();
        // The avatar URL first goes through OssImageUrl.getOriginalUrl. The same placeholder is
        // shown while loading and on failure.
        Glide.with(context)
                .asBitmap()
                .apply(new RequestOptions()
                        .transform(new RoundedCorners(8))
                        .placeholder(R.mipmap.placeholder_s)
                        .error(R.mipmap.placeholder_s))
                .load(OssImageUrl.getOriginalUrl(item.getHeadImgUrl()))
                .into((ImageView) holder.getView(R.id.head));
        holder.setText(R.id.name, item.getWorkerName())
                .setText(R.id.team, String.format("班组：%s", item.getTeamName()));
        String status = item.getStatus();
        // Status 0 means feedback is still needed, so the audit view is shown and the icon is
        // cleared. Status 1 or 2 hides the audit view and shows the agree or disagree icon. Any
        // other value, including null, hides the audit view and clears the icon.
        if (TextUtils.equals(status, "0")) {
            //需要反馈
            holder.setVisible(R.id.audit, true);
            // Every branch sets the icon, because a recycled holder would otherwise keep the icon
            // from an earlier row.
            holder.setImageResource(R.id.audit_icon, R.color.transparent);
        } else {
            //不需要反馈
            holder.setVisible(R.id.audit, false);
            if (TextUtils.equals(status, "1")) {
                //允许异常
                holder.setImageResource(R.id.audit_icon, R.mipmap.attend_agree);
            } else if (TextUtils.equals(status, "2")) {
                //阻止异常
                holder.setImageResource(R.id.audit_icon, R.mipmap.attend_disagree);
            } else {
                holder.setImageResource(R.id.audit_icon, R.color.transparent);
            }
        }
        ViewGroup container = holder.getView(R.id.container);
        // Holders are recycled, so rows from an earlier binding are removed first. Without this,
        // the clock records of several workers would pile up in one item.
        container.removeAllViews();
        List<ExcAttendResponse.Record> records = item.getAttends();
        if (ListUtil.isNotEmpty(records)) {
            for (ExcAttendResponse.Record record : records) {
                // A fresh row view is inflated for each record, so binding cost grows with the
                // number of records.
                View recordView = LayoutInflater.from(context).inflate(R.layout.attend_record_layout, null);
                // Direction 1 is drawn as a sign-in, with in_ring and the 签入时间 label. Any other
                // direction, including null, is drawn as a sign-out.
                if (TextUtils.equals(record.getDirection(), "1")) {
                    ((ImageView) recordView.findViewById(R.id.direction)).setImageResource(R.mipmap.in_ring);
                    ((TextView) recordView.findViewById(R.id.time)).setText(String.format("签入时间：%s", record.getAttendTime()));
                } else {
                    ((ImageView) recordView.findViewById(R.id.direction)).setImageResource(R.mipmap.out_ring);
                    ((TextView) recordView.findViewById(R.id.time)).setText(String.format("签出时间：%s", record.getAttendTime()));
                }
                container.addView(recordView);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK under this fragment's request code refreshes the list. Other results
        // leave it untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == ExcAttendFragment.requestCode) {
            refresh();
        }
    }
}
