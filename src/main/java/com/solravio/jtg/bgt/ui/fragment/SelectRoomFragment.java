/*
 * Lists the rooms of the floor chosen in the host SelectDormitoryActivity and lets the user pick
 * exactly one. lazyLoad requests one page of rooms by the host's floorId and passes the records to
 * setData, so onAttach must already have stored the host. Tapping a room marks it selected, clears
 * the others, and copies the room's id, name and two counts onto public fields of the host. The
 * host also supplies the building and floor names drawn on every card.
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
import com.solravio.jtg.bgt.entity.RoomResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.SelectDormitoryActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SelectRoomFragment extends BaseRecyclerViewFragment<RoomResponse> {

    /**
     * Set in onAttach. The fragment reads floorId and the names from it and writes the selected
     * room back to it.
     */
    private SelectDormitoryActivity selectActivity;

    public static SelectRoomFragment newInstance() {
        return new SelectRoomFragment();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_room_select_layout;
    }

    @Override
    protected void lazyLoad() {
        // super.lazyLoad runs first, then the base class's page and pageSize go into the request
        // with the host's floorId.
        super.lazyLoad();

        ApiRequests.listRooms(page, pageSize, selectActivity.floorId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<RoomResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<RoomResponse> response) {
                        // A non-zero code or null data goes to onError, which shows
                        // response.getMsg() as the error.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<RoomResponse> data = response.getData();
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
                // Tapping the room that is already selected does nothing, so a selection cannot be
                // cleared by tapping it again.
                if (!getItem(position).isSelected()) {
                    // Clears every other room, so at most one item stays selected.
                    for(int i = 0; i < SelectRoomFragment.this.adapter.getData().size(); i++) {
                        if(i != position) {
                            getItem(i).setSelected(false);
                        }
                    }

                    getItem(position).setSelected(true);
                    // The whole list is redrawn because the previously selected card, anywhere in
                    // the list, also changes.
                    SelectRoomFragment.this.adapter.notifyDataSetChanged();
                    selectActivity.roomId = getItem(position).getId();
                    selectActivity.roomName = getItem(position).getDormName();
                    // resideNum is stored in stepIndex and dormBedNum in pageIndex on the host.
                    selectActivity.stepIndex = getItem(position).getResideNum();
                    selectActivity.pageIndex = getItem(position).getDormBedNum();
                }
            }
        });
    }

    @Override
    protected boolean isRefreshEnabled() {
        // Pull-to-refresh is turned off for this list.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the fragment is attached to any other activity.
        selectActivity = (SelectDormitoryActivity) context;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, RoomResponse item) {
        super.convertItem(helper, item);

        Context context = helper.itemView.getContext();

        // Occupancy counts are clamped at 0, so resideNum -1 with 6 beds reads 0/6. setGone shows
        // the check icon only for the selected room.
        helper
                .setText(R.id.name, selectActivity.buildingName)
                .setText(R.id.floor_name, String.format("楼层：%s", selectActivity.floorName))
                .setText(R.id.room_name, String.format("房间名称：%s", item.getDormName()))
                .setText(R.id.room_rate, String.format("入住比例：%d/%d"
                        , Math.max(item.getResideNum(),0)
                        , Math.max(item.getDormBedNum(), 0)))
                .setGone(R.id.iv_selected, item.isSelected());

        ShapeConstraintLayout container = helper.getView(R.id.container);
        // Selected cards get the highlight stroke colour and the others a white stroke, both 2
        // wide, so the border marks the selection.
        container.getShapeDrawableBuilder()
                .setStrokeColor(Color.parseColor(item.isSelected() ? "#FF5D9DF2" : "#FFFFFFFF"))
                .setStrokeWidth(2)
                .intoBackground();
    }
}
