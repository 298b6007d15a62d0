/*
 * Lists the subareas of one project through the paged base list fragment and opens follow-up
 * screens from it. Tapping a card opens FloorManageActivity for that subarea with request code 2,
 * and the card's edit button opens DormitoryEditActivity with request code 1. An OK result from
 * either one reloads the list. Each card shows the subarea's name, occupancy, floor count and
 * headcounts.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.SubareaResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.DormitoryEditActivity;
import com.solravio.jtg.bgt.ui.activity.FloorManageActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SubareaFragment extends BaseRecyclerViewFragment<SubareaResponse> {

    private static final int STATUS_ZERO = 0;
    private static final int STATUS_ONE = 1;
    private static final int STATUS_TWO = 2;

    private String keyword;
    private String projectId;
    /**
     * Only forwarded to FloorManageActivity; the list request itself uses projectId alone.
     */
    private String areaId;

    public static SubareaFragment newInstance(String projectId,String areaId) {
        SubareaFragment fragment = new SubareaFragment();
        fragment.projectId = projectId;
        fragment.areaId = areaId;
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_dormitory_layout;
    }

    @Override
    protected void lazyLoad() {
        // super.lazyLoad runs first, then the base class's page and pageSize are sent with
        // projectId.
        super.lazyLoad();

        ApiRequests.listSubareas(page, pageSize, projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<SubareaResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<SubareaResponse> response) {
                        // A non-zero code or null data goes to onError, which shows
                        // response.getMsg() as the error.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<SubareaResponse> data = response.getData();
                            if (data != null) {
                                setData(data.getRecords());
                                return;
                            }
                        }
                        onError(new Exception(response.getMsg()));
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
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
                // Passes both ids plus the tapped subarea's id and name. Request code 2 matches
                // the check in onActivityResult.
                FloorManageActivity.start(SubareaFragment.this, projectId, areaId, getItem(position).getId(), getItem(position).getSubareaName(), 2);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Fires only for the edit view, and only because convertItem registers it with
                // addOnClickListener.
                if (view.getId() == R.id.edit) {
                    DormitoryEditActivity.startFromFragment(SubareaFragment.this, projectId, getItem(position).getId(), 1);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Codes 1 and 2 are the edit and floor-management requests started above. Cancelled
            // results leave the list as it is.
            if (requestCode == 1 || requestCode == 2) {
                refresh();
            }
        }
    }

    @Override
    protected void convertItem(BaseViewHolder helper, SubareaResponse item) {
        super.convertItem(helper, item);

        // Occupancy and headcounts are clamped at 0, so resideNum -1 with 8 beds reads 0/8. The
        // floor count is shown without clamping.
        helper
                .setText(R.id.name, item.getSubareaName())
                .setText(R.id.rate, String.format("入住比例：%d/%d", Math.max(item.getResideNum(), 0), Math.max(item.getTotalDormBedNum(), 0)))
                .setText(R.id.floor_num, String.format("%d层", item.getFloorLevelNum()))
                .setText(R.id.on_duty_num, String.format("在职工人：%d", Math.max(item.getOnJobNum(), 0)))
                .setText(R.id.family_num, String.format("家属人员：%d", Math.max(item.getFamilyNum(), 0)))
                .addOnClickListener(R.id.edit)
        ;
    }
}
