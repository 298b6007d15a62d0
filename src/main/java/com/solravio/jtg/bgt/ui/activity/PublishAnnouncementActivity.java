/*
 * Collects one announcement for a project, either typed text or a press-and-hold audio clip,
 * together with an end time, and posts it to the server. The caller's project id and name arrive
 * as intent extras from start(). The id is read again when publishing. isAudioMode chooses which
 * input panel is visible. The recorder's finish callback fills audioPath and audioDuration. On
 * publish, validateInput runs first. Audio is uploaded through OssUploader and the returned file
 * entry is then posted, while text is posted directly. A success response sets RESULT_OK and
 * leaves through onBackPressed.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.FileUploadParam;
import com.solravio.jtg.bgt.entity.OssUploadBean;
import com.solravio.jtg.bgt.entity.PublishAnnouncementBean;
import com.solravio.jtg.bgt.helper.ClickThrottle;
import com.solravio.jtg.bgt.helper.OssUploader;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.AudioPlayer;
import com.solravio.jtg.bgt.utils.AudioRecorder;
import com.solravio.jtg.bgt.utils.DateUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 公告发布
 */
public class PublishAnnouncementActivity extends BaseActivity {
    private static final String TAG = "AnnouncementActivity";
    /**
     * Used both to show the picked time in mTime and to parse that text back in validateInput, so
     * the two must keep the same pattern; endDate uses a separate pattern that includes seconds.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.text)
    LinearLayout mText;
    @BindView(R.id.record_audio)
    LinearLayout mRecordAudio;
    @BindView(R.id.change)
    TextView mChange;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.recording)
    ImageView mRecording;
    @BindView(R.id.have_audio)
    LinearLayout mHaveAudio;
    @BindView(R.id.audio_time)
    TextView mAudioTime;
    @BindView(R.id.project)
    TextView mProject;
    @BindView(R.id.play)
    ImageView mPlay;

    // 音频 or 文本
    private boolean isAudioMode;

    /**
     * Set only by onRecordFinished; the play button and audio-mode validation check it for
     * emptiness.
     */
    private String audioPath;

    /**
     * Decides which audio panel the mode toggle reveals; set on a finished recording and cleared
     * by the again button.
     */
    private boolean hasAudioRecorded;

    /**
     * Built on the first choose_time click and reused afterwards, so its lower bound stays at the
     * moment of that first build.
     */
    private TimePickerView timePicker;
    /**
     * Holds the end time in "yyyy-MM-dd HH:mm:ss" form for the request; it stays null until a
     * future time is picked, and validateInput treats empty as "not chosen".
     */
    private String endDate;
    /**
     * Length reported by the recorder; it is sent to the server only while isAudioMode is true.
     */
    private long audioDuration;
    private AudioRecorder audioRecorder;

