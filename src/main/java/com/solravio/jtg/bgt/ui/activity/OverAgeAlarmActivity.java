/*
 * Views and edits one project's over-age hiring alarm thresholds: an upper age for men, an upper
 * age for women, and a minor age. The caller passes the project name, the project id and the
 * current AlarmConfigResponse. initViews shows the name and hosts the list fragment for the
 * project, and initData draws the current thresholds as highlighted text. The threshold action
 * opens a dialog and checks its input. submitThresholds then posts the new values; on success it
 * sets RESULT_OK, updates alarmConfig in place, redraws the text and refreshes the fragment.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AlarmConfigResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.OverAgeAlarmDialog;
import com.solravio.jtg.bgt.ui.fragment.OverAgeAlarmListFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.ColorSpanUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>描述：超龄入职预警配置页面</p>
 */
public class OverAgeAlarmActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.threshold_result)
    TextView mThresholdResult;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    /**
     * The fragment is kept so that a successful update can call refresh on it.
     */
    private OverAgeAlarmListFragment fragment;
    /**
     * alarmConfig is read by initData and by the dialog prefill, and it is overwritten after a
     * successful save. Later dialogs therefore open with the last saved values.
     */
    private AlarmConfigResponse alarmConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_over_age_alarm;
    }

    /**
     * @param requestCode 请求码
     */
    public static void start(Activity activity, String projectName, String projectId, AlarmConfigResponse config, int requestCode) {
        // config must be Serializable because initData reads it back with getSerializableExtra.
        // project_id is reused both for the list fragment and for every update request.
        Intent intent = new Intent(activity, OverAgeAlarmActivity.class);
        // The same project_id extra is read again by initViews for the fragment and by
        // submitThresholds for every update request.
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        intent.putExtra("config", config);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        // Each age string passes through ParseUtils.parseIntOrDefault with 0 as the fallback
        // before it is drawn.
        alarmConfig = (AlarmConfigResponse) getIntent().getSerializableExtra("config");
        mThresholdResult.setText(
                buildThresholdText(ParseUtils.parseIntOrDefault(alarmConfig.getManOverAge(), 0),
                        ParseUtils.parseIntOrDefault(alarmConfig.getWomanOverAge(), 0),
                        ParseUtils.parseIntOrDefault(alarmConfig.getUnderAge(), 0)));
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("超龄入职预警");
        mProjectName.setText(getIntent().getStringExtra("project_name"));
        // The fragment gets the same project id and name extras that the title area and the update
        // request use.
        fragment = OverAgeAlarmListFragment.newInstance(getIntent().getStringExtra("project_id")
                , getIntent().getStringExtra("project_name"));
        replaceFragment(R.id.fragment_container, fragment);
    }

    /**
     * 构建阈值文本
     */
    private SpannableStringBuilder buildThresholdText(final int male, final int female, final int under) {
        // Each of the three segments highlights the number and the character after it. For male =
        // 60 the text is "男，超过60岁预警；". indexOf("60") is 4, so the range passed is 4 to 7, which
        // reaches the 岁 after the digits. No digit appears earlier in any of the three templates,
        // so indexOf always finds the number that was inserted.
        final String male_str = String.format("男，超过%d岁预警；", male);
        final String female_str = String.format("女，超过%d岁预警；", female);
        final String under_str = String.format("未成年，小于%d岁预警", under);

        // The segments are appended in a fixed order: men, women, then minors. All three use the
        // same highlight colour.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder
                .append(ColorSpanUtils.highlight(
                        male_str,
                        ContextCompat.getColor(this, R.color.FFFF47),
                male_str.indexOf(String.valueOf(male)),
                male_str.indexOf(String.valueOf(male)) + String.valueOf(male).length() + 1))
                .append(ColorSpanUtils.highlight(
                        female_str,
                        ContextCompat.getColor(this, R.color.FFFF47),
                female_str.indexOf(String.valueOf(female)),
                female_str.indexOf(String.valueOf(female)) + String.valueOf(female).length() + 1))
                .append(ColorSpanUtils.highlight(
                        under_str,
                        ContextCompat.getColor(this, R.color.FFFF47),
                under_str.indexOf(String.valueOf(under)),
                under_str.indexOf(String.valueOf(under)) + String.valueOf(under).length() + 1));
        return spannableStringBuilder;
    }

    /**
     * Finishing directly returns whatever result was last set. That is RESULT_OK only after a
     * successful save, and otherwise the platform default.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({
            R.id.back,
            R.id.threshold_action
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.threshold_action:
                // The dialog opens with the current config strings. Its confirm listener checks
                // the input before anything is sent.
                new OverAgeAlarmDialog.OverAgeAlarmBuilder(this)
                        .setMaleMaxText(String.valueOf(alarmConfig.getManOverAge()))
                        .setFemaleMaxText(String.valueOf(alarmConfig.getWomanOverAge()))
                        .setNonageText(String.valueOf(alarmConfig.getUnderAge()))
                        .setOnConfirmListener(new OverAgeAlarmDialog.OverAgeAlarmBuilder.OnOverAgeConfirmListener() {
                            @Override
                            public void onConfirm(OverAgeAlarmDialog.OverAgeAlarmBuilder builder, String male, String female, String under) {
                                // The checks run in this order: both adult ages must be non-zero,
                                // the minor age must be non-zero, and each adult age must be at
                                // least the minor age. For example, 60/55/18 passes, 16/55/18
                                // fails at the men's check, and 18/18/18 passes because the
                                // comparisons are strict.
                                int male_int = ParseUtils.parseIntOrDefault(male, 0);
                                int female_int = ParseUtils.parseIntOrDefault(female, 0);

                                if (male_int == 0 || female_int == 0) {
                                    showToast("请输入大于0的正整数");
                                    return;
                                }
                                int under_int = ParseUtils.parseIntOrDefault(under, 0);
                                if (under_int == 0) {
                                    showToast("请选择未成年年龄");
                                    return;
                                }

                                if (male_int < under_int) {
                                    showToast("男性超龄年龄要大于未成年");
                                    return;
                                }

                                if (female_int < under_int) {
                                    showToast("女性超龄年龄要大于未成年");
                                    return;
                                }

                                // The dialog is closed only after every check passes, so invalid
                                // input leaves it open for correction.
                                builder.dismiss();
                                submitThresholds(male_int, female_int, under_int);
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    private void submitThresholds(int male, int female, int under) {
        showLoading();
        // A new AlarmConfigResponse carries the request, with the ages sent as strings and the
        // project id taken from the intent.
        AlarmConfigResponse request = new AlarmConfigResponse();
        request.setProjectJid(getIntent().getStringExtra("project_id"));
        request.setManOverAge(String.valueOf(male));
        request.setWomanOverAge(String.valueOf(female));
        request.setUnderAge(String.valueOf(under));

        ApiRequests.updateAlarmConfig(request)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        // A code of 0 counts as success. Any other code shows the server message
                        // and leaves alarmConfig, the text and the fragment unchanged.
                        if (result.getCode() == 0) {
                            showToast("修改成功");
                            // The result is set here and not at finish, so the caller sees
                            // RESULT_OK even if a later edit in the same visit fails.
                            setResult(Activity.RESULT_OK);

                            // alarmConfig is updated before the text is rebuilt, so the redraw and
                            // the next dialog prefill both show the saved values.
                            alarmConfig.setManOverAge(String.valueOf(male));
                            alarmConfig.setWomanOverAge(String.valueOf(female));
                            alarmConfig.setUnderAge(String.valueOf(under));
                            // 重新设置阈值文本
                            mThresholdResult.setText(
                                    buildThresholdText(ParseUtils.parseIntOrDefault(alarmConfig.getManOverAge(), 0),
                                            ParseUtils.parseIntOrDefault(alarmConfig.getWomanOverAge(), 0),
                                            ParseUtils.parseIntOrDefault(alarmConfig.getUnderAge(), 0)));
                            // The list fragment refreshes only after the server accepts the new
                            // thresholds.
                            fragment.refresh();
                        } else {
                            showToast(result.getMsg());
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
