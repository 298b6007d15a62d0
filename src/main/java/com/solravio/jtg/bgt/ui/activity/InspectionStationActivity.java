/*
 * Shows a three-column grid of inspection tiles in two headed sections and fetches the current
 * project from the server, and each tile opens a native screen or an embedded web page scoped to
 * that project. initData starts loadProject, which stores the project in the shared project field
 * and shows its name. initViews builds the sectioned list first and then attaches the click
 * listener, which refuses every tile with a toast until a project with a non-empty id and name is
 * stored. The select-project button opens a search screen for a result, and on RESULT_OK the
 * project is requested again from the server, not read from the returned intent.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.InspectionSection;
import com.solravio.jtg.bgt.entity.InspectionStationBean;
import com.solravio.jtg.bgt.entity.ProjectResponse;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class InspectionStationActivity extends BaseActivity {

    /**
     * Request code that lets onActivityResult pick out the reply from ProjectSearchActivity; any
     * other code is ignored there.
     */
    private static final int REQUEST_PROJECT_SEARCH = 1;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.select_project)
    TextView mSelectProject;
    @BindView(R.id.rv_station)
    RecyclerView mRvStation;
    private InspectionSectionAdapter stationAdapter;

    /**
     * Null until a successful reply with data arrives, and replaced on each later one;
     * hasProjectSelected guards every use in the click listener.
     */
    private ProjectResponse project;

    public static void start(Context context) {
        context.startActivity(new Intent(context, InspectionStationActivity.class));
    }

    @Override
    protected void initData() {
        loadProject();
    }

    private void loadProject() {
        // The loading state is dismissed only in onComplete; onError hands the throwable to
        // showError instead.
        showLoading();
        ApiRequests.getHszjProject()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<ProjectResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the base class through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<ProjectResponse> response) {
                        // A reply whose isSuccess is false is dropped silently: project and the
                        // label keep their previous values and no message is shown.
                        if (response.isSuccess()) {
                            // A successful reply with null data keeps the current project and
                            // its name in the label.
                            final ProjectResponse data = response.getData();
                            if (data != null) {
                                project = data;
                                mTvProjectName.setText(project.getProjectName());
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

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("监管检查");
        // initStationList must run before setupItemClickListener, because the listener is set on
        // stationAdapter, which is still null until the list is built.
        initStationList();
        setupItemClickListener();
    }

    /**
     * Each entry is either a header, drawn with the header layout through convertHead, or a tile
     * holding an InspectionStationBean in t, drawn with the item layout through convert.
     */
    private class InspectionSectionAdapter extends BaseSectionQuickAdapter<InspectionSection, BaseViewHolder> {
        public InspectionSectionAdapter(List<InspectionSection> data) {
            super(R.layout.item_inspection_station_layout, R.layout.header_work_station_layout, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, InspectionSection item) {
            helper.setText(R.id.title, item.header);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, InspectionSection item) {
            // The holder is marked non-recyclable, so RecyclerView will not reuse it to show a
            // different position.
            helper.setIsRecyclable(false);
            final InspectionStationBean stationBean = item.t;
            Log.d("InspectionStation", "convert: " + stationBean.toString());
            // Icon and label both come from the bean's type, so two beans of the same type show
            // the same tile.
            helper.setImageResource(R.id.icon, stationBean.type.icon)
                    .setText(R.id.title, stationBean.type.title);
        }
    }

    private void initStationList() {
        // The flat list order sets the screen order: first header, its project-control tiles,
        // second header, then the overall-control tiles. A click position indexes straight into
        // this list.
        final List<InspectionSection> sections = new ArrayList<>();
        // 项目管控
        sections.add(new InspectionSection(true, "项目管控"));
        for (InspectionStationBean stationBean : InspectionStationBean.getProjectControlItem()) {
            sections.add(new InspectionSection(stationBean));
        }

        // 整体管控
        sections.add(new InspectionSection(true, "整体管控"));
        for (InspectionStationBean stationBean : InspectionStationBean.getOverallControlItem()) {
            sections.add(new InspectionSection(stationBean));
        }
        stationAdapter = new InspectionSectionAdapter(sections);
        // Three tiles per row; each tile takes one span.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRvStation.setLayoutManager(layoutManager);
        // bindToRecyclerView attaches the adapter to the RecyclerView and keeps a reference to it.
        stationAdapter.bindToRecyclerView(mRvStation);
        // Load-more is off because the list is fixed and built locally, with no paging.
        stationAdapter.setEnableLoadMore(false);
    }

    private void setupItemClickListener() {
        stationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries with no bean return here before the project check, so tapping them never
                // shows the toast.
                final InspectionStationBean stationBean = stationAdapter.getItem(position).t;
                if (stationBean == null) return;
                if (!hasProjectSelected()) {
                    showToast("请先选择项目");
                    return;
                }
                // Four types open native screens with the project id and name.
                // FieldInspectionActivity also gets a trailing 0. Five open InspectionWebActivity
                // on a page under the same base address. A type not listed here does nothing.
                switch (stationBean.type) {
                    case FIELD_INSPECTION:
                        FieldInspectionActivity.start(InspectionStationActivity.this,
                                project.getProjectId(), project.getProjectName(), 0);
                        break;
                    case EARLY_WARNING_MANAGEMENT:
                        AlarmManageActivity2.start(InspectionStationActivity.this,
                                project.getProjectId(), project.getProjectName());
                        break;
                    case TEAM_MANAGEMENT:
                        WorkTeamActivity2.start(InspectionStationActivity.this,
                                project.getProjectId(), project.getProjectName());
                        break;
                    case ATTENDANCE_STATISTICS:
                        AttendanceStatisticsActivity2.start(InspectionStationActivity.this,
                                project.getProjectId(), project.getProjectName());
                        break;
                    // The web cases build the address with String.format. projectId goes in as is
                    // and projectName goes through Uri.encode, so a name "A B" ends as
                    // "projectName=A%20B". The title argument is null, and the token stored under
                    // "hais_token" (or "" if none is stored) rides as an extra in a plain Intent
                    // passed as the headers argument.
                    case NAME_LIST:
                        InspectionWebActivity.start(InspectionStationActivity.this,
                                String.format("%s/staffRoster/index?projectId=%s&projectName=%s", "https://platform.example/#",
                                        project.getProjectId(),
                                        Uri.encode(project.getProjectName())),
                                null,
                                new Intent()
                                        .putExtra("token", (String) MmkvStore.getInstance(InspectionStationActivity.this).getGeneralValue("hais_token", "")));
                        break;
                    case ATTENDANCE_COMPARISON:
                        InspectionWebActivity.start(InspectionStationActivity.this,
                                String.format("%s/attendance/index?projectId=%s&projectName=%s", "https://platform.example/#",
                                        project.getProjectId(),
                                        Uri.encode(project.getProjectName())),
                                null,
                                new Intent()
                                        .putExtra("token", (String) MmkvStore.getInstance(InspectionStationActivity.this).getGeneralValue("hais_token", "")));
                        break;
                    case PAYROLL_TABLE:
                        InspectionWebActivity.start(InspectionStationActivity.this,
                                String.format("%s/payroll/index?projectId=%s&projectName=%s", "https://platform.example/#",
                                        project.getProjectId(),
                                        Uri.encode(project.getProjectName())),
                                null,
                                new Intent()
                                        .putExtra("token", (String) MmkvStore.getInstance(InspectionStationActivity.this).getGeneralValue("hais_token", "")));
                        break;
                    case DEPARTURE_SETTLEMENT:
                        InspectionWebActivity.start(InspectionStationActivity.this,
                                String.format("%s/exitSettlement/index?projectId=%s&projectName=%s", "https://platform.example/#",
                                        project.getProjectId(),
                                        Uri.encode(project.getProjectName())),
                                null,
                                new Intent()
                                        .putExtra("token", (String) MmkvStore.getInstance(InspectionStationActivity.this).getGeneralValue("hais_token", "")));
                        break;
                    case PARTICIPATING_UNITS:
                        InspectionWebActivity.start(InspectionStationActivity.this,
                                String.format("%s/participate/index?projectId=%s&projectName=%s", "https://platform.example/#",
                                        project.getProjectId(),
                                        Uri.encode(project.getProjectName())),
                                null,
                                new Intent()
                                        .putExtra("token", (String) MmkvStore.getInstance(InspectionStationActivity.this).getGeneralValue("hais_token", "")));
                        break;
                    // Unlike the other web pages, the report page gets a fixed title and no
                    // project id or name in its address, though the project check above still has
                    // to pass.
                    case INSPECTION_REPORT:
                        InspectionWebActivity.start(InspectionStationActivity.this,
                                String.format("%s/inspection/inspectionReport1?", "https://platform.example/#"),
                                "检查报告",
                                new Intent()
                                        .putExtra("token", (String) MmkvStore.getInstance(InspectionStationActivity.this).getGeneralValue("hais_token", "")));
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspection_station;
    }

    @OnClick({R.id.back, R.id.select_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back closes this screen.
                finish();
                break;
            case R.id.select_project:
                Intent intent = new Intent(this, ProjectSearchActivity.class);
                // The "from" extra tells ProjectSearchActivity which screen opened it.
                intent.putExtra("from", "InspectionStationActivity");
                startActivityForResult(intent, REQUEST_PROJECT_SEARCH);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or any other request code, leaves the current project untouched.
        if (REQUEST_PROJECT_SEARCH == requestCode && RESULT_OK == resultCode) {
            // Reuses initData, so the project is fetched again through getHszjProject and the
            // label is refreshed from that reply; the result intent is not read.
            initData();
        }
    }

    private boolean hasProjectSelected() {
        // TextUtils.isEmpty treats null and "" alike, so a project missing either its id or its
        // name counts as not selected.
        return project != null &&
                !TextUtils.isEmpty(project.getProjectId()) &&
                !TextUtils.isEmpty(project.getProjectName());
    }
}
