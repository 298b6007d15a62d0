/*
 * Shows one station's latest environmental readings and its alarm list. setQueryParams stores the
 * station and monitor type, and starts lazyLoad at once when isImmersionEnabled() is true.
 * lazyLoad fetches the data through ApiRequests. onNext hands the reading list to showEnvirData
 * and the warnings either to alarmAdapter or, when there are none, to showNoAlarm. The two level
 * helpers turn a particle reading into a label and a background colour on a DustIndexView, and the
 * remaining readings go straight into text views.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseFragment;
import com.solravio.jtg.bgt.entity.EnvironmentalMonitoringDataResponse;
import com.solravio.jtg.bgt.helper.HintViewHelper;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.adapter.EnvironmentalDataAlarmAdapter;
import com.solravio.jtg.bgt.ui.widget.DustIndexView;
import com.solravio.jtg.bgt.ui.widget.HintLayout;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EnvironmentalMonitoringDataFragment extends BaseFragment {

    /**
     * The fields below are assigned by EnvironmentalMonitoringDataFragment_ViewBinding from the
     * layout and set back to null by its unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.humidity)
    TextView mHumidity;
    @BindView(R.id.dust3)
    DustIndexView mDust3;
    @BindView(R.id.dust2)
    DustIndexView mDust2;
    @BindView(R.id.dust1)
    DustIndexView mDust1;
    @BindView(R.id.noise_number)
    TextView mNoiseNumber;
    @BindView(R.id.wind_speed)
    TextView mWindSpeed;
    @BindView(R.id.temperature)
    TextView mTemperature;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.hint)
    HintLayout mHint;
    @BindView(R.id.noise_state)
    RoundTextView mNoiseState;
    @BindView(R.id.noise_unit)
    TextView mNoiseUnit;

    /**
     * Created in initViews; onNext replaces its whole data set with the warning list.
     */
    private EnvironmentalDataAlarmAdapter alarmAdapter;
    /**
     * Null or empty makes lazyLoad skip the request and show the no-alarm hint instead.
     */
    private String stationId;
    /**
     * Passed unchanged to the request, with no check of its own.
     */
    private String monitorType;
    /**
     * Draws the hint text and icon into the root view for showNoAlarm.
     */
    protected HintViewHelper placeholderHelper = new HintViewHelper();

    /**
     * Picks one of six bands using the strict upper bounds 35, 75, 150, 200 and 300, each with its
     * own label and background colour. A reading equal to a bound falls into the next band: 75.0
     * fails data < 75 and lands in the third band, as does 149.9. Null clears and hides the badge
     * and leaves the number as the caller set it. Used for both PM2.5 and PM10.
     */
    private void updateDustLevel(Double data, DustIndexView dataIndexView) {
        if (data == null) {
            dataIndexView.setState("");
            dataIndexView.setStateVisibility(false);
            return;
        } else {
            // Shows the badge again, because an earlier null or disabled reading may have hidden
            // it.
            dataIndexView.setStateVisibility(true);
        }
        if (data < 35) {
            dataIndexView.setState("优");
            dataIndexView.setStateBackGround(R.color.FF3ECF);
        } else if (data < 75) {
            dataIndexView.setState("良");
            dataIndexView.setStateBackGround(R.color.FF4EC4C8);
        } else if (data < 150) {
            dataIndexView.setState("轻度污染");
            dataIndexView.setStateBackGround(R.color.F5A624);
        } else if (data < 200) {
            dataIndexView.setState("中度污染");
            dataIndexView.setStateBackGround(R.color.F58124);
        } else if (data < 300) {
            dataIndexView.setState("重度污染");
            dataIndexView.setStateBackGround(R.color.F55424);
        } else {
            dataIndexView.setState("严重污染");
            dataIndexView.setStateBackGround(R.color.F52424);
        }
    }

    /**
     * Uses the same six labels and colours as updateDustLevel, but with the bounds 120, 300, 500,
     * 625 and 800, and only for the TSP reading. For example, 610 is at least 500 and below 625,
     * so it gets the fourth label.
     */
    private void updateTspLevel(Double data, DustIndexView dataIndexView) {
        if (data == null) {
            dataIndexView.setState("");
            dataIndexView.setStateVisibility(false);
            return;
        } else {
            dataIndexView.setStateVisibility(true);
        }
        if (data < 120) {
            dataIndexView.setState("优");
            dataIndexView.setStateBackGround(R.color.FF3ECF);
        } else if (data < 300) {
            dataIndexView.setState("良");
            dataIndexView.setStateBackGround(R.color.FF4EC4C8);
        } else if (data < 500) {
            dataIndexView.setState("轻度污染");
            dataIndexView.setStateBackGround(R.color.F5A624);
        } else if (data < 625) {
            dataIndexView.setState("中度污染");
            dataIndexView.setStateBackGround(R.color.F58124);
        } else if (data < 800) {
            dataIndexView.setState("重度污染");
            dataIndexView.setStateBackGround(R.color.F55424);
        } else {
            dataIndexView.setState("严重污染");
            dataIndexView.setStateBackGround(R.color.F52424);
        }
    }

    /** A reading and its unit, or "" when the device sent no reading. */
    private static String scoreText(Double score, String unit) {
        // Double concatenation prints the decimal form, so 23.0 with "°C" becomes "23.0°C".
        return score == null ? "" : score + unit;
    }

    // Maps the wind direction code (0-7, starting at north) to its label
    private String windDirectionName(Double score) {
        if (score == null) {
            return "";
        }
        // The Double is unboxed, so each comparison is numeric and 3.0 matches the fourth branch.
        if (score == 0) {
            return "北风";
        } else if (score == 1) {
            return "东北";
        } else if (score == 2) {
            return "东风";
        } else if (score == 3) {
            return "东南";
        } else if (score == 4) {
            return "南风";
        } else if (score == 5) {
            return "西南";
        } else if (score == 6) {
            return "西风";
        } else if (score == 7) {
            return "西北";
        }
        // Codes outside 0-7, or fractional ones such as 2.5, match no branch and give "".
        return "";
    }

    /**
     * No arguments are set here; the station comes later through setQueryParams.
     */
    public static EnvironmentalMonitoringDataFragment newInstance() {
        return new EnvironmentalMonitoringDataFragment();
    }

    /**
     * Walks the list once and dispatches on each entry's name. Unknown names are ignored, and a
     * view whose entry is absent keeps what it showed before. If a name repeats, the last entry
     * wins, and a disabled entry shows "NA". Temperature and humidity are written when they are
     * met. Wind speed and direction are collected and joined after the loop, because they can come
     * in either order. The list must be non-null, since the for-each loop dereferences it.
     */
    private void showEnvirData(List<EnvironmentalMonitoringDataResponse.DataBean.EnvirBean> message) {
        String humidity = "";
        String temperature = "";
        String windSpeed = "";
        String windDirection = "";
        for (EnvironmentalMonitoringDataResponse.DataBean.EnvirBean envirBean : message) {
            switch (envirBean.getName()) {
                case "PM2.5":
                    if (envirBean.isEnable()) {
                        // The number is shown without a unit; a null score gives "" and the level
                        // helper then hides the badge.
                        mDust1.setNumber(scoreText(envirBean.getScore(), ""));
                        updateDustLevel(envirBean.getScore(), mDust1);
                    } else {
                        // For a disabled sensor the number shows NA and the badge is hidden, but
                        // its earlier text is not cleared.
                        mDust1.setNumber("NA");
                        mDust1.setStateVisibility(false);
                    }
                    break;
                case "PM10":
                    if (envirBean.isEnable()) {
                        mDust2.setNumber(scoreText(envirBean.getScore(), ""));
                        updateDustLevel(envirBean.getScore(), mDust2);
                    } else {
                        mDust2.setNumber("NA");
                        mDust2.setStateVisibility(false);
                    }
                    break;
                case "TSP":
                    if (envirBean.isEnable()) {
                        mDust3.setNumber(scoreText(envirBean.getScore(), ""));
                        updateTspLevel(envirBean.getScore(), mDust3);
                    } else {
                        mDust3.setNumber("NA");
                        mDust3.setStateVisibility(false);
                    }
                    break;
                case "噪音":
                    if (envirBean.isEnable()) {
                        mNoiseNumber.setText(scoreText(envirBean.getScore(), ""));
                        // Noise at or above 50 gets the first label and colour. Anything lower,
                        // including a null score, gets the second, so 49.9 shows the second.
                        if (envirBean.getScore() != null && envirBean.getScore() >= 50) {
                            mNoiseState.setVisibility(View.VISIBLE);
                            mNoiseState.setText("吵闹");
                            mNoiseState.setBackgroundColor(ContextCompat.getColor(activity, R.color.F66D61));
                        } else {
                            mNoiseState.setVisibility(View.VISIBLE);
                            mNoiseState.setText("正常");
                            mNoiseState.setBackgroundColor(ContextCompat.getColor(activity, R.color.FF3ECF));
                        }
                        // The unit is shown again for an enabled reading, since a disabled one
                        // hides it.
                        mNoiseUnit.setVisibility(View.VISIBLE);
                    } else {
                        mNoiseNumber.setText("NA");
                        mNoiseUnit.setVisibility(View.GONE);
                        mNoiseState.setVisibility(View.GONE);
                    }
                    break;
                case "温度":
                    if (envirBean.isEnable()) {
                        temperature = scoreText(envirBean.getScore(), "°C");
                        mTemperature.setText(temperature);
                    } else {
                        temperature = "NA";
                        mTemperature.setText(temperature);
                    }

                    break;
                case "湿度":
                    if (envirBean.isEnable()) {
                        humidity = scoreText(envirBean.getScore(), "%");
                        mHumidity.setText(humidity);
                    } else {
                        humidity = "NA";
                        mHumidity.setText(humidity);
                    }
                    break;
                case "风速":
                    if (envirBean.isEnable()) {
                        // Unlike the other readings, wind speed takes its unit from the entry
                        // itself. A null score gives "", so only the direction ends up in the
                        // view.
                        windSpeed = "" + (envirBean.getScore() == null ? ""
                                : (envirBean.getScore() + envirBean.getUnit()));
                    } else {
                        windSpeed = "NA";
                    }
                    break;
                case "风向":
                    if (envirBean.isEnable()) {
                        windDirection = windDirectionName(envirBean.getScore());
                    } else {
                        // A disabled direction adds nothing to the wind text.
                        windDirection = "";
                    }
                    break;
                default:
                    break;
            }
        }

        // The direction is appended right after the speed with no separator. When the speed is
        // "NA" the direction is dropped and the view shows just NA. If no wind speed entry came at
        // all, the direction alone is shown.
        if (!"NA".equals(windSpeed)) {
            windSpeed += windDirection;
        }
        mWindSpeed.setText(windSpeed);
    }

    /**
     * Puts the all-clear hint with its icon over the root view, gives the hint layout a white
     * background, and forces the hint icon to wrap its content. The null check covers a HintLayout
     * that has no image view.
     */
    private void showNoAlarm() {
        placeholderHelper.showHintText(getRootView(), R.mipmap.icon_sel, "一切正常，无异常数据");
        mHint.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        ImageView ivPh = mHint.getImageView();
        if (ivPh != null) {
            ViewGroup.LayoutParams params = ivPh.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivPh.setLayoutParams(params);
        }
    }

    /**
     * Both values are stored before loading, so lazyLoad reads the new ones. When
     * isImmersionEnabled() is false nothing is requested here, and the values wait for the next
     * lazyLoad call.
     */
    public void setQueryParams(String stationId, String type) {
        this.stationId = stationId;
        this.monitorType = type;
        if (isImmersionEnabled()) {
            lazyLoad();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_environmental_monitoring_data;
    }

    @Override
    protected void lazyLoad() {
        if (TextUtils.isEmpty(stationId)) {
            showNoAlarm();
            return;
        }
        // Hides any hint left from an earlier no-alarm result before new data is requested.
        mHint.hide();
        showLoading();
        ApiRequests.getEnvironmentalMonitoringData(stationId, monitorType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<EnvironmentalMonitoringDataResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable2(disposable);
                    }

                    @Override
                    public void onNext(EnvironmentalMonitoringDataResponse response) {
                        // A null response is ignored, and no view is touched.
                        if (response == null) return;
                        // Code 0 means success. Any other code passes the server message to
                        // showToast and leaves the views unchanged.
                        if (response.getCode() == 0) {
                            EnvironmentalMonitoringDataResponse.DataBean envirResponse = response.getData();
                            // A null data block leaves every view as it was. Otherwise the
                            // readings are drawn before the warnings.
                            if (envirResponse != null) {
                                showEnvirData(envirResponse.getEnvir());
                                // When ListUtil does not report the warning list as non-empty, the
                                // hint is shown and the adapter keeps its previous rows.
                                if (!ListUtil.isNotEmpty(envirResponse.getWarn())) {
                                    showNoAlarm();
                                } else {
                                    alarmAdapter.setNewData(envirResponse.getWarn());
                                }
                            }
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to showError; of the callbacks here, only onComplete calls
                        // dismissLoading.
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
        alarmAdapter = new EnvironmentalDataAlarmAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(alarmAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }
}
