/*
 * Shows a paged list of area alarm records for one project and lets the user move a listed worker
 * out of the area. lazyLoad requests a page using the base class's page and pageSize plus
 * projectJid, and passes the records to setData. A non-zero code or a null data body is routed
 * through onError to showError. Each row shows the worker's head image and details and registers
 * its move button; a click on that button calls moveWorker with the row's jid, and a successful
 * delete refreshes the list.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.GenderType;
import com.solravio.jtg.bgt.entity.AreaAlarmResponse;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 作业区告警
 */
public class AreaAlarmFragment extends BaseRecyclerViewFragment<AreaAlarmResponse> {
    /**
     * Set only through newInstance as a plain field, not a Bundle argument, so it is null for an
     * instance created any other way.
     */
    private String projectJid;
    private String title;

    /**
     * 移离工区
     */
    private void moveWorker(String jid) {
        // The loading indicator shown here is dismissed in onComplete.
        showLoading();
        ApiRequests.deletePadlockWarnData(jid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base class through addDisposable2, the
                        // same way the other requests in this fragment do it.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Code 0 means the delete succeeded, and refresh reloads the list from the
                        // server; any other code only shows the server message and leaves the list
                        // as it is.
                        if (baseResponse.getCode() == 0) {
                            showToast("操作成功");
                            refresh();
                        } else {
                            showToast(baseResponse.getMsg());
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

    public static AreaAlarmFragment newInstance(String projectJid, String title) {
        AreaAlarmFragment instance = new AreaAlarmFragment();
        instance.projectJid = projectJid;
        instance.title = title;
        return instance;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // page and pageSize are base-class fields, so this same method serves the first load,
        // refresh and load-more.
        ApiRequests.listAreaAlarms(page, pageSize, projectJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<AreaAlarmResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<AreaAlarmResponse> areaAlarmResponse) {
                        // Records are set only when the code is 0 and data is non-null; either
                        // failed check falls through to onError with the server message, so it
                        // reaches showError the same way a network failure does.
                        if (areaAlarmResponse.getCode() == 0) {
                            BaseListResponse.ListBean<AreaAlarmResponse> data = areaAlarmResponse.getData();
                            if (data != null) {
                                setData(data.getRecords());
                                return;
                            }
                        }
                        onError(new Exception(areaAlarmResponse.getMsg()));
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
    protected void initViews() {
        super.initViews();
        this.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.move) {
                    // getItem(position) returns this row's AreaAlarmResponse, and its jid is the
                    // id that deletePadlockWarnData receives.
                    moveWorker(getItem(position).getJid());
                }
            }
        });
    }

    @Override
    protected void convertItem(BaseViewHolder helper, AreaAlarmResponse item) {
        // The head image URL goes through OssImageUrl.getOriginalUrl before loading, and head_pic
        // is shown as the placeholder until the image arrives.
        super.convertItem(helper, item);
        // 图片
        Glide.with(helper.itemView.getContext())
                .asBitmap()
                .load(OssImageUrl.getOriginalUrl(item.getHeadImgUrl()))
                .apply(new RequestOptions().placeholder(R.mipmap.head_pic))
                .into((ImageView) helper.getView(R.id.head));
        // Sex is mapped through GenderType.getValueByType, and the age format uses %d, so getAge
        // must return an integer type. The reason line is the create date followed by 闯入 and the
        // padlock name. addOnClickListener(R.id.move) is what makes the move view report to the
        // child-click listener set in initViews.
        helper.setText(R.id.name, item.getWorkerName())
                .setText(R.id.sex, String.format("性别：%s", GenderType.getValueByType(item.getSex())))
                .setText(R.id.age, String.format("年龄：%d岁", item.getAge()))
                .setText(R.id.work_type, String.format("工种：%s", item.getWorkerTypeStr()))
                .setText(R.id.team, String.format("班组：%s", item.getTeamName()))
                .setText(R.id.reason, String.format("%s闯入%s", item.getCreateDate(), item.getPadlockName()))
                .addOnClickListener(R.id.move);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_area_alarm_layout;
    }
}
