/*
 * Searches rooms by keyword and lets the user open, edit, delete or switch the electricity of each
 * one. lazyLoad sends no request until a keyword is set, and setKeyword stores a new keyword and
 * calls refresh. Edits and electricity switches patch the matching list row in place once the
 * server returns code 0. Deletions and RESULT_OK returns from RoomDetailActivity instead ask a
 * FloorManageActivity host to reload through initData. The area, building and floor ids are not
 * part of the search and are only forwarded to RoomDetailActivity.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.calririo.BaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.RoomBean;
import com.solravio.jtg.bgt.entity.RoomResponse;
import com.solravio.jtg.bgt.helper.TextViewHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.FloorManageActivity;
import com.solravio.jtg.bgt.ui.activity.RoomDetailActivity;
import com.solravio.jtg.bgt.ui.dialog.AddRoomDialog;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RoomListFragment extends BaseRecyclerViewFragment<RoomResponse> {
    /**
     * When RoomDetailActivity returns RESULT_OK for this code, the host FloorManageActivity
     * reloads through initData.
     */
    public static final int REQUEST_EDIT_ROOM = 1;
    /**
     * Search text for listRooms; when it is null or empty lazyLoad sends no request.
     */
    String keyword;
    /**
     * areaId, buildingId and floorId are only forwarded to RoomDetailActivity when a row is
     * tapped.
     */
    String areaId;
    String buildingId;
    String floorId;

    /**
     * Deletes through deleteSubareaDorm with the room id. On code 0 the host, if it is a
     * FloorManageActivity, reloads and is marked RESULT_OK. This list itself is not changed here.
     * The server message is passed to showToast whether or not the call succeeds.
     */
    private void deleteRoom(int position) {
        showLoading();
        // The room id is read from the row at position when the request is made.
        ApiRequests.deleteSubareaDorm(getItem(position).getId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            // A host of any other type gets no reload and no result set.
                            if (activity instanceof FloorManageActivity) {
                                ((FloorManageActivity) activity).initData();
                                activity.setResult(Activity.RESULT_OK);
                            }
                        }

                        showToast(response.getMsg());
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

    /**
     * The four values are written straight into fields on the new instance.
     */
    public static RoomListFragment newInstance(String areaId, String buildingId, String floorId, String keyword) {
        RoomListFragment instance = new RoomListFragment();
        instance.areaId = areaId;
        instance.buildingId = buildingId;
        instance.floorId = floorId;
        instance.keyword = keyword;

        return instance;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_room_layout;
    }

    /**
     * Sends the opposite electricity status for the room at position and, on success, updates that
     * row in place; the room object and position are captured before the request is sent.
     */
    private void toggleElectricity(int position) {
        showLoading();
        final RoomResponse room = getItem(position);
        final String id = room.getId();
        final int electricityStatus = room.getElectricityStatus();
        // Switch between status 1 and 2
        final int newStatus = electricityStatus == 1 ? 2 : 1;
        // Worked: status 1 sends 2, status 2 sends 1, and any other value such as 0 also sends 1,
        // because only 1 is tested.
        ApiRequests.setDormElectricity(id, newStatus)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            // The local row changes only on code 0, so convertItem2 redraws the
                            // matching icon without reloading; the server message is shown either
                            // way.
                            room.setElectricityStatus(newStatus);
                            adapter.notifyItemChanged(position);
                        }

                        showToast(response.getMsg());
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

    /**
     * Sends the edited bean, and on code 0 copies its name and type into the row at position
     * before redrawing that row; the message is shown whether or not the call succeeds.
     */
    private void updateRoom(int position, RoomBean roomBean) {
        showLoading();
        ApiRequests.updateRoom(roomBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            getItem(position).setDormName(roomBean.getDormName());
                            getItem(position).setDormType(roomBean.getDormType());
                            adapter.notifyItemChanged(position);
                        }

                        showToast(response.getMsg());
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
    protected void convertItem2(BaseViewHolder helper, RoomResponse item) {
        super.convertItem2(helper, item);

        final Context context = helper.itemView.getContext();
        // Worked: name "A101" with resideNum 3 and dormBedNum 4 gives "A101（3/4）"; a negative
        // count is shown as 0 by Math.max, so -1 becomes 0.
        helper.setText(R.id.name, String.format("%s（%d/%d）", item.getDormName(), Math.max(item.getResideNum(), 0), Math.max(item.getDormBedNum(), 0)))
                .setText(R.id.room_type, String.format("宿舍类型：%s", item.getDormTypeStr()));
        TextView textView = helper.getView(R.id.state);

        // The icon depends only on whether the status is 1, the same test toggleElectricity uses
        // to pick the next status.
        TextViewHelper.setDrawable(textView, ContextCompat.getDrawable(context, item.getElectricityStatus() == 1 ? R.mipmap.b013_dkkg_default : R.mipmap.b013_bhkg_default), 3);

        // Taps on these three views go to the child-click listener set in initViews.
        helper.addOnClickListener(R.id.state, R.id.edit, R.id.del);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // refresh is called even for an empty keyword; lazyLoad then returns early without a
        // request.
        refresh();
    }

    @Override
    protected void lazyLoad() {
        // With no keyword the refresh spinner is stopped and the method returns before
        // super.lazyLoad, so no request is made and the current rows stay.
        if (TextUtils.isEmpty(keyword)) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        super.lazyLoad();
        ApiRequests.listRooms(page, pageSize, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<RoomResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<RoomResponse> response) {
                        // Worked cases: code 0 with data calls setData and returns; a non-zero
                        // code, or code 0 with null data, builds an Exception from the server
                        // message and passes it to this observer's onError, which calls showError.
                        if (response.getCode() == 0) {
                            final BaseListResponse.ListBean<RoomResponse> data = response.getData();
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
        // A row tap opens RoomDetailActivity from this fragment with REQUEST_EDIT_ROOM, passing
        // the location ids and the room's id, name and type text.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                final RoomResponse room = getItem(position);
                RoomDetailActivity.start(RoomListFragment.this, areaId, buildingId, floorId, room.getId(), room.getDormName(), room.getDormTypeStr(), REQUEST_EDIT_ROOM);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            private void dismissDialog(BaseDialog dialog, View v) {
                dialog.dismiss();
            }

            // The dialog closes before the delete request starts.
            private void confirmDelete(int position, BaseDialog dialog, View v) {
                dialog.dismiss();
                deleteRoom(position);
            }

            // If the name is empty or the type is 0, a toast is shown and the method returns
            // without closing the dialog, so the user can correct the input; only when both checks
            // pass is the dialog closed and updateRoom called.
            private void submitRoom(int position, AddRoomDialog.AddRoomBuilder builder, RoomBean bean) {
                if (TextUtils.isEmpty(bean.getDormName())) {
                    showToast("请输入宿舍名称");
                    return;
                }

                if (bean.getDormType() == 0) {
                    showToast("请选择宿舍类型");
                    return;
                }

                builder.dismiss();
                updateRoom(position, bean);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                final RoomResponse room = getItem(position);
                switch (view.getId()) {
                    case R.id.del: {
                        new DoubleButtonDialogs.DoubleButtonBuilder(getContext())
                                .setTitle("提示")
                                .setContentText("是否删除，删除后不可恢复")
                                .setCancelText("取消")
                                .setOnClickListener(R.id.tv_cancel, (dialog, v) -> dismissDialog(dialog, v))
                                .setEnsureText("删除")
                                .setOnClickListener(R.id.tv_ensure, (dialog, v) -> confirmDelete(position, dialog, v))
                                .show();
                        break;
                    }
                    case R.id.edit: {
                        // The edit dialog works on a new RoomBean holding the room's id, name and
                        // type, so the list row stays unchanged until updateRoom gets code 0.
                        final RoomBean roomBean = new RoomBean();
                        roomBean.setDormId(room.getId());
                        roomBean.setDormName(room.getDormName());
                        roomBean.setDormType(room.getDormType());
                        new AddRoomDialog.AddRoomBuilder(view.getContext())
                                .setAddMode(false)
                                .setRoom(roomBean)
                                .setOnRoomConfirmListener((builder, bean) -> submitRoom(position, builder, bean))
                                .show();
                        break;
                    }

                    case R.id.state: {
                        toggleElectricity(position);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a non-OK result, is ignored, and this list is not reloaded
        // here.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT_ROOM) {
            if (activity instanceof FloorManageActivity) {
                ((FloorManageActivity) activity).initData();
            }
        }
    }
}
