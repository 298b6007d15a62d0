/*
 * Hosts a VideoSurveillanceFragment2 for one project, passing it the project id and name taken
 * from the start intent. Above the fragment it shows the project name, a camera count and an
 * online rate. updateStatistics is the public method that fills the count and rate, and back
 * finishes the activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.VideoSurveillanceFragment2;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import java.text.NumberFormat;

public class VideoSurveillanceActivity extends BaseActivity {
    private static final String TAG = "VideoSurveillanceActivi";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project)
    ProjectTextView mProject;
    @BindView(R.id.cameraNumber)
    TextView mCameraNumber;
    @BindView(R.id.online_rate)
    TextView mOnlineRate;

    private String projectId;
    private String projectName;

    private VideoSurveillanceFragment2 fragment;

    /**
     * Either extra may be null. Both are read back in initViews under the same keys.
     */
    public static void start(Context context, String projectId, String projectName) {
        Intent intent = new Intent(context, VideoSurveillanceActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_surveillance;
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setText("视频监控");

        projectName = getIntent().getStringExtra("project_name");
        // The name is inserted into the project_name string resource as its format argument.
        mProject.setText(getString(R.string.project_name, projectName));

        projectId = getIntent().getStringExtra("project_id");
        fragment = VideoSurveillanceFragment2.newInstance(projectId, projectName);
        replaceFragment(R.id.fragment_container, fragment);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    public void updateStatistics(int cameraNumber, int onLine) {
        mCameraNumber.setText("摄像头：" + cameraNumber);

        // With zero cameras the rate label keeps its previous text, which avoids a NaN or infinite
        // ratio.
        if (cameraNumber != 0) {
            NumberFormat percentInstance = NumberFormat.getPercentInstance();
            percentInstance.setMaximumFractionDigits(2);
            // Example: 7 online of 9 cameras gives 0.7777..., which shows as 77.78% in a typical
            // locale, with at most two fraction digits.
            mOnlineRate.setText("在线率：" + percentInstance.format(((double) onLine / (double) cameraNumber)));
        }
    }
}
