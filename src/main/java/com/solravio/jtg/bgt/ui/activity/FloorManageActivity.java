/*
 * Manages one dorm's floors and rooms. It loads the floor list into a vertical RecyclerView, and
 * tapping a floor marks it checked and passes its id to RoomListFragment through setKeyword. The
 * dorm, project ids and names all come from Intent extras written by start(). The add-room dialog
 * feeds submitRoom, which needs a checked floor before addRoom saves and reloads the floors. The
 * sync button runs validateBeforeSync, which gates syncDormMachines, and the check button opens
 * DormSyncResultActivity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.FloorResponse;
import com.solravio.jtg.bgt.entity.RoomBean;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.AddRoomDialog;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;
import com.solravio.jtg.bgt.ui.fragment.RoomListFragment;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FloorManageActivity extends BaseActivity {
    ImageView backButton;

    TextView titleView;

    RecyclerView floorRecycler;

    /**
     * Holds the floor list. The click listener keeps one floor checked at a time, and
     * getCheckedFloor reads that flag to pick the target floor for new rooms.
     */
    FloorAdapter floorAdapter;

    /**
     * Created once in initViews. The floor click listener narrows it to one floor by passing that
     * floor's id to setKeyword.
     */
    RoomListFragment roomListFragment;

    /**
     * Opens the dialog in add mode. Its confirm callback is submitRoom, which dismisses the dialog
     * only when the input passes validation.
     */
    private void showAddRoomDialog(View view) {
        new AddRoomDialog.AddRoomBuilder(view.getContext())
                .setAddMode(true)
                .setOnRoomConfirmListener(this::submitRoom)
                .show();
    }

    /**
     * Passes the same projectId and dormId extras this screen was started with.
     */
    private void openSyncResult(View view) {
        DormSyncResultActivity.start(this, getIntent().getStringExtra("projectId"), getIntent().getStringExtra("dormId"));
    }

    private void onSyncActionClick(View view) {
        validateBeforeSync(getIntent().getStringExtra("dormId"));
    }

    /**
     * Fetches the dorm's floors and replaces the adapter data. When records exist, the item click
     * listener is invoked directly for position 0, so the first floor becomes checked and the room
     * list is filtered as if the user had tapped it.
     */
    private void loadFloors() {
        showLoading();
        ApiRequests.listFloors(getIntent().getStringExtra("dormId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<FloorResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<FloorResponse> floorResponseBaseResponse) {
                        if (floorResponseBaseResponse.getCode() == 0) {
                            BaseListResponse.ListBean<FloorResponse> listBean = floorResponseBaseResponse.getData();
                            if (listBean != null) {
                                floorAdapter.setNewData(listBean.getRecords());
                                // Select the first floor so that its rooms are shown
                                if (ListUtil.isNotEmpty(listBean.getRecords())) {
                                    floorAdapter.getOnItemClickListener().onItemClick(floorAdapter, floorAdapter.getViewByPosition(0, R.id.content_container), 0);
                                }
                                return;
                            }
                        }
                        // Reached both for a non-zero code and for code 0 with null data. The
                        // server message becomes the exception text shown by showError.
                        onError(new Exception(floorResponseBaseResponse.getMsg()));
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

    /**
     * Changes only the model flags. Callers must notify the adapter to redraw.
     */
    private void setAllFloorsChecked(boolean isChecked) {
        for (FloorResponse floorResponse : floorAdapter.getData()) {
            floorResponse.setChecked(isChecked);
        }
    }

    /**
     * Finishes directly, keeping any result stored earlier, such as RESULT_OK after a saved room.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_floor_manage;
    }

    @Override
    public void initData() {
        loadFloors();
    }

    @Override
    protected void initViews() {
        super.initViews();
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header subtitle doubles as the add-room button.
        TextView subtitleView = findViewById(R.id.subtitle);
        subtitleView.setText("添加宿舍");
        subtitleView.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setOnClickListener(this::showAddRoomDialog);

        titleView = findViewById(R.id.title);
        titleView.setText(getIntent().getStringExtra("dormName"));
        // The last argument is empty. A floor id reaches the fragment later through setKeyword.
        roomListFragment = RoomListFragment.newInstance(
                getIntent().getStringExtra("projectId"),
                getIntent().getStringExtra("projectName"),
                getIntent().getStringExtra("dormId"),
                ""
        );
        replaceFragment(R.id.fragment_container, roomListFragment);


        findViewById(R.id.check_action).setOnClickListener(this::openSyncResult);
        findViewById(R.id.sync_action).setOnClickListener(this::onSyncActionClick);

        // Creates floorAdapter and its click listener, which loadFloors and submitRoom rely on.
        setupFloorList();
    }

    /**
     * Second step of the sync, reached only after validateBeforeSync allowed it. Code 0 closes
     * this screen. A null response produces no message, and loading is still dismissed in
     * onComplete.
     */
    private void syncDormMachines(String dormId) {
        showLoading();
        ApiRequests.syncDormAttendanceMachines(dormId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BooleanResponse baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse.getCode() == 0) {
                                showToast("操作成功");
                                finish();
                            } else {
                                showToast(baseResponse.getMsg());
                            }
                        }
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

    /**
     * On code 0 the floors are reloaded and RESULT_OK is set, so the caller of start() can
     * refresh. The server message is passed to showToast whether or not the save succeeded.
     */
    private void addRoom(RoomBean room) {
        showLoading();
        ApiRequests.saveRoom(room)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            initData();
                            setResult(RESULT_OK);
                        }
                        showToast(baseResponse.getMsg());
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

    /**
     * Syncing the dorm's attendance machines is a two-step call. validateDormAttendanceMachines must
     * return code 0 with data true before syncDormMachines runs. Data false only shows the
     * dorm_bind_tip dialog and sends nothing further.
     */
    private void validateBeforeSync(String dormId) {
        showLoading();
        ApiRequests.validateDormAttendanceMachines(dormId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BooleanResponse baseResponse) {
                        if (baseResponse != null) {
                            if (baseResponse.getCode() == 0) {
                                if (baseResponse.isData()) {
                                    syncDormMachines(dormId);
                                } else {
                                    // Not allowed: explain why in a dialog
                                    String messageContent = getString(R.string.dorm_bind_tip);
                                    new SingleButtonDialogs.SingleButtonBuilder(FloorManageActivity.this)
                                            .setContentTextLegacy(messageContent)
                                            .setOnClickListener(R.id.tv_ensure, (dialog, view) -> {
                                                dialog.dismiss();
                                            }).show();
                                }
                            } else {
                                showToast(baseResponse.getMsg());
                            }
                        }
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

    /**
     * Shows each floor as its name above a resident/bed count. The background colour marks the
     * checked floor.
     */
    private class FloorAdapter extends BaseQuickAdapter<FloorResponse, BaseViewHolder> {
        public FloorAdapter() {
            super(R.layout.item_floor_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FloorResponse item) {
            Context context = helper.itemView.getContext();
            // Negative counts are clamped to 0. For example, name "3F" with resideNum -1 and
            // dormBedNum 12 shows "3F" and then "（0/12）" on the next line.
            helper.setText(R.id.floor_name,
                    String.format("%s\n（%d/%d）",
                            item.getFloorName(),
                            Math.max(item.getResideNum(), 0),
                            Math.max(item.getDormBedNum(), 0)));
            ((ShapeTextView) helper.getView(R.id.floor_name)).getShapeDrawableBuilder()
                    .setSolidColor(ContextCompat.getColor(context, item.isChecked() ? R.color.white : R.color.window_background))
                    .intoBackground();

        }
    }

    /**
     * Returns the first checked floor in list order. It returns null when none is checked, for
     * example before loadFloors has filled the list or when the list is empty.
     */
    private FloorResponse getCheckedFloor() {
        for (FloorResponse floorResponse : floorAdapter.getData()) {
            if (floorResponse.isChecked()) {
                return floorResponse;
            }
        }
        return null;
    }

    private void setupFloorList() {
        floorRecycler = findViewById(R.id.rv_floor);
        floorRecycler.setLayoutManager(new LinearLayoutManager(this));

        floorAdapter = new FloorAdapter();
        floorAdapter.bindToRecyclerView(floorRecycler);
        floorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final FloorResponse floorResponse = floorAdapter.getData().get(position);
                // Tapping the floor that is already checked does nothing, so the list is not
                // redrawn and the fragment is not refreshed again.
                if (floorResponse.isChecked()) {
                    return;
                }
                setAllFloorsChecked(false);
                floorResponse.setChecked(true);
                // The whole list is redrawn, because the position of the previously checked item
                // is not tracked.
                floorAdapter.notifyDataSetChanged();
                roomListFragment.setKeyword(floorAdapter.getData().get(position).getId());
            }
        });
    }

    /**
     * Checks run in order: floor, then room count, then dorm type. The first failure shows a toast
     * and returns with the dialog still open, and a count or type of 0 counts as not entered. Only
     * when all checks pass is the dialog dismissed and the room tied to the checked floor's id.
     */
    private void submitRoom(AddRoomDialog.AddRoomBuilder builder, RoomBean room) {

        FloorResponse checkedFloor = getCheckedFloor();
        if (checkedFloor == null) {
            showToast("请选择楼层");
            return;
        }
        if (room.getDormNum() == 0) {
            showToast("请输入房间数量");
            return;
        }
        if (room.getDormType() == 0) {
            showToast("请选择宿舍类型");
            return;
        }
        builder.dismiss();
        room.setFloorId(checkedFloor.getId());
        addRoom(room);
    }

    /**
     * Launches for result, so the fragment can see RESULT_OK after a room is added. The four
     * extras are the keys read throughout this class.
     */
    public static void start(Fragment fragment, String projectId, String projectName, String dormId, String dormName, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), FloorManageActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("dormId", dormId);
        intent.putExtra("dormName", dormName);
        fragment.startActivityForResult(intent, requestCode);
    }
}
