/*
 * Shows and edits the attendance alarm thresholds of one project, on three tabbed pages that are
 * each backed by an AttendAlarmFragment. The launching screen passes the project name, the project
 * id and the current config as intent extras. initData builds the pages, the tab titles and the
 * threshold text from that config. On the first or second page, tapping modify opens a
 * DayEditDialog filled with the stored value, and onInputConfirmed checks the number.
 * saveAttendConfig then posts it and, on success, updates the cached config, the tab title, the
 * threshold text and the page, and marks the result as OK for the caller.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calririo.BaseDialog;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.AlarmConfigResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.helper.ParseUtils;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.FragmentTitlePagerAdapter;
import com.solravio.jtg.bgt.ui.dialog.DayEditDialog;
import com.solravio.jtg.bgt.ui.fragment.AttendAlarmFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AttendAlarmActivity extends BaseActivity {

    private static final String TAG = "AttendAlarmActivity";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.threshold_text)
    TextView mThresholdText;
    @BindView(R.id.modify_container)
    LinearLayout mModifyContainer;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Holds the three pages in tab order: index 0 is the consecutive-days alarm, 1 is the
     * daily-hours alarm and 2 is the no-attendance alarm, which has no editable threshold.
     */
    private List<Fragment> fragments;
    private FragmentTitlePagerAdapter pagerAdapter;
    /**
     * Read from the intent in initData and updated in place after each successful save, so the
     * edit dialog opens with the last saved value.
     */
    private AlarmConfigResponse alarmConfig;

    /**
     * The extra keys must match those read in initViews and initData. The config is read back
     * with getSerializableExtra and cast, and initData fails if it is absent.
     */
    public static void launch(Activity activity, String projectName, String projectId, AlarmConfigResponse config, int requestCode) {
        Intent intent = new Intent(activity, AttendAlarmActivity.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        intent.putExtra("config", config);
        activity.startActivityForResult(intent, requestCode);
    }

    private String formatThreshold(String hint) {
        return String.format("阈值：%s", hint);
    }

    /**
     * With hint true the text is split over two lines for use as a tab title; with false it is the
     * single-line form written to the threshold text after a save.
     */
    private String formatConsecutiveDays(int day, boolean hint) {
        if (hint) {
            return String.format("连续%d天\n未出勤预警", day);
        } else {
            return String.format("连续%d天未出勤预警", day);
        }
    }

    /**
     * Gives the same two forms as formatConsecutiveDays, for the daily-hours threshold.
     */
    private String formatDailyHours(int hour, boolean hint) {
        if (hint) {
            return String.format("当天出勤\n不足%d小时", hour);
        } else {
            return String.format("当天出勤不足%d小时", hour);
        }
    }

    @OnClick({R.id.back, R.id.modify_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.modify_text:
                // The current page decides which stored value fills the dialog; on any other page
                // text stays null.
                int position = mViewPager.getCurrentItem();
                String text = null;
                if (position == 0) {
                    text = alarmConfig.getAttendDay();
                } else if (position == 1) {
                    text = alarmConfig.getAttendHour();
                }
                new DayEditDialog.DayEditBuilder(this)
                        .setText(text)
                        .setPosition(position)
                        .setListener((dialog, tag, num) -> onInputConfirmed(position, dialog, tag, num))
                        .setButtonListener(R.id.cancel, AttendAlarmActivity::dismissDialog)
                        .show();
                break;
        }
    }

    /**
     * Has the button listener signature so it can be passed as a method reference; it only closes
     * the dialog, without saving.
     */
    private static void dismissDialog(BaseDialog dialog, View button) {
        dialog.dismiss();
    }

    /**
     * A parsed value of 0 or less is rejected, and that includes the default used when parsing fails. On
     * rejection the dialog stays open so the user can retry.
     */
    private void onInputConfirmed(int position, DayEditDialog.DayEditBuilder builder, int tag, String num) {
        int target = ParseUtils.parseIntOrDefault(num, 0);
        if (target <= 0) {
            showToast("时长不合法");
            return;
        }
        // the daily hours threshold cannot exceed one day
        if (position == 1 && target > 24) {
            showToast("时长不合法");
            return;
        }
        // Example: on the second page, input 8 is saved and 30 fails the 24 check. The dialog
        // closes before the request is sent, so a rejection from the server shows only a toast.
        builder.dismiss();
        saveAttendConfig(tag, target);
    }

    private void saveAttendConfig(int tag, int target) {
        showLoading();
        // A new object is sent that carries only the project id and the one changed field, so the
        // other threshold is left unset in the request.
        AlarmConfigResponse response = new AlarmConfigResponse();
        response.setProjectJid(getIntent().getStringExtra("project_id"));
        if (tag == 0) {
            response.setAttendDay(String.valueOf(target));
        } else if (tag == 1) {
            response.setAttendHour(String.valueOf(target));
        }

        ApiRequests.saveAlarmConfig(response)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Code 0 marks success, and only then do the cached config, the tab title
                        // at index tag and the threshold text change, so a failed save leaves the
                        // screen as it was.
                        if (baseResponse.getCode() == 0) {
                            showToast("修改成功");
                            String title = null;
                            String threshold = null;
                            if (tag == 0) {
                                alarmConfig.setAttendDay(String.valueOf(target));
                                title = formatConsecutiveDays(target, true);
                                threshold = formatConsecutiveDays(target, false);
                            } else if (tag == 1) {
                                alarmConfig.setAttendHour(String.valueOf(target));
                                title = formatDailyHours(target, true);
                                threshold = formatDailyHours(target, false);
                            }
                            pagerAdapter.setTitle(tag, title);
                            mThresholdText.setText(formatThreshold(threshold));
                            // The page is refreshed only if the adapter returns an
                            // AttendAlarmFragment for that index.
                            Fragment fragment = pagerAdapter.getFragment(tag);
                            if (fragment instanceof AttendAlarmFragment) {
                                AttendAlarmFragment alarmFragment = ((AttendAlarmFragment) fragment);
                                alarmFragment.refresh();
                            }
                            // Lets the launching activity see in onActivityResult that the config
                            // changed; without a successful save the result stays at the default.
                            setResult(RESULT_OK);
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
                        // The loading indicator is cleared on completion; errors go through
                        // showError instead.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attend_alarm;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("项目管理人员出勤预警");
        mProjectName.setText(getIntent().getStringExtra("project_name"));
    }

    @Override
    protected void initData() {
        alarmConfig = (AlarmConfigResponse) getIntent().getSerializableExtra("config");
        // Must equal the number of titles; the page listener also uses it to find the last page.
        int count = 3;
        // A value that does not parse falls back to 0 and is shown as 0 in the tab title.
        int attendDay = ParseUtils.parseIntOrDefault(alarmConfig.getAttendDay(), 0);
        int attendHour = ParseUtils.parseIntOrDefault(alarmConfig.getAttendHour(), 0);
        String[] titles = {formatConsecutiveDays(attendDay, true)
                , formatDailyHours(attendHour, true)
                , "当天未出勤\n预警"};
        fragments = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // Each fragment gets the project id and name plus a type of i + 1, so the pages carry
            // types 1, 2 and 3.
            AttendAlarmFragment fragment = AttendAlarmFragment.newInstance(getIntent().getStringExtra("project_id"), getIntent().getStringExtra("project_name"), i + 1);
            fragments.add(fragment);
        }

        pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The first threshold text reuses the first tab title, so it keeps that title's line
        // break, unlike the single-line text written after a save.
        mThresholdText.setText(formatThreshold(pagerAdapter.getPageTitle(0).toString()));
        mModifyContainer.setVisibility(View.VISIBLE);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected() called with: position = [" + position + "]");
                // Here too the text comes from the page title, in its two-line form.
                mThresholdText.setText("阈值：" + pagerAdapter.getPageTitle(position));
                // the last page has no editable threshold
                mModifyContainer.setVisibility(position == count - 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, keeping any result that a successful save has set.
        finish();
    }
}
