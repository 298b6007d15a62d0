/*
 * Shows a paged list of alarm records for a corp and project, with worker details and two actions
 * on each row. lazyLoad fetches a page with listBaseAlarms and passes the records to setData. When
 * the host is PlatformAlarmActivity, it also reports the total for this fragment's tab. The reason
 * action opens a one-button dialog showing the record's result text, and the upload action sends
 * unbindWorker for that row and sets RESULT_OK on success. Tapping a row opens the worker detail
 * screen.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseAlarmResponse;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.helper.DrawableHelper;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.PlatformAlarmActivity;
import com.solravio.jtg.bgt.ui.activity.WorkerDetailActivity;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;

import cn.calririo.BaseDialog;

import androidx.core.content.ContextCompat;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FailPlatformAlarmFragment extends BaseRecyclerViewFragment<BaseAlarmResponse> {

    private String projectJid;
    private String corpJid;
    /**
     * teamJid plays no part in the list query; it is only passed on to the worker detail screen.
     */
    private String teamJid;

    public static FailPlatformAlarmFragment newInstance(String corpJid, String teamJid, String projectJid) {
        FailPlatformAlarmFragment fragment = new FailPlatformAlarmFragment();
        fragment.corpJid = corpJid;
        fragment.teamJid = teamJid;
        fragment.projectJid = projectJid;
        // The ids are kept both in fields and in the arguments bundle. onCreate restores them from
        // the bundle, so they survive when the system recreates the fragment through its
        // no-argument constructor.
        Bundle args = new Bundle();
        args.putString("corpJid", corpJid);
        args.putString("teamJid", teamJid);
        args.putString("projectJid", projectJid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            corpJid = args.getString("corpJid");
            teamJid = args.getString("teamJid");
            projectJid = args.getString("projectJid");
        }
    }

    /**
     * Sends unbindWorker with the project and the row's jid while a loading dialog is shown. Code
     * 0 shows a success toast and sets RESULT_OK on the host activity; any other code shows the
     * server message.
     */
    private void uploadItem(int position) {
        showLoadingDialog("上传中");
        BaseAlarmResponse response = adapter.getItem(position);
        ApiRequests.unbindWorker(projectJid, response.getJid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            showToast("操作成功");
                            activity.setResult(Activity.RESULT_OK);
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

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Only corpJid and projectJid filter the request; page and pageSize come from the base
        // class.
        ApiRequests.listBaseAlarms(corpJid, projectJid, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<BaseAlarmResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<BaseAlarmResponse> response) {
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<BaseAlarmResponse> data = response.getData();
                            if (data != null) {
                                setData(data.getRecords());
                                // The tab title is updated after setData, and only when the host
                                // is PlatformAlarmActivity.
                                if (activity instanceof PlatformAlarmActivity) {
                                    ((PlatformAlarmActivity) activity).updateTabTitle(FailPlatformAlarmFragment.this, data.getTotal());
                                }
                                return;
                            }
                        }
                        // A non-zero code or missing data both go to showError with a null
                        // throwable.
                        onError(null);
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
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fail_reason:
                        // Shows the record's result text in a one-button dialog whose button only
                        // dismisses it.
                        new SingleButtonDialogs.SingleButtonBuilder(activity)
                                .setContentTextLegacy(getItem(position).getResult())
                                .setTitleLegacy("失败原因")
                                .setEnsureTextLegacy("我知道了")
                                .setOnClickListener(R.id.tv_ensure, new BaseDialog.OnDialogClickListener() {
                                    @Override
                                    public void onClick(BaseDialog baseDialog, View v) {
                                        baseDialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                    case R.id.upload:
                        uploadItem(position);
                        break;
                    default:
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opens the detail screen with the row's jid and the team and corp ids given at
                // creation; it is not started for a result.
                WorkerDetailActivity.start(getContext(), getItem(position).getJid(), teamJid, corpJid);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_fail_platform_layout;
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, BaseAlarmResponse item) {
        super.convertItem2(helper, item);
        Context context = helper.itemView.getContext();
        Glide.with(context).asBitmap().load(OssImageUrl.getOriginalUrl(item.getHeadImgUrl()))
                .apply(new RequestOptions().placeholder(R.mipmap.head_pic))
                .into(((ImageView) helper.getView(R.id.head)));
        helper.setText(R.id.name, item.getWorkerName())
                .setText(R.id.team, item.getTeamName())
                .setText(R.id.age, String.format("%d岁", item.getAge()))
                .setText(R.id.work_type, item.getWorkTypeStr())
                .setText(R.id.rank, item.getAdminRoleStr());

        // sex is a String compared against the numeric gender type codes turned into text. A value
        // that matches neither leaves sexDrawable null.
        String sex = item.getSex();
        Drawable sexDrawable = null;
        if (TextUtils.equals(String.valueOf(GenderType.MAN.getType()), sex)) {
            sexDrawable = ContextCompat.getDrawable(context, R.mipmap.male);
        } else if (TextUtils.equals(String.valueOf(GenderType.WOMAN.getType()), sex)) {
            sexDrawable = ContextCompat.getDrawable(context, R.mipmap.female);
        }
        // The gender icon is set on the age view rather than on a separate view.
        DrawableHelper.setCompoundDrawable(helper.getView(R.id.age), sexDrawable, 0);
        // Makes both action views child-click targets for the switch in initViews.
        helper.addOnClickListener(R.id.fail_reason, R.id.upload);
    }
}
