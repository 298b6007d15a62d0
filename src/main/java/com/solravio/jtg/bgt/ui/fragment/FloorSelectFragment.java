/*
 * Lists the floors of the building chosen in the host SelectDormitoryActivity and lets the user
 * pick exactly one. onAttach casts the host, so the fragment can only live in that activity.
 * lazyLoad requests floors for the activity's buildingId and shows the records only on code 0 with
 * data; anything else goes to onError. A tap moves the single selection, redraws all rows and
 * writes the floor's id and name back into the activity's fields, which the list also reads for
 * the building name on every row.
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
import com.solravio.jtg.bgt.entity.FloorResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.SelectDormitoryActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FloorSelectFragment extends BaseRecyclerViewFragment<FloorResponse> {

    /**
     * Set in onAttach; any other host type throws ClassCastException there.
     */
    private SelectDormitoryActivity dormitoryActivity;

    public static FloorSelectFragment newInstance() {
        return new FloorSelectFragment();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_floor_select_layout;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ApiRequests.listFloors(dormitoryActivity.buildingId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<FloorResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<FloorResponse> response) {
                        // Success needs code 0 and a non-null data object; both other cases fall
                        // through to onError with the server's message.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<FloorResponse> data = response.getData();
                            if (data != null) {
                                List<FloorResponse> list = data.getRecords();
                                setData(list);
                                return;
                            }
                        }
                        // Calling onError directly does not end the upstream, so onComplete can
                        // still follow and dismiss the loading view.
                        onError(new Exception(response.getMsg()));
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

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 单选
                if (!getItem(position).isSelected()) {
                    // Clears every other row before marking the tapped one. If row 0 was selected
                    // and row 2 is tapped, row 0 is cleared and row 2 set. Tapping the row that is
                    // already selected does nothing, so a selection can be moved but not removed.
                    for (int i = 0; i < FloorSelectFragment.this.adapter.getData().size(); i++) {
                        if (i != position) {
                            getItem(i).setSelected(false);
                        }
                    }
                    getItem(position).setSelected(true);
                    // The previous selection could be on any row, so the whole list is redrawn
                    // rather than one item.
                    FloorSelectFragment.this.adapter.notifyDataSetChanged();

                    // The choice is written straight into the host's public fields; the host reads
                    // them from there.
                    dormitoryActivity.floorId = getItem(position).getId();
                    dormitoryActivity.floorName = getItem(position).getFloorName();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        dormitoryActivity = (SelectDormitoryActivity) context;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, FloorResponse item) {
        super.convertItem(holder, item);
        holder.itemView.getContext();

        // Every row shows the host's buildingName, since all floors belong to the building being
        // browsed.
        holder.setText(R.id.name, dormitoryActivity.buildingName)
                .setText(R.id.floor_name, String.format("楼层：%s", item.getFloorName()))
                .setGone(R.id.iv_selected, item.isSelected())
        ;

        ShapeConstraintLayout shapeConstraintLayout = holder.getView(R.id.container);
        // The selected row gets a blue border and the others a white one, rebuilt on each bind so
        // recycled rows don't keep a stale border.
        shapeConstraintLayout.getShapeDrawableBuilder()
                .setStrokeColor(Color.parseColor(item.isSelected() ? "#FF5D9DF2" : "#FFFFFFFF"))
                .setStrokeWidth(2)
                .intoBackground();
    }
}
