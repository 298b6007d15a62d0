/*
 * Shows a project's current announcement, either as text or as a playable audio clip, and lets the
 * user publish a replacement or delete it. initViews reads the project id from the launch intent.
 * initData fetches the announcement, fills the text or audio views and records whether one exists,
 * its audio address and its id. Publishing opens PublishAnnouncementActivity for a result, with a
 * confirmation dialog first when an announcement already exists, and an OK result reloads through
 * initData. Deleting sends the stored id and reloads on success, while playback goes through the
 * shared AudioPlayer, which is stopped on pause and on destroy.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AnnouncementResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.helper.ClickThrottle;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.widget.HintLayout;
import com.solravio.jtg.bgt.utils.AudioPlayer;
import com.solravio.jtg.bgt.utils.DateUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 项目公告
 */
public class AnnouncementActivity extends BaseActivity {
    private static final String TAG = "AnnouncementActivity";
    /**
     * Passed to PublishAnnouncementActivity and matched in onActivityResult to trigger a reload.
     */
    public static final int REQUEST_CODE_PUBLISH = 0;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    TextView mProjectName;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.audio_time)
    TextView mAudioTime;
    @BindView(R.id.audio)
    LinearLayout mAudio;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.hint)
    HintLayout mHint;
    @BindView(R.id.body)
    LinearLayout mBody;
    @BindView(R.id.play)
    ImageView mPlay;

    private String projectId;
    /**
     * Set by initData: true when the server returned announcement data, false when the data was
     * null. It decides whether publishing asks for confirmation first.
     */
    private boolean hasAnnouncement;
    /**
     * Built from the first file's url when the announcement is audio; otherwise it stays null or
     * keeps an earlier value. Play refuses to start while it is empty.
     */
    private String audioUrl;
    /**
     * Id of the loaded announcement, sent by deleteAnnouncement; it stays null until initData
     * succeeds with data.
     */
    private String announcementJid;

    /**
     * projectName is only forwarded to the publish screen; the name shown here comes from the
     * server response.
     */
    public static void start(Context context, String projectId, String projectName) {
        Intent intent = new Intent(context, AnnouncementActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        context.startActivity(intent);
    }

    /**
     * A single handler for back, publish, delete and play, chosen by the clicked view's id.
     */
    @OnClick({R.id.back, R.id.publish, R.id.delete, R.id.play})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.publish:
                // With no announcement the publish screen opens at once; otherwise the user must
                // first confirm overwriting the existing one.
                if (!hasAnnouncement) {
                    PublishAnnouncementActivity.start(activity, projectId, getIntent().getStringExtra("project_name"), REQUEST_CODE_PUBLISH);
                } else {
                    DoubleButtonDialogs.DoubleButtonBuilder dialog = new DoubleButtonDialogs.DoubleButtonBuilder(activity);
                    dialog.setContentText("发布新的公告将清空并覆盖原先的公告，确定要发布新公告吗？");
                    dialog.setEnsureText("确认");
                    dialog.setEnsureClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes the dialog, then opens the publish screen with the same
                            // request code, so its OK result reloads this screen.
                            dialog.dismiss();
                            PublishAnnouncementActivity.start(activity, projectId, getIntent().getStringExtra("project_name"), REQUEST_CODE_PUBLISH);
                        }
                    });
                    dialog.setCancelText("取消");
                    dialog.setCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.delete:
                // Delete always asks for confirmation; the request is sent only from the ensure
                // button.
                DoubleButtonDialogs.DoubleButtonBuilder dialog = new DoubleButtonDialogs.DoubleButtonBuilder(activity);
                dialog.setContentText("确定要删除当前公告吗？");
                dialog.setEnsureText("确认");
                dialog.setEnsureClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        deleteAnnouncement();
                    }
                });
                dialog.setCancelText("取消");
                dialog.setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.play:
                // Taps that ClickThrottle reports as too fast are ignored, so quick repeats do not
                // toggle playback twice.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(audioUrl)) {
                    showToast("音频文件不存在");
                    return;
                }
                Log.d(TAG, "onViewClicked() called with: audioUri = [" + audioUrl + "]");
                // The button toggles. If AudioPlayer reports playing, it stops and the static icon
                // is restored; otherwise playback starts.
                if (AudioPlayer.isPlaying()) {
                    AudioPlayer.stop();
                    mPlay.setBackground(ContextCompat.getDrawable(activity, R.mipmap.lc_voice_3));
                } else {
                    // playUri reports whether playback could be set up. Listeners are attached
                    // only on success, and then the background is swapped to the animated drawable
                    // and started.
                    if (AudioPlayer.playUri(activity, audioUrl)) {
                        AudioPlayer.setListeners(
                                mediaPlayer -> onPlayCompleted(mediaPlayer),
                                (mediaPlayer, what, extra) -> onPlayError(mediaPlayer, what, extra),
                                mediaPlayer -> resetPlayButton(mediaPlayer));
                        mPlay.setBackground(ContextCompat.getDrawable(activity, R.drawable.voice_animation));
                        // The cast relies on voice_animation being an animation-list drawable;
                        // getBackground returns the drawable set just above.
                        AnimationDrawable animation = (AnimationDrawable) mPlay.getBackground();
                        animation.start();
                    } else {
                        showToast("播放源创建失败");
                    }
                }
                break;
        }
    }

    /**
     * Being static, this listener and onPlayError keep no reference to the activity;
     * resetPlayButton does, because it changes mPlay.
     */
    private static void onPlayCompleted(MediaPlayer mediaPlayer) {
        AudioPlayer.resume();
    }

    /**
     * Under MediaPlayer's error-listener contract, returning false marks the error as not handled.
     */
    private static boolean onPlayError(MediaPlayer mediaPlayer, int what, int extra) {
        AudioPlayer.stop();
        return false;
    }

    /**
     * Stops playback and restores the static icon; it is the third listener given to
     * AudioPlayer.setListeners.
     */
    private void resetPlayButton(MediaPlayer mediaPlayer) {
        AudioPlayer.stop();
        mPlay.setBackground(ContextCompat.getDrawable(activity, R.mipmap.lc_voice_3));
    }

    /**
     * Uses announcementJid from the last successful load. On code 0 it shows a toast and calls
     * initData, which shows the empty hint if the server now returns no data; any other code shows
     * the server's message.
     */
    private void deleteAnnouncement() {
        ApiRequests.deleteProjectNotice(announcementJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            // Code 0 is the success value checked by both requests in this screen.
                            if (response.getCode() == 0) {
                                showToast("删除成功");
                                initData();
                            } else {
                                showToast(response.getMsg());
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
        // Read from the extra set by start; initData and the publish screen both use it.
        projectId = getIntent().getStringExtra("project_id");
        mTitle.setText("公告发布");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the publish screen reloads; a cancelled result leaves the shown
        // announcement unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PUBLISH) {
                initData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayer.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here too means audio ends as soon as the screen leaves the foreground, not only
        // when it is destroyed.
        AudioPlayer.stop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_announcement;
    }

    @Override
    protected void initData() {
        // The loading indicator is dismissed in onComplete, which runs after onNext when the
        // request succeeds.
        showLoading();
        ApiRequests.getAnnouncementDetail(projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AnnouncementResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(AnnouncementResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                AnnouncementResponse.DataBean data = response.getData();
                                if (data != null) {
                                    // Non-null data counts as an announcement even when its type
                                    // is neither 1 nor 2; in that case neither the content nor the
                                    // audio visibility is changed.
                                    hasAnnouncement = true;
                                    mProjectName.setText(data.getProjectName());
                                    // Type 1 shows the text and hides the audio row, type 2 does
                                    // the opposite, and any other value only updates the shared
                                    // fields below.
                                    switch (data.getType()) {
                                        case 1:
                                            mContent.setVisibility(View.VISIBLE);
                                            mAudio.setVisibility(View.GONE);
                                            mContent.setText(data.getContent());
                                            break;
                                        case 2:
                                            mContent.setVisibility(View.GONE);
                                            mAudio.setVisibility(View.VISIBLE);
                                            List<AnnouncementResponse.Files> files = data.getFiles();
                                            if (files != null && !files.isEmpty()) {
                                                // Only the first file is used: its relative url is
                                                // appended to a fixed base address, so a url of
                                                // "a/b.mp3" becomes that base followed by "a/b.mp3".
                                                audioUrl = "https://storage.example/" + files.get(0).getUrl();
                                            }
                                            // A null duration leaves the previous label text in
                                            // place.
                                            if (data.getDuration() != null) {
                                                mAudioTime.setText(DateUtil.formatMinutesSeconds(data.getDuration()));
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    mTime.setText(data.getEndDate());
                                    announcementJid = data.getJid();
                                    // Hides an empty-state hint left over from an earlier empty
                                    // load before the body is shown.
                                    if (mHint != null && mHint.isShowing()) {
                                        mHint.hide();
                                    }
                                    mBody.setVisibility(View.VISIBLE);
                                }else {
                                    // Null data means no announcement, so the body is hidden and
                                    // the hint shows the empty icon and message.
                                    hasAnnouncement = false;
                                    mBody.setVisibility(View.GONE);
                                    mHint.show();
                                    mHint.setIcon(ContextCompat.getDrawable(activity, R.mipmap.icon_hint_empty));
                                    mHint.setHint("暂无公告");
                                }
                            } else {
                                // For a non-zero code only the server message is shown, and the
                                // views keep their previous state.
                                showToast(response.getMsg());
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
}
