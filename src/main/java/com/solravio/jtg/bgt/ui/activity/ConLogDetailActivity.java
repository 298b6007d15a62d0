package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.LogChildResponse;
import com.solravio.jtg.bgt.entity.LogDetailResponse;
import com.solravio.jtg.bgt.entity.WeatherDictResponse;
import com.solravio.jtg.bgt.entity.WeatherResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.widget.ConLogInfoView;
import com.solravio.jtg.bgt.ui.widget.ConSiteInfoView;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 施工日志详情页（pageType 0 新增，1 查看，2 编辑）。
 */
public class ConLogDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ConLogDetailActivity";
    /**
     * Request codes for WeatherSelectActivity; onActivityResult matches them to send the returned
     * "weather" extra to the day field or the night field.
     */
    private static final int REQUEST_DAY_WEATHER = 1;
    private static final int REQUEST_NIGHT_WEATHER = 2;

    private TextView subtitleView;
    private TextView weatherTitleView;
    private TimePickerView datePicker;
    private ConLogInfoView logDateView;
    private ConLogInfoView submitterView;
    private ConLogInfoView submitterAccountView;
    private ConLogInfoView submitterPhoneView;
    private ConLogInfoView dayWeatherInfoView;
    private ConLogInfoView dayWeatherView;
    private ConLogInfoView dayWindSpeedView;
    private ConLogInfoView dayWindDirectionView;
    private ConLogInfoView dayTemperatureView;
    private ConLogInfoView nightWeatherInfoView;
    private ConLogInfoView nightWeatherView;
    private ConLogInfoView nightWindSpeedView;
    private ConLogInfoView nightWindDirectionView;
    private ConLogInfoView nightTemperatureView;
    /**
     * Taken from the "pageType" extra in initViews with default 0; only the value 1 makes the form
     * read-only, and every other value leaves it editable.
     */
    private int pageType;

    private ConSiteInfoView attendanceView;
    private ConSiteInfoView newWorkersView;
    private ConSiteInfoView equipmentView;
    private ConSiteInfoView qualitySafetyView;
    private ConSiteInfoView materialEntryView;
    private ConSiteInfoView constructionCompletionView;
    private ShapeTextView cancelView;
    private ShapeTextView confirmView;
    int autoType;

    /**
     * Each day picker shares its backing list with the night picker of the same kind, so one
     * dictionary load fills both.
     */
    OptionsPickerView<WeatherDictResponse> dayWindSpeedPicker;
    OptionsPickerView<WeatherDictResponse> dayWindDirectionPicker;
    OptionsPickerView<WeatherDictResponse> nightWindSpeedPicker;
    OptionsPickerView<WeatherDictResponse> nightWindDirectionPicker;
    /**
     * Filled in place by loadWeatherDict, which clears and refills them instead of replacing them,
     * because createWindPicker hands these same list objects to the onWindPicked lambdas.
     */
    List<WeatherDictResponse> windSpeedList = new ArrayList<>();
    List<WeatherDictResponse> windDirectionList = new ArrayList<>();

    /**
     * 是否缺少 dataId。
     */
    private boolean isDataIdMissing() {
        // A missing extra and an empty string both count as missing, since TextUtils.isEmpty is
        // true for null and for "".
        return TextUtils.isEmpty(getIntent().getStringExtra("dataId"));
    }

    /**
     * 必填项校验：日志日期及各项必填的施工情况。
     */
    private boolean validateForm() {
        // Stops at the first empty required field and shows a toast for that field only; new
        // workers, weather and temperature fields are not checked and may be sent empty.
        if (TextUtils.isEmpty(logDateView.getValue())) {
            showToast("请选择日志日期");
            return false;
        }
        if (TextUtils.isEmpty(attendanceView.getValue())) {
            showToast("请填写出勤情况");
            return false;
        }
        if (TextUtils.isEmpty(equipmentView.getValue())) {
            showToast("请填写机械设备使用及维修情况");
            return false;
        }
        if (TextUtils.isEmpty(qualitySafetyView.getValue())) {
            showToast("请填写质量安全情况");
            return false;
        }
        if (TextUtils.isEmpty(materialEntryView.getValue())) {
            showToast("请填写材料进场情况");
            return false;
        }
        if (TextUtils.isEmpty(constructionCompletionView.getValue())) {
            showToast("请填写施工完成情况");
            return false;
        }
        return true;
    }

    /**
     * Fills every field from the saved log, except the log date, which keeps the value initViews
     * set from the "date" extra or from today; the loading indicator is dismissed only from
     * onComplete.
     */
    private void loadLogDetail() {
        showLoading();
        ApiRequests.getLogDetail(getIntent().getStringExtra("dataId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<LogDetailResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<LogDetailResponse> response) {
                        LogDetailResponse bean = response.getData();
                        // A non-zero code or null data returns without touching any view, so the
                        // fields keep whatever initViews put in them.
                        if (response.getCode() != 0 || bean == null) {
                            return;
                        }
                        submitterView.setValue(bean.getLogSubmitName());
                        submitterAccountView.setValue(bean.getLogSubmitAccount());
                        submitterPhoneView.setValue(bean.getLogSubmitPhone());
                        dayWeatherView.setValue(bean.getWeatherDayweather());
                        dayWindSpeedView.setValue(bean.getWeatherDaypower());
                        dayWindDirectionView.setValue(bean.getWeatherDaywind());
                        dayTemperatureView.setValue(bean.getWeatherDaytemp());
                        nightWeatherView.setValue(bean.getWeatherNightweather());
                        nightWindSpeedView.setValue(bean.getWeatherNightpower());
                        nightWindDirectionView.setValue(bean.getWeatherNightwind());
                        nightTemperatureView.setValue(bean.getWeatherNighttemp());
                        attendanceView.setValue(bean.getLogAttend());
                        newWorkersView.setValue(bean.getLogWorkerAdd());
                        equipmentView.setValue(bean.getLogMachine());
                        qualitySafetyView.setValue(bean.getLogSecurity());
                        materialEntryView.setValue(bean.getLogMaterial());
                        constructionCompletionView.setValue(bean.getLogConstructionComplet());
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
     * Builds a picker with year, month and day columns only (the first three setType flags),
     * limited from 1 January 2020 to the moment the picker is built, with date preselected;
     * confirming a date calls onDatePicked with textView.
     */
    private TimePickerView createDatePicker(final TextView textView, Calendar date) {
        TimePickerBuilder datePickerBuilder
                = new TimePickerBuilder(this,
                (timeDate, v) -> onDatePicked(textView, timeDate, v));
        final Calendar startDate = Calendar.getInstance();
        // Month index 0 is January in Calendar; set leaves the current time of day in place, which
        // does not matter for a day-only picker.
        startDate.set(2020, 0, 1);
        final Calendar endDate = Calendar.getInstance();
        return DialogStyles.applyDialogButtonsWithStyle(this, datePickerBuilder)
                .setTitleText("\u9009\u62e9\u65e5\u5fd7\u65e5\u671f")
                .setRangDate(startDate, endDate)
                .setDate(date)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    /**
     * Always asks for today's date in yyyy-MM-dd, not the log date, so callers call it only when
     * the log date is today; the result overwrites all eight weather fields, and a failure shows
     * no toast and no loading indicator.
     */
    private void loadWeather() {
        String date = DateUtil.formatDate("yyyy-MM-dd", Calendar.getInstance().getTime());
        ApiRequests.getWeather(date, getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<WeatherResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<WeatherResponse> response) {
                        WeatherResponse bean = response.getData();
                        // On a non-zero code or null data the weather fields keep their current
                        // values.
                        if (response.getCode() != 0 || bean == null) {
                            return;
                        }
                        dayWeatherView.setValue(bean.getWeatherDayweather());
                        dayWindSpeedView.setValue(bean.getWeatherDaypower());
                        dayWindDirectionView.setValue(bean.getWeatherDaywind());
                        dayTemperatureView.setValue(bean.getWeatherDaytemp());
                        nightWeatherView.setValue(bean.getWeatherNightweather());
                        nightWindSpeedView.setValue(bean.getWeatherNightpower());
                        nightWindDirectionView.setValue(bean.getWeatherNightwind());
                        nightTemperatureView.setValue(bean.getWeatherNighttemp());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * type 2 gives the wind-force title, type 3 the wind-direction title and any other type a null
     * title; these are the same type numbers passed to getWeatherDict. The picker starts empty,
     * and loadWeatherDict supplies its items through setPicker.
     */
    private OptionsPickerView<WeatherDictResponse> createWindPicker(int type, final TextView textView, List<WeatherDictResponse> data) {
        final String title = type == 2 ? "选择风力" : type == 3 ? "选择风向" : null;
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> onWindPicked(textView, data, options1, option2, options3, v));
        return DialogStyles.applyDialogButtons(this, builder)
                .setTitleText(title)
                .build();
    }

    /**
     * anim marks a user tap: it shows loading, shows errors and opens the day or night picker once
     * the list arrives; with anim false it is a silent prefetch from initData. Example: tapping
     * night wind speed while windSpeedList is empty calls (2, true, false), which fills
     * windSpeedList, gives it to both speed pickers and opens nightWindSpeedPicker.
     */
    private void loadWeatherDict(int type, final boolean anim, final boolean day) {
        if (anim) {
            showLoading();
        }
        ApiRequests.getWeatherDict(type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<WeatherDictResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<WeatherDictResponse>> response) {
                        // On a non-zero code the cached list stays as it was; if it is still
                        // empty, the next tap requests it again.
                        if (response.getCode() != 0) {
                            return;
                        }
                        List<WeatherDictResponse> list = response.getData();
                        // Only types 2 and 3 are handled; a list of any other type is received and
                        // dropped.
                        if (type == 2) {
                            // Clearing and refilling keeps the list object that the onWindPicked
                            // lambda of each picker captured.
                            windSpeedList.clear();
                            windSpeedList.addAll(list);
                            dayWindSpeedPicker.setPicker(windSpeedList);
                            nightWindSpeedPicker.setPicker(windSpeedList);

                            if (anim) {
                                if (day) {
                                    dayWindSpeedPicker.show();
                                } else {
                                    nightWindSpeedPicker.show();
                                }
                            }
                        } else if (type == 3) {
                            windDirectionList.clear();
                            windDirectionList.addAll(list);
                            dayWindDirectionPicker.setPicker(windDirectionList);
                            nightWindDirectionPicker.setPicker(windDirectionList);
                            if (anim) {
                                if (day) {
                                    dayWindDirectionPicker.show();
                                } else {
                                    nightWindDirectionPicker.show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (anim) {
                            showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (anim) {
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * Binds the views and sets visibility, listeners and editability from pageType and autoType;
     * only new mode gets a date picker, and only non-view modes get the wind pickers.
     */
    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = getIntent();
        pageType = intent.getIntExtra("pageType", 0);
        Log.d(TAG, "initView() called pageType " + pageType);

        View backView = findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView titleView = findViewById(R.id.title);
        titleView.setText("施工日志");
        subtitleView = findViewById(R.id.subtitle);
        subtitleView.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        subtitleView.setOnClickListener(this);

        autoType = getIntent().getIntExtra("auto", -1);
        // onClick repeats this same test to choose between regenerating content and
        // relaunchAsEdit, so the two places must stay in step.
        if (pageType == 0 && autoType == 1) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText("重新生成");
        } else if (pageType == 1) {
            subtitleView.setText("修改");
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        // 选中项目
        ProjectTextView projectView = findViewById(R.id.project);
        projectView.setText(getIntent().getStringExtra("project_name"));

        logDateView = findViewById(R.id.log_date_view);
        String date = getIntent().getStringExtra("date");
        // An empty "date" extra falls back to today; in new mode this value also seeds the date
        // picker through parseDate, so a passed date has to be in yyyy-MM-dd form.
        logDateView.setValue(TextUtils.isEmpty(date) ? DateUtil.formatDate("yyyy-MM-dd", Calendar.getInstance().getTime()) : date);
        logDateView.setInputEditable(false);
        // Only new mode lets the date change; datePicker stays null in other modes, and onClick
        // checks for that before showing it.
        if (pageType == 0) {
            logDateView.setOnClickListener(this);
            Calendar ca = Calendar.getInstance();
            ca.setTime(DateUtil.parseDate("yyyy-MM-dd", logDateView.getValue()));
            datePicker = createDatePicker(logDateView.getInputEditText(), ca);
        }

        submitterView = findViewById(R.id.log_submitter_view);
        submitterView.setInputEditable(false);
        submitterAccountView = findViewById(R.id.submitter_account_view);
        submitterAccountView.setInputEditable(false);
        submitterPhoneView = findViewById(R.id.submitter_phone_view);
        submitterPhoneView.setInputEditable(false);
        // New mode fills the submitter name from the stored "name" value and both account and
        // phone from the stored "phone" value; the other modes get these fields from
        // loadLogDetail.
        if (pageType == 0) {
            submitterView.setValue((String) getValue("name", ""));
            submitterAccountView.setValue((String) getValue("phone", ""));
            submitterPhoneView.setValue((String) getValue("phone", ""));
        }

        weatherTitleView = findViewById(R.id.weather_info_title);
        weatherTitleView.setOnClickListener(this);
        dayWeatherInfoView = findViewById(R.id.day_weather_info);
        dayWeatherInfoView.setInputEditable(false);
        dayWeatherInfoView.setValue("白天");
        dayWeatherView = findViewById(R.id.day_weather_condition);
        dayWeatherView.setInputEditable(false);
        dayWindSpeedView = findViewById(R.id.day_wind_speed);
        dayWindSpeedView.setInputEditable(false);
        dayWindDirectionView = findViewById(R.id.day_wind_direction);
        dayWindDirectionView.setInputEditable(false);
        dayTemperatureView = findViewById(R.id.day_temperature);
        nightWeatherInfoView = findViewById(R.id.night_weather_info);
        nightWeatherInfoView.setInputEditable(false);
        nightWeatherInfoView.setValue("晚上");
        nightWeatherView = findViewById(R.id.night_weather_condition);
        nightWeatherView.setInputEditable(false);
        nightWindSpeedView = findViewById(R.id.night_wind_speed);
        nightWindSpeedView.setInputEditable(false);
        nightWindDirectionView = findViewById(R.id.night_wind_direction);
        nightWindDirectionView.setInputEditable(false);
        nightTemperatureView = findViewById(R.id.night_temperature);
        // Wind pickers and the weather click listeners exist only outside view mode (pageType 1).
        // loadWeatherDict calls setPicker on all four pickers without a null check, so it must
        // never run in view mode; initData keeps to that.
        if (pageType != 1) {
            dayWeatherView.setOnClickListener(this);
            dayWindSpeedView.setOnClickListener(this);
            dayWindSpeedPicker = createWindPicker(2, dayWindSpeedView.getInputEditText(), windSpeedList);
            dayWindDirectionView.setOnClickListener(this);
            dayWindDirectionPicker = createWindPicker(3, dayWindDirectionView.getInputEditText(), windDirectionList);
            nightWeatherView.setOnClickListener(this);
            nightWindSpeedView.setOnClickListener(this);
            nightWindSpeedPicker = createWindPicker(2, nightWindSpeedView.getInputEditText(), windSpeedList);
            nightWindDirectionView.setOnClickListener(this);
            nightWindDirectionPicker = createWindPicker(3, nightWindDirectionView.getInputEditText(), windDirectionList);
        }
        attendanceView = findViewById(R.id.attendance_view);
        newWorkersView = findViewById(R.id.new_workers_view);
        equipmentView = findViewById(R.id.equipment_maintenance_view);
        qualitySafetyView = findViewById(R.id.quality_safety_view);
        materialEntryView = findViewById(R.id.material_entry_view);
        constructionCompletionView = findViewById(R.id.construction_completion_view);

        // 提交按钮
        cancelView = findViewById(R.id.cancel_action);
        cancelView.setOnClickListener(this);
        confirmView = findViewById(R.id.confirm_action);
        confirmView.setOnClickListener(this);

        // isEdit holds for modes 0 and 2; in view mode the action container is hidden, so confirm,
        // and through it submitLog, cannot be reached.
        boolean isEdit = pageType != 1;
        logDateView.setRequired(isEdit);
        logDateView.setShowIcon(isEdit);

        dayWeatherView.setShowIcon(isEdit);
        dayWindSpeedView.setShowIcon(isEdit);
        dayWindDirectionView.setShowIcon(isEdit);
        nightWeatherView.setShowIcon(isEdit);
        nightWindSpeedView.setShowIcon(isEdit);
        nightWindDirectionView.setShowIcon(isEdit);
        // The temperatures are the only weather fields typed by hand; the other weather fields are
        // set through pickers or WeatherSelectActivity.
        dayTemperatureView.setInputEditable(isEdit);
        nightTemperatureView.setInputEditable(isEdit);

        attendanceView.setRequired(isEdit);
        attendanceView.setEditable(isEdit);

        newWorkersView.setEditable(isEdit);

        equipmentView.setRequired(isEdit);
        equipmentView.setEditable(isEdit);

        qualitySafetyView.setRequired(isEdit);
        qualitySafetyView.setEditable(isEdit);

        materialEntryView.setRequired(isEdit);
        materialEntryView.setEditable(isEdit);

        constructionCompletionView.setRequired(isEdit);
        constructionCompletionView.setEditable(isEdit);
        View actionContainerView = findViewById(R.id.action_container);
        actionContainerView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    protected void loadChildLog(final boolean dialog, String date) {
        if (dialog) {
            showLoading();
        }
        ApiRequests.autoGenerateConstructionLog(date, getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<LogChildResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<LogChildResponse> logChildResponseBaseResponse) {
                        LogChildResponse bean = logChildResponseBaseResponse.getData();
                        // A non-zero code or null data leaves the six fields as they were.
                        if (logChildResponseBaseResponse.getCode() != 0 || bean == null) {
                            return;
                        }
                        attendanceView.setValue(bean.getLogAttend());
                        newWorkersView.setValue(bean.getLogWorkerAdd());
                        equipmentView.setValue(bean.getLogMachine());
                        qualitySafetyView.setValue(bean.getLogSecurity());
                        materialEntryView.setValue(bean.getLogMaterial());
                        constructionCompletionView.setValue(bean.getLogConstructionComplet());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dialog) {
                            showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (dialog) {
                            dismissLoading();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-null Intent updates a field; a cancelled picker or an unknown
        // request code changes nothing.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_DAY_WEATHER:
                        if (data != null) {
                            String weather = data.getStringExtra("weather");
                            dayWeatherView.setValue(weather);
                        }
                        break;
                    case REQUEST_NIGHT_WEATHER:
                        if (data != null) {
                            String weather = data.getStringExtra("weather");
                            nightWeatherView.setValue(weather);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Writes the picked date, reloads the weather only when it is today, and always regenerates
     * the site content for the new date, whatever autoType is. Example: picking today runs
     * loadWeather and loadChildLog(true, today); picking an earlier day runs only loadChildLog, so
     * the weather fields keep their previous values.
     */
    private void onDatePicked(TextView textView, Date date, View v) {
        textView.setText(DateUtil.formatDate("yyyy-MM-dd", date));
        if (DateUtil.isTodayString(textView.getText().toString())) {
            loadWeather();
        }
        loadChildLog(true, textView.getText().toString());
    }

    /**
     * options1 indexes the list the picker shows, which is the shared dictionary list; option2 and
     * options3 go unused because the picker has a single column.
     */
    private static void onWindPicked(TextView textView, List data, int options1, int option2, int options3, View v) {
        WeatherDictResponse bean = (WeatherDictResponse) data.get(options1);
        textView.setText(bean.getPickerViewText());
    }

    @Override
    public void onBackPressed() {
        // Just finishes with no other step; relaunchAsEdit calls this to close the current screen.
        finish();
    }

    /**
     * Starts a new screen from the same intent with pageType set to 2 and finishes this one, so
     * every other extra (project, dataId, date, auto) carries over. Passing 0, 0 to
     * overridePendingTransition turns off the transition animation, so the switch from view to
     * edit mode happens in place. This relies on onBackPressed finishing the activity; changing
     * that override changes this too.
     */
    private void relaunchAsEdit() {
        Intent intent = getIntent();
        intent.putExtra("pageType", 2);
        // With this flag the new instance takes over this screen's result target, so a RESULT_OK
        // set after an edit still reaches the screen that called start.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);

        onBackPressed();

        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any click is handled, so a field left focused does not
        // stay covered by a picker or a new screen.
        hideKeyboard();
        if (v == subtitleView) {
            if (pageType == 0 && autoType == 1) {
                loadChildLog(true, logDateView.getValue());
            } else {
                relaunchAsEdit();
            }
        } else if (v == logDateView) {
            if (datePicker != null) {
                datePicker.show();
            }
        } else if (v == weatherTitleView) {
            showToast("仅能获取今天天气信息");
        } else if (v == dayWeatherView) {
            WeatherSelectActivity.start(this, 1, REQUEST_DAY_WEATHER);
        } else if (v == dayWindSpeedView) {
            // A wind tap opens the cached picker when its list is filled; otherwise it loads the
            // dictionary with anim true, which opens the matching day or night picker once the
            // data arrives.
            if (ListUtil.isNotEmpty(windSpeedList)) {
                dayWindSpeedPicker.show();
            } else {
                loadWeatherDict(2, true, true);
            }
        } else if (v == dayWindDirectionView) {
            if (ListUtil.isNotEmpty(windDirectionList)) {
                dayWindDirectionPicker.show();
            } else {
                loadWeatherDict(3, true, true);
            }
        } else if (v == nightWeatherView) {
            WeatherSelectActivity.start(this, 1, REQUEST_NIGHT_WEATHER);
        } else if (v == nightWindSpeedView) {
            if (ListUtil.isNotEmpty(windSpeedList)) {
                nightWindSpeedPicker.show();
            } else {
                loadWeatherDict(2, true, false);
            }
        } else if (v == nightWindDirectionView) {
            if (ListUtil.isNotEmpty(windDirectionList)) {
                nightWindDirectionPicker.show();
            } else {
                loadWeatherDict(3, true, false);
            }
        } else if (v == cancelView) {
            // Finishes without setResult, so the caller receives the default RESULT_CANCELED and
            // does not treat the log as saved.
            finish();
        } else if (v == confirmView) {
            if (validateForm()) {
                submitLog();
            }
        }
    }

    /**
     * Builds the save body from every field plus the "project_id" and "dataId" extras, and uses
     * the same call whether the log is created or updated; the jid is whatever "dataId" holds,
     * which may be null in new mode.
     */
    private void submitLog() {
        showLoading();
        LogDetailResponse request = new LogDetailResponse();
        request.setProjectJid(getIntent().getStringExtra("project_id"));
        request.setJid(getIntent().getStringExtra("dataId"));
        request.setLogTime(logDateView.getValue());
        request.setLogSubmitName(submitterView.getValue());
        request.setLogSubmitAccount(submitterAccountView.getValue());
        request.setLogSubmitPhone(submitterPhoneView.getValue());
        request.setWeatherDayweather(dayWeatherView.getValue());
        request.setWeatherDaypower(dayWindSpeedView.getValue());
        request.setWeatherDaywind(dayWindDirectionView.getValue());
        request.setWeatherDaytemp(dayTemperatureView.getValue());
        request.setWeatherNightweather(nightWeatherView.getValue());
        request.setWeatherNightpower(nightWindSpeedView.getValue());
        request.setWeatherNightwind(nightWindDirectionView.getValue());
        request.setWeatherNighttemp(nightTemperatureView.getValue());
        request.setLogAttend(attendanceView.getValue());
        request.setLogWorkerAdd(newWorkersView.getValue());
        request.setLogMaterial(materialEntryView.getValue());
        request.setLogMachine(equipmentView.getValue());
        request.setLogSecurity(qualitySafetyView.getValue());
        request.setLogConstructionComplet(constructionCompletionView.getValue());
        ApiRequests.saveLogDetail(request)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The server message goes to showToast on success and on failure alike.
                        // Only code 0 returns RESULT_OK to the caller and closes the screen.
                        if (response.getCode() == 0) {
                            showToast(response.getMsg());
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(response.getMsg());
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

    public static void start(Activity activity, String projectId, String name, int pageType, String dataId, String date, int auto, int requestCode) {
        Intent intent = new Intent(activity, ConLogDetailActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", name);
        intent.putExtra("pageType", pageType);
        intent.putExtra("dataId", dataId);
        intent.putExtra("date", date);
        intent.putExtra("auto", auto);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_con_log_detail;
    }

    @Override
    protected void initData() {
        // pageType 1 or 2 loads the saved log only when "dataId" is present; without it the form
        // stays as initViews left it.
        if (pageType > 0 && !isDataIdMissing()) {
            loadLogDetail();
        }
        // Example: pageType 0, auto 1 and an empty date extra give a log date of today, so this
        // runs loadChildLog(false, today), both dictionary loads and loadWeather.
        if (pageType == 0) {
            if (autoType == 1) {
                loadChildLog(false, logDateView.getValue());
            }

            loadWeatherDict(2, false, false);
            loadWeatherDict(3, false, false);

            if (DateUtil.isTodayString(logDateView.getValue())) {
                loadWeather();
            }
        } else if (pageType != 1) {
            loadWeatherDict(2, false, false);
            loadWeatherDict(3, false, false);
        }
    }
}
