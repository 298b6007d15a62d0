/*
 * Lists a project's over-age alarm records page by page, showing each worker's avatar, name, team,
 * age with a gender icon, work type and role. Each page is fetched straight from
 * ApiRequests.getBaseAlarmPage, using the projectJid given to newInstance. Tapping a row opens the
 * worker's detail screen with the stored team and project ids. The remove button asks for
 * confirmation, then calls removeEarlyWarningWorker; on success it marks the host activity's
 * result OK and refreshes the list.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.BaseAlarmResponse;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.helper.DrawableHelper;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WorkerDetailActivity;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;

import cn.calririo.BaseDialog;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OverAgeAlarmListFragment extends BaseRecyclerViewFragment<BaseAlarmResponse> {
    /**
     * Set only by newInstance; a fragment created any other way sends a null project id.
     */
    private String projectJid;
    private String teamJid;

    public static OverAgeAlarmListFragment newInstance(String projectJid, String teamJid) {
        final OverAgeAlarmListFragment fragment = new OverAgeAlarmListFragment();
        fragment.projectJid = projectJid;
        fragment.teamJid = teamJid;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // page and pageSize come from the base class; teamJid is not part of the request.
        ApiRequests.getBaseAlarmPage(projectJid, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<BaseAlarmResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base class to keep track of.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<BaseAlarmResponse> response) {
                        // Only code 0 with a non-null data block fills the list; a non-zero code
                        // or missing data falls through to onError(null), so showError then
                        // receives a null throwable.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<BaseAlarmResponse> data = response.getData();
                            if (data != null) {
                                setData(data.getRecords());
                                return;
                            }
                        }
                        onError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        OverAgeAlarmListFragment.this.showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Only the remove button is handled, and it is the only child id registered in
        // convertItem2.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.remove:
                        new DoubleButtonDialogs.DoubleButtonBuilder(activity)
                                .setContentText("该人员超龄预警，确定移除预警么？")
                                .setOnClickListener(R.id.tv_ensure, new BaseDialog.OnDialogClickListener() {
                                    @Override
                                    public void onClick(BaseDialog dialog, View view) {
                                        dialog.dismiss();
                                        // The item is looked up again when the user confirms, and
                                        // the fixed type value 4 is passed with it.
                                        removeOverAgeAlarm(getItem(position), 4);
                                    }
                                }).show();
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                final BaseAlarmResponse item = getItem(i);
                // The detail screen gets the record's jid plus this fragment's team and project
                // ids.
                WorkerDetailActivity.start(getContext(), item.getJid(), teamJid, projectJid);
            }
        });
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, BaseAlarmResponse item) {
        super.convertItem2(helper, item);

        Context context = helper.itemView.getContext();
        // Loads the full-size image url as a bitmap, with the default head picture as placeholder.
        Glide.with(context)
                .asBitmap()
                .load(OssImageUrl.getOriginalUrl(item.getHeadImgUrl()))
                .apply(new RequestOptions().placeholder(R.mipmap.head_pic))
                .into((ImageView) helper.getView(R.id.head));
        helper.setText(R.id.name, item.getWorkerName())
                .setText(R.id.team, item.getTeamName())
                .setText(R.id.age, String.format("%d岁", item.getAge()))
                .setText(R.id.work_type, item.getWorkTypeStr())
                .setText(R.id.rank, item.getAdminRoleStr());

        String sex = item.getSex();
        Drawable drawable = null;
        // The sex string is compared with each GenderType code turned into a string; any other
        // value, null included, leaves drawable null for the call below.
        if (TextUtils.equals(String.valueOf(GenderType.MAN.getType()), sex)) {
            drawable = ContextCompat.getDrawable(context, R.mipmap.male);
        } else if (TextUtils.equals(String.valueOf(GenderType.WOMAN.getType()), sex)) {
            drawable = ContextCompat.getDrawable(context, R.mipmap.female);
        }
        DrawableHelper.setCompoundDrawable((TextView) helper.getView(R.id.age), drawable, 0);

        helper.addOnClickListener(R.id.remove);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_over_age_alarm_layout;
    }

    private void removeOverAgeAlarm(BaseAlarmResponse item, int type) {
        // The loading indicator is dismissed in onComplete.
        showLoading();
        ApiRequests.removeEarlyWarningWorker(item.getEarlyWarnJid(), item.getProjectJid(), item.getJid(), item.getWorkerJid(), type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Code 0 means the removal worked: a toast is shown, the host activity's
                        // result is set to OK so whatever opened it can react, and the list
                        // reloads; any other code shows the server's message.
                        if (response.getCode() == 0) {
                            showToast("移除成功");
                            activity.setResult(Activity.RESULT_OK);
                            refresh();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }
}
