/*
 * Shows the beds of the room chosen in the host SelectDormitoryActivity and writes the user's pick
 * back into that activity. onAttach stores the host, and lazyLoad, the tap handler and convert all
 * read its fields. lazyLoad reads roomId, and convert copies the building, floor and room names
 * into every row. A tap marks one bed as selected and stores its id and name in the host's bedId
 * and bedName fields. Refresh is switched off for this list.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BedResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.SelectDormitoryActivity;
import com.solravio.jtg.bgt.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BedSelectFragment extends BaseRecyclerViewFragment<BedResponse> {

    public static BedSelectFragment newInstance() {
        return new BedSelectFragment();
    }

    /**
     * Set in onAttach. It is dereferenced without a null check, so it must be set before lazyLoad,
     * a tap or convert runs.
     */
    private SelectDormitoryActivity dormitoryActivity;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // roomId is read from the host on each load, so the request uses the room the host holds
        // at that moment.
        ApiRequests.getBeds(page, pageSize, dormitoryActivity.roomId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<BedResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<BedResponse> response) {
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<BedResponse> data = response.getData();
                            if (data != null) {
                                setData(data.getRecords());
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
                // Tapping the bed that is already selected does nothing, so a selection can be
                // moved to another bed but never cleared.
                if (getItem(position).isSelected()) {
                    return;
                }
                // Clears every other row, so at most one bed is selected after the tap.
                for (int i = 0; i < BedSelectFragment.this.adapter.getData().size(); i++) {
                    if (i != position) {
                        getItem(i).setSelected(false);
                    }
                }
                getItem(position).setSelected(true);
                BedSelectFragment.this.adapter.notifyDataSetChanged();
                // Writes the choice back into the host activity, which is where the pick is kept
                // once this fragment is done.
                dormitoryActivity.bedId = getItem(position).getId();
                dormitoryActivity.bedName = getItem(position).getDormBedName();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other host.
        this.dormitoryActivity = (SelectDormitoryActivity) context;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_bed_select_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, BedResponse response) {
        super.convert(holder, response);
        holder.itemView.getContext();
        // The building, floor and room text is the same on every row because it comes from the
        // host. The occupancy ratio clamps stepIndex and pageIndex at 0, so a value of -1 shows as
        // 0.
        holder.setText(R.id.name, dormitoryActivity.buildingName)
                .setText(R.id.floor_name, String.format("楼层：%s", dormitoryActivity.floorName))
                .setText(R.id.room_name, String.format("房间名称：%s", dormitoryActivity.roomName))
                .setText(R.id.room_rate, String.format("入住比例：%d/%d", Math.max(dormitoryActivity.stepIndex, 0), Math.max(dormitoryActivity.pageIndex, 0)))
                .setText(R.id.bed_name, String.format("床位名称：%s", response.getDormBedName()))
                .setText(R.id.bed_owner, String.format("入住人：%s", StringUtils.defaultIfEmpty(response.getWorkerName(), "")))
                .setGone(R.id.iv_selected, response.isSelected());
        ((ShapeConstraintLayout) holder.getView(R.id.container)).getShapeDrawableBuilder()
                .setStrokeColor(Color.parseColor(response.isSelected() ? "#FF5D9DF2" : "#FFFFFFFF")).setStrokeWidth(2).intoBackground();
    }

    /**
     * Returns false to the base class's refresh switch, which turns refresh off for this list.
     */
    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }
}
