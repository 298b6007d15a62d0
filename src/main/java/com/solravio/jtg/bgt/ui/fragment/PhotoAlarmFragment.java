/*
 * Lists face-photo similarity alarms for a project, page by page. Each row can be removed after a
 * confirmation dialog or opened in WorkerDetailActivity. projectJid and teamJid come from
 * newInstance: projectJid selects the list, and both are passed on to the detail screen. Removal
 * sends ids taken from the row plus a precision of 5. On success it marks the activity result OK
 * and reloads the list.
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

import cn.calririo.BaseDialog;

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

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 人脸照片相似度预警列表的Fragment
 */
public class PhotoAlarmFragment extends BaseRecyclerViewFragment<BaseAlarmResponse> {

    /**
     * Set by newInstance and used for both the list request and the detail screen.
     */
    private String projectJid;
    private String teamJid;

    /**
     * Shows loading and sends the row's earlyWarnJid, projectJid, jid and workerJid. A non-zero
     * code only shows the server msg. dismissLoading is in onComplete, which RxJava does not call
     * after onError.
     */
    private void removeAlarm(BaseAlarmResponse data, int precision) {
        showLoading();
        ApiRequests.removeEarlyWarningWorker(data.getEarlyWarnJid(), data.getProjectJid(), data.getJid(), data.getWorkerJid(), precision)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            showToast("移除成功");
                            // Sets RESULT_OK as the result the hosting activity returns when it
                            // finishes, then refresh() reloads the list.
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

    public static PhotoAlarmFragment newInstance(String projectJid, String teamJid) {
        final PhotoAlarmFragment fragment = new PhotoAlarmFragment();
        fragment.projectJid = projectJid;
        fragment.teamJid = teamJid;
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_photo_alarm_layout;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Only projectJid, page and pageSize are sent; teamJid is not part of the request.
        ApiRequests.listBaseAlarms(projectJid, page, pageSize)
                .compose(RxSchedulers.<BaseListResponse<BaseAlarmResponse>>applySchedulers())
                .subscribe(new Observer<BaseListResponse<BaseAlarmResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<BaseAlarmResponse> response) {
                        // A non-zero code or null data calls onError(null), so showError receives
                        // no server message.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<BaseAlarmResponse> listBean = response.getData();
                            if (listBean != null) {
                                setData(listBean.getRecords());
                                return;
                            }
                        }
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
                // Only the remove view opens the dialog; convert registers it for child clicks.
                // The ensure button closes the dialog before the request starts.
                if (view.getId() == R.id.remove) {
                    new DoubleButtonDialogs.DoubleButtonBuilder(activity)
                            .setContentText("该人员人脸照片与身份证件照片，相似度较低，确定移除预警么？")
                            .setOnClickListener(R.id.tv_ensure, new BaseDialog.OnDialogClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View view) {
                                    dialog.dismiss();
                                    // getItem(position) is evaluated when the confirm button is
                                    // tapped, using the position from the original click.
                                    removeAlarm(getItem(position), 5);
                                }
                            })
                            .show();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the row's jid and this fragment's teamJid and
                // projectJid.
                WorkerDetailActivity.start(getContext(), getItem(position).getJid(), teamJid, projectJid);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseAlarmResponse item) {
        super.convert(helper, item);
        // The item view's context is used for both Glide and the gender drawables.
        Context context = helper.itemView.getContext();
        // The URL goes through OssImageUrl.getOriginalUrl, and head_pic stands in while loading or on
        // failure.
        Glide.with(context)
                .asBitmap()
                .load(OssImageUrl.getOriginalUrl(item.getHeadImgUrl()))
                .apply(new RequestOptions().placeholder(R.mipmap.head_pic))
                .into(((ImageView) helper.getView(R.id.head)));
        // Age goes through %d, so 28 shows as "28岁" and 0 shows as "0岁".
        helper.setText(R.id.name, item.getWorkerName())
                .setText(R.id.team, item.getTeamName())
                .setText(R.id.age, String.format("%d岁", item.getAge()))
                .setText(R.id.work_type, item.getWorkTypeStr())
                .setText(R.id.rank, item.getAdminRoleStr());
        // sex is compared as a string with each GenderType code. Any other value, including null or
        // empty, leaves drawable null, and null is still passed on.
        final String sex = item.getSex();
        Drawable drawable = null;
        if (TextUtils.equals(String.valueOf(GenderType.MAN.getType()), sex)) {
            drawable = ContextCompat.getDrawable(context, R.mipmap.male);
        } else if (TextUtils.equals(String.valueOf(GenderType.WOMAN.getType()), sex)) {
            drawable = ContextCompat.getDrawable(context, R.mipmap.female);
        }
        // The gender icon is set as a compound drawable on the age text.
        DrawableHelper.setCompoundDrawable(((TextView) helper.getView(R.id.age)), drawable, 0);
        // Lets the child-click listener in initViews receive taps on remove.
        helper.addOnClickListener(R.id.remove);
    }
}
