/*
 * Shows a project camera channel in an embedded web page, alongside a VideoSurveillanceFragment
 * for the project and channel. initViews copies the channel from the launch intent into fields.
 * initData loads a page whose query carries the project id, the encoded project name, a fixed area
 * code and the device key. updateChannel replaces the fields and reloads the page for the new
 * device. Back, pause, resume and destroy are all forwarded to the web view.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.VideoSurveillanceFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.WebVideoView;

public class ProjectWebVideoActivity extends BaseActivity {

    private static final String TAG = "ProjectVideoActivity";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.video_view)
    WebVideoView mVideoView;
    @BindView(R.id.channel_name)
    TextView mChannelName;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;

    private String channelName;
    private String deviceKey;
    private String brandId;
    private int channelNo;

    public static void launch(Context context,
                              String projectId,
                              String projectName,
                              String deviceKey,
                              String channelName,
                              int channelNo,
                              String channelId,
                              String brandId) {
        Intent intent = new Intent(context, ProjectWebVideoActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("deviceKey", deviceKey);
        intent.putExtra("channelName", channelName);
        intent.putExtra("channelNo", channelNo);
        intent.putExtra("channelId", channelId);
        intent.putExtra("brandId", brandId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("视频监控详情");
        mProjectName.setText(getIntent().getStringExtra("projectName"));
        // Of these fields, only deviceKey is read again, by initData when it builds the page
        // query.
        deviceKey = getIntent().getStringExtra("deviceKey");
        channelName = getIntent().getStringExtra("channelName");
        channelNo = getIntent().getIntExtra("channelNo", -1);
        brandId = getIntent().getStringExtra("brandId");
        Fragment fragment = VideoSurveillanceFragment.newInstance(getIntent().getStringExtra("projectId"),
                getIntent().getStringExtra("channelId"));
        // The fragment is created once from the intent ids; updateChannel leaves it in place.
        replaceFragment(R.id.fragment_container, fragment);
        mChannelName.setText(channelName);
    }

    @Override
    protected void initData() {
        // Project id and name always come from the launch intent, so updateChannel changes the
        // page only through deviceKey. Uri.encode keeps spaces or reserved characters in the
        // project name from breaking the query string.
        mVideoView.loadUrl("https://video.example/#/videoPlay?projectJid=" + getIntent().getStringExtra("projectId")
                + "&title=" + Uri.encode(getIntent().getStringExtra("projectName")) + "&areaCode=330211004000&deviceKey=" + deviceKey);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_web_video;
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the web view's goBack; this override does not call the base handler.
        mVideoView.goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with resumeBrowser in onResume, tying the page's paused state to the activity
        // being in the background.
        mVideoView.pauseBrowser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resumeBrowser();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // The toolbar back view takes the same path as the hardware back key.
        onBackPressed();
    }

    public void updateChannel(String deviceKey, int channelNo, String channelName, String brandId) {
        this.deviceKey = deviceKey;
        this.channelNo = channelNo;
        this.channelName = channelName;
        this.brandId = brandId;
        // initData runs before the label update and reads the new deviceKey set just above.
        initData();
        mChannelName.setText(channelName);
    }
}
