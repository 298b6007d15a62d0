/*
 * Shows live video for one camera channel of a project, with a VideoSurveillanceFragment for that
 * project and channel. initViews reads the channel from the launch intent into fields, and
 * initData then uses those fields. Brands "17" and "18" first request a stream start and play a
 * playlist derived from the device key. All other brands request the device's stream addresses and
 * play one of them. updateChannel rewrites the same fields and reruns initData, so the player
 * switches channel without restarting the activity. The player pauses, resumes and is released
 * along with the activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.VideoResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.fragment.VideoSurveillanceFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class ProjectVideoActivity extends BaseActivity {

    private static final String TAG = "ProjectVideoActivity";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.channel_name)
    TextView mChannelName;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;

    /**
     * Also used as the title on the player controls each time playVideo builds them.
     */
    private String channelName;
    private String deviceKey;
    private String brandId;
    /**
     * Holds -1 when the launch intent carried no channel number.
     */
    private int channelNo;

    /**
     * Every extra is read back by the same key in initViews. projectId and channelId go only to
     * the surveillance fragment, never to the player requests.
     */
    public static void launch(Context context,
                              String projectId,
                              String projectName,
                              String deviceKey,
                              String channelName,
                              int channelNo,
                              String channelId,
                              String brandId) {
        Intent intent = new Intent(context, ProjectVideoActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("deviceKey", deviceKey);
        intent.putExtra("channelName", channelName);
        intent.putExtra("channelNo", channelNo);
        intent.putExtra("channelId", channelId);
        intent.putExtra("brandId", brandId);
        context.startActivity(intent);
    }

    /**
     * Only a response code of 0 leads to playback. The playlist URL is built from deviceKey alone:
     * deviceKey abc gives .../hls/abc.m3u8. Any other code passes the server message to
     * showToast instead of playing.
     */
    private void fetchHlsAndPlay(String deviceKey, String brandId) {
        showLoading();
        ApiRequests.startVideoStream(deviceKey, brandId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Both outcomes leave the loading state to onComplete, which dismisses it
                        // after this single response.
                        if (baseResponse.getCode() == 0) {
                            String url = String.format("http://203.0.113.10:9091/hls/%s.m3u8", deviceKey);
                            playVideo(url);
                        } else {
                            showToast(baseResponse.getMsg());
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
     * The channel fields are filled here because initData, which runs afterwards, reads them to
     * choose the brand path and build the request.
     */
    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("视频监控详情");
        mProjectName.setText(getIntent().getStringExtra("projectName"));
        deviceKey = getIntent().getStringExtra("deviceKey");
        channelName = getIntent().getStringExtra("channelName");
        channelNo = getIntent().getIntExtra("channelNo", -1);
        brandId = getIntent().getStringExtra("brandId");
        Fragment fragment = VideoSurveillanceFragment.newInstance(getIntent().getStringExtra("projectId"),
                getIntent().getStringExtra("channelId"));
        // The fragment is built once from the intent ids; updateChannel does not replace it.
        replaceFragment(R.id.fragment_container, fragment);
        mChannelName.setText(channelName);
    }

    @Override
    protected void initData() {
        // Brands 17 and 18 play from the HLS relay once the device is registered
        if (TextUtils.equals("17", brandId) || TextUtils.equals("18", brandId)) {
            fetchHlsAndPlay(deviceKey, brandId);
            return;
        }
        // Loading stays visible until the request completes or fails, and both of those paths
        // dismiss it.
        showLoading();
        ApiRequests.getVideoDevice(deviceKey, channelNo, brandId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<VideoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(VideoResponse videoResponse) {
                        VideoResponse.DataBean data = videoResponse.getData();
                        // A response without data plays nothing, and onComplete still dismisses
                        // the loading state.
                        if (data == null) {
                            return;
                        }
                        String videoUrl = data.getHlsHD();
                        String videoNormalUrl = data.getHls();
                        // Quality type 2 swaps the getHlsHD address for the getHls one; any other
                        // value keeps the HD address.
                        if (data.getQualityType() == 2) {
                            videoUrl = videoNormalUrl;
                        }
                        Log.d(TAG, "onNext() called with: videoResponse = [" + videoUrl + "]");
                        playVideo(videoUrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError() called with: e = [" + e + "]");
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_video;
    }

    private void playVideo(String videoUrl) {
        // Releasing first stops whatever stream is playing, which matters when updateChannel
        // switches channels on the same view before setting the new URL.
        mVideoView.release();
        mVideoView.setUrl(videoUrl);
        mVideoView.setScreenScaleType(3);
        // A new controller is built on each call with the current channelName, so the on-screen
        // title follows channel switches.
        StandardVideoController controller = new StandardVideoController(activity);
        controller.addDefaultControlComponent(channelName, true);
        controller.setGestureEnabled(false);
        controller.setDoubleTapTogglePlayEnabled(false);
        mVideoView.setVideoController(controller);
        mVideoView.start();
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance to handle back. Only when it declines does the
        // activity's normal back handling run.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player after the base teardown, so it does not keep the stream open once
        // the activity is gone.
        mVideoView.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with resume in onResume, so playback is held only while the activity is in the
        // background.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // The toolbar back view takes the same path as the hardware back key, including the
        // player's chance to consume it.
        onBackPressed();
    }

    /**
     * The fields are assigned before initData because it reads them to pick the brand path and
     * request. The label is refreshed afterwards.
     */
    public void updateChannel(String deviceKey, int channelNo, String channelName, String brandId) {
        this.deviceKey = deviceKey;
        this.channelNo = channelNo;
        this.channelName = channelName;
        this.brandId = brandId;
        initData();
        mChannelName.setText(channelName);
    }
}
