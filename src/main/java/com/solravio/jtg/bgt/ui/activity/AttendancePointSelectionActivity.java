/*
 * Lets the user pick one of a project's attendance spots and forwards it to
 * AttendanceModeActivity. start carries the project name and id. initViews reads them and hosts an
 * AttendSpotFragment created for that project id. refreshSpots triggers a location request from
 * BaseLocateActivity. The resulting position reaches the fragment through updateEnableState, and
 * the choose button reads the fragment's selected spot.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseLocateActivity;
import com.solravio.jtg.bgt.entity.AttendSpotListResponse;
import com.solravio.jtg.bgt.ui.fragment.AttendSpotFragment;

public class AttendancePointSelectionActivity extends BaseLocateActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;

    private AttendSpotFragment pointFragment;

    private String projectName;
    private String projectId;


    /**
     * The keys here are "project_name" and "project_id". The next screen is sent "projectName" and
     * "projectId" instead.
     */
    public static void start(Context context, String projectName, String projectId) {
        Intent starter = new Intent(context, AttendancePointSelectionActivity.class);
        starter.putExtra("project_name", projectName);
        starter.putExtra("project_id", projectId);
        context.startActivity(starter);
    }

    @OnClick({R.id.back, R.id.tv_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_choose:
                // 获取选择的点
                AttendSpotListResponse attendSpot = pointFragment.getSelectedSpot();
                // A null selection means the user has not picked a spot, so nothing is launched.
                if (attendSpot == null) {
                    showToast("请先选择考勤点");
                    return;
                }
                // These three extra keys must match what AttendanceModeActivity.initViews reads.
                // The spot travels as a serializable extra.
                Intent intent = new Intent(activity, AttendanceModeActivity.class);
                intent.putExtra("selectPoint", attendSpot);
                intent.putExtra("projectName", projectName);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Starts a new location request with the flag true. The position arrives later in
     * onLocationResult.
     */
    public void refreshSpots() {
        locate(true);
    }

    @Override
    protected void onLocationResult(BDLocation location) {
        // A missing location leaves the fragment's enable state as it was.
        if (location == null) {
            return;
        }
        // Builds the map point from the fix's latitude and longitude; the fragment uses it to
        // update which spots are enabled.
        LatLng center = new LatLng(location.getLatitude(), location.getLongitude());
        pointFragment.updateEnableState(center);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_point_selection;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("考勤点选择");
        projectName = getIntent().getStringExtra("project_name");
        projectId = getIntent().getStringExtra("project_id");
        mTvProjectName.setText(getString(R.string.project_name, projectName));
        // pointFragment exists only after initViews. The click and location handlers dereference
        // it, so they rely on initViews having run.
        pointFragment = AttendSpotFragment.newInstance(projectId);
        // replace swaps out whatever fragment the container held, so only one spot list is hosted.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, pointFragment)
                .commit();
    }
}