    /**
     * The "project_id" and "project_name" extras are read back by this activity; the caller sees
     * RESULT_OK in onActivityResult after a successful publish.
     */
    public static void start(Activity activity, String id, String name, int requestCode) {
        Intent starter = new Intent(activity, PublishAnnouncementActivity.class);
        starter.putExtra("project_id", id);
        starter.putExtra("project_name", name);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_announcement;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("公告发布");
        mProject.setText(getIntent().getStringExtra("project_name"));

        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 100, e.g. 37 characters gives "37/100"; this only
                // displays the count and does not cap input.
                mNumber.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        audioRecorder = new AudioRecorder(this);

        audioRecorder.setListener(new AudioRecorder.RecordListener() {
            @Override
            public void onAmplitude(double amplitude, long time) {
                Log.d(TAG, "onUpdate() called with: db = [" + amplitude + "], time = [" + time + "]");
                // Once the reported time reaches 180000 (3 * 60 * 1000), recording is stopped and
                // the button image is reset just as releasing it would do.
                if (time >= 3 * 60 * 1000) {
                    audioRecorder.stop();
                    mRecording.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.but_gg_lz_normal));
                }
            }

            @Override
            public void onRecordFinished(String path, long duration) {
                Log.d(TAG, "onStop() called with: filePath = [" + path + "], time = [" + duration + "]");
                // Switches from the record panel to the recorded-audio panel and shows the length
                // formatted by DateUtil.formatMinutesSeconds.
                hasAudioRecorded = true;
                audioPath = path;
                mHaveAudio.setVisibility(View.VISIBLE);
                mRecordAudio.setVisibility(View.GONE);
                audioDuration = duration;
                mAudioTime.setText(DateUtil.formatMinutesSeconds(duration));
            }
        });

        // Without RECORD_AUDIO it asks for the permission and returns false, so the gesture is not
        // consumed and nothing records. Both callbacks are empty, so the user must press again
        // after granting. With the permission it returns true, so the later UP or CANCEL of the
        // same gesture also reaches handleRecordTouch.
        mRecording.setOnTouchListener((v, event) -> {
            Log.d(TAG, "initView() called" + event.getAction());
            boolean accepted = PermissionHelper.hasPermissions(activity, Manifest.permission.RECORD_AUDIO);
            if (!accepted) {
                PermissionHelper.requestPermissions(activity, new PermissionRequestHelper("为了帮助您实现录音功能，需要授予录音权限"), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permission, boolean isAllGranted) {

                    }

                    @Override
                    public void onPermissionsGranted(List<String> permissions, boolean all) {

                    }
                }, Manifest.permission.RECORD_AUDIO);
            } else {
                handleRecordTouch(event);
            }
            return accepted;
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AudioPlayer is used through static calls, so playback is stopped here explicitly when
        // the screen goes away.
        AudioPlayer.stop();
    }

    /**
     * Checks in order: an end time was chosen, it is still in the future, and the active mode has
     * content. The first failure shows a toast and returns false.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(endDate)) {
            showToast("请选择公告截止时间");
            return false;
        }
        // The time is re-checked against now because it can pass between picking and publishing.
        long currentTimeMillis = System.currentTimeMillis();
        Date date = DateUtil.parseDate(DATE_FORMAT, mTime.getText().toString());
        // Unparsable text yields 0, which is earlier than any current time, so it is rejected.
        long endTime = date != null ? date.getTime() : 0;
        if (endTime < currentTimeMillis) {
            showToast("公告截至时间应晚于现在时间");
            return false;
        }
        if (isAudioMode) {
            if (TextUtils.isEmpty(audioPath)) {
                showToast("请录制语音公告");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(mContent.getText().toString())) {
                showToast("请输入公告内容");
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.back, R.id.change, R.id.choose_time, R.id.publish, R.id.play, R.id.again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.again:
                // Shows the record panel again so a new clip can be recorded.
                mHaveAudio.setVisibility(View.GONE);
                mRecordAudio.setVisibility(View.VISIBLE);
                hasAudioRecorded = false;
                break;
            case R.id.play:
                // Drops rapid repeat taps so play and stop do not flip back and forth.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(audioPath)) {
                    return;
                }
                // Works as a toggle: if audio is playing, it stops and restores the static icon.
                // Otherwise it starts playback and swaps in the animated background.
                if (AudioPlayer.isPlaying()) {
                    mPlay.setBackground(ContextCompat.getDrawable(activity, R.mipmap.lc_voice_3));
                    AudioPlayer.stop();
                } else {
                    if (AudioPlayer.playUri(activity, audioPath)) {
                        // Listeners are attached only after playUri reports success. Prepared
                        // resumes playback, error stops it, and completion stops it and resets the
                        // icon.
                        AudioPlayer.setListeners((MediaPlayer mp) -> onPlayerPrepared(mp), (MediaPlayer mp, int what, int extra) -> onPlayerError(mp, what, extra), (MediaPlayer mp) -> onPlayerCompletion(mp));
                        mPlay.setBackground(ContextCompat.getDrawable(activity, R.drawable.voice_animation));
                        // The cast depends on voice_animation being an animation-list drawable; a
                        // different drawable type would throw here.
                        AnimationDrawable background = (AnimationDrawable) mPlay.getBackground();
                        background.start();
                    } else {
                        showToast("播放源创建失败");
                    }
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.choose_time:
                hideKeyboard();
                if (timePicker != null) {
                    timePicker.show();
                } else {
                    showTimePicker();
                }
                break;
            case R.id.change:
                // After this branch exactly one of mText, mRecordAudio and mHaveAudio is visible.
                isAudioMode = !isAudioMode;
                if (isAudioMode) {
                    if (hasAudioRecorded) {
                        mHaveAudio.setVisibility(View.VISIBLE);
                        mRecordAudio.setVisibility(View.GONE);
                        mText.setVisibility(View.GONE);
                    } else {
                        mRecordAudio.setVisibility(View.VISIBLE);
                        mHaveAudio.setVisibility(View.GONE);
                        mText.setVisibility(View.GONE);
                    }
                    // The button label and icon name the mode the next tap switches to, not the
                    // current one.
                    setChangeButton(R.mipmap.icon_wzgg_normal, "切换到文字发布模式");
                } else {
                    mText.setVisibility(View.VISIBLE);
                    mRecordAudio.setVisibility(View.GONE);
                    mHaveAudio.setVisibility(View.GONE);
                    setChangeButton(R.mipmap.icon_yygg_normal, "切换到语音发布模式");
                }
                break;
            case R.id.publish:
                if (!validateInput()) {
                    break;
                }
                if (isAudioMode) {
                    // In audio mode the file is uploaded first; the announcement request is made
                    // only from onSuccess2 with the returned upload entry.
                    FileUploadParam fileUploadParam = new FileUploadParam();
                    fileUploadParam.file = new File(audioPath);
                    // The uploaded name is always "notice.mp3", whatever the recorded file is
                    // called.
                    fileUploadParam.filename = String.format("%s.mp3", "notice");
                    fileUploadParam.model = "notice";
                    fileUploadParam.projectJid = getIntent().getStringExtra("project_id");

                    new OssUploader().upload(fileUploadParam, new OssUploader.OssUploadCallback() {
                        @Override
                        public void onStart() {
                            showLoading();
                        }

                        @Override
                        public void onSuccess2(OssUploadBean ossUploadBean) {
                            // The loading indicator is hidden between the two requests;
                            // uploadAudioAnnouncement shows it again.
                            dismissLoading();
                            uploadAudioAnnouncement(ossUploadBean);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            showError(throwable);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable2(d);
                        }
                    });
                } else {
                    publishTextAnnouncement(mContent.getText().toString());
                }
                break;
            default:
        }
    }

    /**
     * The picker allows values from now up to the end of 2050. It shows year through minute
     * columns, with seconds hidden by the last false in the type array. Confirming calls
     * onTimeSelected.
     */
    private void showTimePicker() {
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(new Date());
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, Calendar.DECEMBER, 31, 23, 59);
        timePicker = new TimePickerBuilder(activity, (date, v) -> onTimeSelected(date, v))
                .setContentTextSize(20)
                .setDate(selectedCalendar)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .setRangDate(selectedCalendar, endDate)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        timePicker.show();
    }

    /**
     * Rejects past times and keeps any earlier choice. Otherwise it stores the same instant twice:
     * with seconds in endDate for the request, and without seconds in mTime for display and
     * validation.
     */
    private void onTimeSelected(Date date, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The reused picker's range starts when it was first built, so a reopened picker can offer
        // times that are already past; this check catches them.
        if (date.getTime() < currentTimeMillis) {
            showToast("公告截至时间应晚于现在时间");
            return;
        }
        this.endDate = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", date);
        mTime.setText(DateUtil.formatDate(DATE_FORMAT, date));
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, which makes it also call the
     * completion listener, so the play icon is reset there.
     */
    private static boolean onPlayerError(MediaPlayer mp, int what, int extra) {
        AudioPlayer.stop();
        return false;
    }

    private static void onPlayerPrepared(MediaPlayer mp) {
        // Playback begins only once the player reports it is prepared.
        AudioPlayer.resume();
    }

    private void onPlayerCompletion(MediaPlayer mp) {
        AudioPlayer.stop();
        mPlay.setBackground(ContextCompat.getDrawable(activity, R.mipmap.lc_voice_3));
    }

    private void handleRecordTouch(MotionEvent event) {
        // Only press, release and cancel are handled. Moves do not stop recording here.
        switch (event.getAction()) {
            // If the recorder fails to start, a toast is shown and the button keeps its normal
            // image.
            case MotionEvent.ACTION_DOWN:
                if (!audioRecorder.start()) {
                    showToast("录音启动失败");
                    break;
                }
                mRecording.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.sign_selected));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                audioRecorder.stop();
                mRecording.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.but_gg_lz_normal));
                break;
            default:
        }
    }

    /**
     * Posts a type-2 announcement whose files list holds the single uploaded entry. Response code
     * 0 shows success, sets RESULT_OK and leaves. Any other code shows the server message, and a
     * null response is ignored. Loading is dismissed in onComplete.
     */
    private void uploadAudioAnnouncement(OssUploadBean ossUploadBean) {
        showLoading();
        PublishAnnouncementBean announcementBean = new PublishAnnouncementBean();
        announcementBean.setType(2);
        announcementBean.setEndDate(endDate);
        announcementBean.setProjectJid(getIntent().getStringExtra("project_id"));
        List<OssUploadBean> files = new ArrayList<>();
        files.add(ossUploadBean);
        announcementBean.setFiles(files);
        // The ternary yields a boxed Long of audioDuration in audio mode and null otherwise.
        announcementBean.setDuration(isAudioMode ? audioDuration : null);
        ApiRequests.publishAnnouncement(announcementBean).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                if (objectBaseResponse != null) {
                    if (objectBaseResponse.getCode() == 0) {
                        showToast("公告发布成功");
                        setResult(Activity.RESULT_OK);
                        onBackPressed();
                    } else {
                        showToast(objectBaseResponse.getMsg());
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
     * Posts a type-1 announcement carrying the typed content; response handling matches the audio
     * path.
     */
    private void publishTextAnnouncement(String content) {
        showLoading();
        PublishAnnouncementBean announcementBean = new PublishAnnouncementBean();
        announcementBean.setType(1);
        announcementBean.setEndDate(endDate);
        announcementBean.setProjectJid(getIntent().getStringExtra("project_id"));
        announcementBean.setContent(content);
        // Evaluates to null when text mode is active, so no duration is sent with text
        // announcements.
        announcementBean.setDuration(isAudioMode ? audioDuration : null);

        ApiRequests.publishAnnouncement(announcementBean).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable2(d);
            }

            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                if (objectBaseResponse != null) {
                    if (objectBaseResponse.getCode() == 0) {
                        showToast("公告发布成功");
                        setResult(Activity.RESULT_OK);
                        onBackPressed();
                    } else {
                        showToast(objectBaseResponse.getMsg());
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

    private void setChangeButton(int icon, String wzFbMx) {
        Drawable drawable = ContextCompat.getDrawable(this, icon);
        // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are first
        // set to its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mChange.setCompoundDrawables(drawable, null, null, null);
        mChange.setText(wzFbMx);
    }
}
