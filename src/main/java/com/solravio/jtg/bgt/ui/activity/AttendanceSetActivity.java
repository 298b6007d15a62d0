/*
 * Attendance settings for a project. It lists the project's attendance spots under a header with
 * the fence audit state, an add-spot button, a fence button and an attend-in-fence check. initData
 * starts three independent requests. The first loads the spot list, then chains into the
 * attend-in-fence flag. The second loads the fence status, which sets the flags that gate the add,
 * edit and fence actions. The third loads the punch mode passed to the spot editor. Child screens
 * for spots and fences report back through onActivityResult, which reloads everything. Going back
 * returns the loaded spot count as "pointNum".
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.entity.AttendInElcResponse;
import com.solravio.jtg.bgt.entity.AttendSpotListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.EleFenceStatusResponse;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.EleFenceRemindDialogs;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import io.reactivex.Observer;
import io.reactivex.ObservableSource;

import java.util.List;

public class AttendanceSetActivity extends BaseActivity {
    private static final String TAG = AttendanceSetActivity.class.getSimpleName();
    /**
     * REQUEST_CREATE_POINT is used both when adding a spot and when editing a clicked one.
     * REQUEST_EDIT_POINT is the code given to the fence drawing screen.
     */
    public static final int REQUEST_CREATE_POINT = 1;
    public static final int REQUEST_EDIT_POINT = 2;
    public static final int REQUEST_DRAW_FENCE = 3;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_project_name)
    ProjectTextView mTvProjectName;
    @BindView(R.id.rv_attendance_point)
    RecyclerView mRvAttendancePoint;
    @BindView(R.id.subtitle)
    TextView mSubTitle;

    private BaseQuickAdapter<AttendSpotListResponse, BaseViewHolder> pointAdapter;

    TextView addPointView;
    TextView eleFenceView;
    CheckedTextView attendanceCheckBox;

    private TextView reasonView;
    private Group stateContainer;
    private TextView auditStateView;

    // 考勤点数，默认为-1
    private int pointCount = -1;
    private boolean hasAttendSpot;
    private boolean hasMakeRail;
    private boolean hasJoint;
    // 打卡模式
    private int spotMode;
    // 所属行业
    private int industry;
    // 围栏审核状态 1审核中 2通过 3不通过
    private int auditStatus;


    @OnClick({R.id.back, R.id.title})
    public void onViewClicked(View view) {
        Intent data;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.ctv_attendance:
                // Asks the server to flip the flag. The check mark only changes once the server
                // accepts.
                setAttendanceChecked(!attendanceCheckBox.isChecked());
                break;

            case R.id.title:
                showFenceRemind(true);
                break;

            case R.id.tv_add_attendance:
                // Checked in order: a fence must exist before a spot, and hasAttendSpot from the
                // server blocks further spots.
                if (!hasMakeRail) {
                    showToast("请先绘制电子围栏，再绘制考勤点！");
                    return;
                }
                if (hasAttendSpot) {
                    showToast("考勤点个数已满，不能再增加了");
                    return;
                }
                // getIntent returns this activity's own intent, so the extras added here stay on
                // it and are carried into later launches too.
                data = getIntent();
                data.putExtra("hasJoint", hasJoint);
                data.putExtra("spot_mode", spotMode);
                CreateSignPointActivity.start(this, data, null, REQUEST_CREATE_POINT);
                break;

            case R.id.tv_ele_fence:
                data = getIntent();
                data.putExtra("hasJoint", hasJoint);
                data.putExtra("industry", industry);
                // true only when the fence audit status is 3, the rejected state.
                data.putExtra("not_pass", auditStatus == 3);
                data.putExtra("projectCoordType", getIntent().getStringExtra("projectCoordType"));
                // The fence screen's result intent later replaces this activity's intent in
                // onActivityResult.
                DrawFenceActivity.start(this, data, REQUEST_EDIT_POINT);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_set;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("考勤设置");
        // setCompoundDrawables draws nothing without bounds, so the icon's bounds are set to its
        // minimum size first.
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.wenhao);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTitle.setCompoundDrawables(null, null, drawable, null);
        mTvProjectName.setText(getIntent().getStringExtra("project_name"));

        pointAdapter = new BaseQuickAdapter<AttendSpotListResponse, BaseViewHolder>(R.layout.item_sign_point) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, AttendSpotListResponse item) {
                helper.setText(R.id.tv_name, item.getSpotName());
            }
        };
        // Inflated against the list's parent for layout params but not attached; addHeaderView
        // places it in the adapter.
        View headView = LayoutInflater.from(this).inflate(R.layout.header_attend_set_layout, (ViewGroup) mRvAttendancePoint.getParent(), false);
        pointAdapter.addHeaderView(headView);
        reasonView = headView.findViewById(R.id.reason);
        stateContainer = headView.findViewById(R.id.state_container);
        auditStateView = headView.findViewById(R.id.audit_state);

        addPointView = headView.findViewById(R.id.tv_add_attendance);
        addPointView.setOnClickListener(this::onViewClicked);
        eleFenceView = headView.findViewById(R.id.tv_ele_fence);
        eleFenceView.setOnClickListener(this::onViewClicked);
        attendanceCheckBox = headView.findViewById(R.id.ctv_attendance);
        attendanceCheckBox.setOnClickListener(this::onViewClicked);

        mRvAttendancePoint.setLayoutManager(new LinearLayoutManager(this));
        pointAdapter.bindToRecyclerView(mRvAttendancePoint);
        pointAdapter.setOnItemClickListener((adapter, view, position) -> onPointClicked(adapter, view, position));

        // false means automatic: the fence reminder appears only if the user has not ticked its
        // "remembered" option.
        showFenceRemind(false);
    }

    @Override
    protected void initData() {
        // 加载考勤点
        showLoading();
        // The spot list is handled on the main thread so onPointsLoaded can update the adapter.
        // flatMap then switches to the attend-in-fence request, and onNext receives only that
        // second response.
        ApiRequests.getAttendSpotListToday(getIntent().getStringExtra("project_id"))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(this::onPointsLoaded)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AttendInElcResponse>() {
                    @Override
                    public void onNext(AttendInElcResponse attendAdmissibleResponse) {
                        // A null response or non-zero code leaves the check mark as it was.
                        if (attendAdmissibleResponse == null || attendAdmissibleResponse.getCode() != 0) {
                            return;
                        }
                        AttendInElcResponse.DataBean data = attendAdmissibleResponse.getData();
                        if (data != null) {
                            attendanceCheckBox.setChecked(data.isHasAttendInElc());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        addDisposable2(d);
                    }
                });
        // 加载围栏状态
        loadEleFenceStatus();
        // 加载打卡模式
        loadSpotMode();
    }

    private void loadEleFenceStatus() {
        ApiRequests.getElectronicFenceStatus(getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<EleFenceStatusResponse>>() {
                    @Override
                    public void onNext(BaseResponse<EleFenceStatusResponse> response) {
                        // A non-zero code leaves every flag and header view unchanged.
                        if (response.getCode() != 0) {
                            return;
                        }
                        EleFenceStatusResponse data = response.getData();
                        // Reset first so that a response without data ends with the state row
                        // hidden, because auditStatus > 0 then fails.
                        auditStatus = 0;

                        if (data != null) {
                            auditStatus = data.getStatus();
                            reasonView.setVisibility(View.GONE);
                            String stateText = null;

                            // Example: status 3 shows the reason line with the server message and
                            // the text "不通过". A value outside 1 to 3 leaves the state text null.
                            if (auditStatus == 1) {
                                stateText = "审核中";
                            } else if (auditStatus == 2) {
                                stateText = "已通过";
                            } else if (auditStatus == 3) {
                                reasonView.setText(String.format("原因：%s", data.getMessage()));
                                reasonView.setVisibility(View.VISIBLE);
                                stateText = "不通过";
                            }
                            auditStateView.setText(stateText);

                            hasAttendSpot = data.isAttendSpot();
                            hasMakeRail = data.isHasMakeRail();
                            hasJoint = data.isHasJoint();
                            industry = data.getIndustry();

                            // The button label follows hasMakeRail, offering either to view or to
                            // add the fence.
                            eleFenceView.setText(hasMakeRail ? "查看围栏" : "新增围栏");
                        }

                        // Example: hasJoint true with status 2 shows the row, while status 0 hides
                        // it. hasJoint keeps its earlier value when data is null.
                        stateContainer.setVisibility(hasJoint && auditStatus > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Fence status errors are swallowed without a toast. No loading indicator was
                    // shown for this request.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    private void loadSpotMode() {
        ApiRequests.fetchStringByJid(getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // parseIntOrDefault is given 0 as its fallback, and that value is passed
                        // to the spot editor as "spot_mode".
                        spotMode = ParseUtils.parseIntOrDefault(response.getData(), 0);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Runs on the main thread because of the earlier observeOn. It always returns the
     * attend-in-fence request, even when the spot list call failed, so the check mark still loads.
     * Example: two spots set pointCount to 2.
     */
    private ObservableSource<AttendInElcResponse> onPointsLoaded(BaseResponse<List<AttendSpotListResponse>> response) throws Exception {
        if (response != null && response.getCode() == 0) {
            pointCount = response.getData().size();
            pointAdapter.setNewData(response.getData());
        }
        return ApiRequests.getAttendInElc(getIntent().getStringExtra("project_id"))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    private void onPointClicked(BaseQuickAdapter adapter, View view, int position) {
        // A null item at that position ends the click with no action.
        AttendSpotListResponse spot = pointAdapter.getItem(position);
        if (spot == null) {
            return;
        }
        // Editing a spot also requires an existing fence.
        if (!hasMakeRail) {
            showToast("请先绘制电子围栏，再绘制考勤点！");
            return;
        }
        Intent data = getIntent();
        data.putExtra("hasJoint", hasJoint);
        data.putExtra("spot_mode", spotMode);
        // Passes the clicked spot, whereas adding a new spot passes null.
        CreateSignPointActivity.start(activity, data, spot, REQUEST_CREATE_POINT);
    }

    /**
     * The check mark is not flipped in advance. It takes the requested value only on code 0, and
     * any other code shows the server message. dismissLoading runs on completion, and errors go to
     * showError.
     */
    private void setAttendanceChecked(boolean checked) {
        showLoading();
        ApiRequests.setAttendInElc(getIntent().getStringExtra("project_id"), checked)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse value) {
                        if (value == null) {
                            return;
                        }
                        if (value.getCode() == 0) {
                            attendanceCheckBox.setChecked(checked);
                        } else {
                            showToast(value.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        addDisposable2(d);
                    }
                });
    }

    /**
     * 显示电子围栏提示框
     *
     * @param above 是否主动触发
     */
    private void showFenceRemind(boolean above) {
        // setCancelable(false) keeps the reminder from being dismissed by the back key or an
        // outside tap.
        EleFenceRemindDialogs.EleFenceRemindDialog dialog = new EleFenceRemindDialogs.EleFenceRemindDialog(this)
                .setCancelable(false);
        // Reads the stored "ele_fence_remind_checked" preference, which defaults to false when
        // nothing has been saved.
        Boolean remindChecked = (Boolean) MyApplication.getInstance().getSpUtils().getValue("ele_fence_remind_checked", false);
        // A manual title tap always shows the dialog with the saved box state restored. The
        // automatic call from initViews shows it only when the box was never ticked.
        if (above) {
            dialog.setRemindChecked(remindChecked)
                    .show();
            return;
        }
        if (!remindChecked) {
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens trigger no reload.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CREATE_POINT) {
            initData();
        } else if (requestCode == REQUEST_EDIT_POINT) {
            // The fence screen's result becomes this activity's intent, so later reads of
            // project_id and project_name come from it and it must carry them.
            setIntent(data);
            initData();
        }
    }

    @Override
    public void onBackPressed() {
        // pointNum is -1 if the spot list never loaded successfully.
        Intent result = new Intent();
        result.putExtra("pointNum", pointCount);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Refuses to start when project_id is empty. Otherwise it copies the caller's intent so all
     * its extras pass through, and the result goes to the fragment's onActivityResult.
     */
    public static void start(Fragment fragment, Intent intent, int requestCode) {
        String projectId = intent.getStringExtra("project_id");
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("项目id为空");
            return;
        }
        Intent starter = new Intent(intent);
        starter.setClass(fragment.getContext(), AttendanceSetActivity.class);
        fragment.startActivityForResult(starter, requestCode);
    }
}
