/*
 * Runs the dashboard for one management mode, which the "type" extra selects. initViews reads the
 * mode and builds a three-column grid of status counters with a header and footers; the footers
 * hold inspection-point totals, a warning bar chart and, in quality-safety mode only, a second
 * task grid. initData then fetches user info and sets hasPermission from the app menu; only with
 * permission does loadProjectInfo run, store projectJid and projectName, and call loadStatistics
 * to fill the counters and chart. Refresh, activity results and event code 8 all restart that
 * chain from initData, and most clicks are gated first by hasPermission and then by a non-empty
 * projectJid.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.kproduce.roundcorners.RoundTextView;
import com.mob.pushsdk.MobPush;
import com.umeng.analytics.MobclickAgent;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.calendar.constant.InspectionStatus;
import com.solravio.calendar.constant.RiskLevel;
import com.solravio.calendar.constant.InspectFilter;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.FlowResponse;
import com.solravio.jtg.bgt.entity.SafeManagementProjectResponse;
import com.solravio.jtg.bgt.entity.SafetyManagementStatisticsResponse;
import com.solravio.jtg.bgt.entity.UserInfoResponse;
import com.solravio.jtg.bgt.helper.ActivityStackManager;
import com.solravio.jtg.bgt.helper.BarChartHelper;
import com.solravio.jtg.bgt.helper.ClickThrottle;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.helper.ParamUtils;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs.DoubleButtonBuilder;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs.SingleButtonBuilder;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * Relies on inherited helpers such as showLoading, dismissLoading, addDisposable, showError,
 * showToast and saveValue, and on the inherited activity field as its Context for dialogs, colours
 * and screen launches.
 */
public class SafetyManagementMainActivity extends BaseActivity {
    /**
     * Used only by the debug logging in the bar chart listener.
     */
    private static final String TAG = "SafetyManagementMainAct";
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * The five fields that follow have no BindView because their views live in the header and
     * footer layouts that setupRecyclerView inflates. They stay null until that method runs, and
     * the network callbacks write into them.
     */
    RoundTextView projectNameView;
    TextView totalPointView;
    TextView outTimePointView;
    RoundTextView timeView;
    BarChart barChart;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.drawer)
    DrawerLayout mDrawer;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.safety_management)
    TextView mSafetyManagement;
    @BindView(R.id.quality_control)
    TextView mQualityControl;
    @BindView(R.id.qsafe_management)
    TextView mQSafeManagement;
    @BindView(R.id.scan)
    View mScanButton;
    @BindView(R.id.send)
    ViewGroup mSendVg;

    /**
     * Main counter grid. Its items are built once per mode and then changed in place by
     * loadStatistics, never replaced.
     */
    private StatisticAdapter adapter;
    /**
     * Set only in quality-safety mode; in every other mode it stays null, which is why
     * loadStatistics checks it before filling task counts.
     */
    private StatisticAdapter taskAdapter;
    /**
     * The level last opened from the chart, kept so onNothingSelected can reopen the same list.
     */
    private RiskLevel selectedState;
    /**
     * Null before the first statistics response. After that it is either empty, when all four
     * warning counts are zero, or exactly four counts in the order serious, big, general, low.
     */
    private List<Integer> warningCounts;
    /**
     * Year-month text in the "yyyy-MM" pattern, sent with every statistics request and shown on
     * the time label. initViews sets it to the current month and onMonthPicked replaces it.
     */
    private String selectedMonth;

    /**
     * This count and the three below are copied from the statistics response only to build
     * warningCounts. Nothing else in the class reads them.
     */
    private int seriousCount;

    private int bigCount;

    private int generalCount;

    private int lowCount;

    /**
     * Time in milliseconds of the last back press that showed the exit prompt. It starts at zero,
     * so the first press with permission only shows the prompt.
     */
    private long lastBackPressTime;
    /**
     * initData's response handler changes rows inside headerView, so setupRecyclerView must have
     * created it before that response arrives.
     */
    private View headerView;
    /**
     * Holds the chart, the point totals, the time label and the changeable_content block that
     * loadProjectInfo shows or hides.
     */
    private View footerView;
    /**
     * Inflated only in quality-safety mode to hold the task grid; it is added as a footer before
     * footerView.
     */
    private View taskFooterView;

    /**
     * Empty until loadProjectInfo succeeds. Click handlers test it with TextUtils.isEmpty and show
     * a toast instead of opening a screen that needs a project.
     */
    private String projectJid;
    private String projectName;

    /**
     * Read from the intent in initViews and never reassigned. The extra must be present, because
     * switching on a null enum throws a NullPointerException.
     */
    private ManagementMode type;

    /**
     * 是否已经完成配置
     */
    private boolean hasPermission;

    /**
     * Built on the first time-label click and reused afterwards, so later clicks reopen the same
     * picker.
     */
    private TimePickerView datePicker;
    /**
     * Remembered even for zero-height bars so that onNothingSelected can skip them.
     */
    private Entry selectedEntry;

    /**
     * Four colour resources applied to the bars in the same order as warningCounts. For counts of
     * 0, 3, 0 and 1, the bar at index 1 gets the second colour.
     */
    private int[] statusColors = new int[]{R.color.F66D61, R.color.FACB4F, R.color.FF40C77B, R.color.FF399FFB};
    /**
     * Created lazily by showNoConfigDialog. Every permission gate checks it for null before
     * calling show.
     */
    private SingleButtonBuilder noConfigDialog;

    /**
     * Request codes checked by onActivityResult. A RESULT_OK reply to either code reloads the
     * whole screen through initData.
     */
    public static final int REQUEST_ISSUE = 1;
    public static final int REQUEST_FILL = 2;

    /**
     * Puts the mode in the "type" extra that initViews reads back. The tab clicks call this and
     * then finish the current screen, so switching mode always builds a fresh instance.
     */
    public static void start(Context context, ManagementMode type) {
        Intent starter = new Intent(context, SafetyManagementMainActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * Shows the configuration dialog only when permission is missing. It does not stop its caller,
     * and the chart handlers keep running after it returns.
     */
    private void showNoPermissionDialog() {
        if (!hasPermission) {
            if (noConfigDialog == null) {
                showNoConfigDialog();
            }
            noConfigDialog.show();
        }
    }

    /**
     * Asks the server for the audit flows of the current mode and project and opens the next
     * screen from the reply. Every screen it opens uses REQUEST_ISSUE, so a successful return
     * reloads the dashboard.
     */
    private void openIssueNoticeFlow() {
        showLoading();
        ApiRequests.listAuditFlows(type, projectJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<FlowResponse>>>() {
                    @Override
                    public void onNext(BaseResponse<List<FlowResponse>> listBaseResponse) {
                        int code = listBaseResponse.getCode();
                        List<FlowResponse> flows = listBaseResponse.getData();
                        // A zero code with no flows still opens the notice form, with a null flow
                        // id. Exactly one flow is passed through by id, and several flows go to
                        // the selection screen.
                        if (code == 0) {
                            if (flows != null && !flows.isEmpty()) {
                                if (flows.size() == 1) {
                                    FlowResponse first = flows.get(0);
                                    IssueNoticeActivity.start(activity, type, projectName, projectJid, first.getId(), REQUEST_ISSUE);
                                } else {
                                    FlowSelectActivity.start(activity, type, projectName, projectJid, flows, REQUEST_ISSUE);
                                }
                            } else {
                                IssueNoticeActivity.start(activity, type, projectName, projectJid, null, REQUEST_ISSUE);
                            }
                        } else {
                            // A non-zero code shows the server message and opens no screen.
                            showToast(listBaseResponse.getMsg());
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

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Loads the current project for the mode, starts the statistics load for it and switches the
     * footer controls by the user's role. It runs only from initData, and only when hasPermission
     * is true.
     */
    private void loadProjectInfo() {
        showLoading();
        ApiRequests.getCurrentProject(type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SafeManagementProjectResponse>() {
                    @Override
                    public void onNext(SafeManagementProjectResponse response) {
                        // A null response, a non-zero code or missing data changes nothing and
                        // shows no toast. onComplete still clears the loading and refresh
                        // indicators.
                        if (response != null && response.getCode() == 0) {
                            SafeManagementProjectResponse.DataBean data = response.getData();
                            if (data != null) {
                                // The id is passed as an argument, so the request is correct even
                                // though the field is assigned on the next line.
                                loadStatistics(data.getProjectJid());
                                projectJid = data.getProjectJid();
                                projectName = data.getProjectName();
                                projectNameView.setText(data.getProjectName());
                                // In quality-safety mode, rectification users lose the inspection
                                // block and the scan button. In the other modes, hasInitiator
                                // decides the send group and hasInspectionButton decides the
                                // inspection block and scan button.
                                if (type == ManagementMode.QUALITY_SAFETY_MANAGEMENT) {
                                    if (data.isRectificationUser()) {
                                        footerView.findViewById(R.id.changeable_content).setVisibility(View.GONE);
                                        mScanButton.setVisibility(View.GONE);
                                    } else {
                                        footerView.findViewById(R.id.changeable_content).setVisibility(View.VISIBLE);
                                        mScanButton.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mSendVg.setVisibility(data.isHasInitiator() ? View.VISIBLE : View.GONE);
                                    if (data.isHasInspectionButton()) {
                                        footerView.findViewById(R.id.changeable_content).setVisibility(View.VISIBLE);
                                        mScanButton.setVisibility(View.VISIBLE);
                                    } else {
                                        footerView.findViewById(R.id.changeable_content).setVisibility(View.GONE);
                                        mScanButton.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                        // Both terminal callbacks stop the pull-to-refresh spinner, so it cannot
                        // keep spinning after a failed request.
                        mRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        mRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Six counters for the main grid in quality-safety mode. loadStatistics matches items by type,
     * not position, so this order only sets the layout.
     */
    private List<StatisticItem> buildCheckItems() {
        List<StatisticItem> itemList = new ArrayList<>(6);
        itemList.add(new StatisticItem(InspectionStatus.TOTAL, R.mipmap.icon_aq_zs_normal, "检查总数"));
        itemList.add(new StatisticItem(InspectionStatus.TO_BE_RECTIFIED, R.mipmap.icon_aq_dzg_normal, "待整改"));
        itemList.add(new StatisticItem(InspectionStatus.QUALIFIED, R.mipmap.icon_aq_zghg_normal, "整改合格"));
        itemList.add(new StatisticItem(InspectionStatus.UNQUALIFIED, R.mipmap.icon_aq_zgbhg_normal, "整改不合格"));
        itemList.add(new StatisticItem(InspectionStatus.TO_BE_REVIEWED, R.mipmap.icon_aq_dfj_normal, "待复检"));
        itemList.add(new StatisticItem(InspectionStatus.NOTICE, R.mipmap.notice_icon, "通知书"));
        return itemList;
    }

    /**
     * The same six statuses as buildCheckItems, with a different first title. They feed the task
     * grid and take the task-prefixed counts from the statistics response.
     */
    private List<StatisticItem> buildTaskItems() {
        List<StatisticItem> itemList = new ArrayList<>(6);
        itemList.add(new StatisticItem(InspectionStatus.TOTAL, R.mipmap.icon_aq_zs_normal, "检查任务"));
        itemList.add(new StatisticItem(InspectionStatus.TO_BE_RECTIFIED, R.mipmap.icon_aq_dzg_normal, "待整改"));
        itemList.add(new StatisticItem(InspectionStatus.QUALIFIED, R.mipmap.icon_aq_zghg_normal, "整改合格"));
        itemList.add(new StatisticItem(InspectionStatus.UNQUALIFIED, R.mipmap.icon_aq_zgbhg_normal, "整改不合格"));
        itemList.add(new StatisticItem(InspectionStatus.TO_BE_REVIEWED, R.mipmap.icon_aq_dfj_normal, "待复检"));
        itemList.add(new StatisticItem(InspectionStatus.NOTICE, R.mipmap.notice_icon, "通知书"));
        return itemList;
    }

    /**
     * Five counters with no NOTICE item. It serves the safety and quality modes and any other mode
     * that falls to the default branch.
     */
    private List<StatisticItem> buildHiddenDangerItems() {
        List<StatisticItem> itemList = new ArrayList<>(5);
        itemList.add(new StatisticItem(InspectionStatus.TOTAL, R.mipmap.icon_aq_zs_normal, "排查总数"));
        itemList.add(new StatisticItem(InspectionStatus.TO_BE_RECTIFIED, R.mipmap.icon_aq_dzg_normal, "待整改"));
        itemList.add(new StatisticItem(InspectionStatus.QUALIFIED, R.mipmap.icon_aq_zghg_normal, "整改合格"));
        itemList.add(new StatisticItem(InspectionStatus.UNQUALIFIED, R.mipmap.icon_aq_zgbhg_normal, "整改不合格"));
        itemList.add(new StatisticItem(InspectionStatus.TO_BE_REVIEWED, R.mipmap.icon_aq_dfj_normal, "待复检"));
        return itemList;
    }


    /**
     * Requests statistics for the given project and for selectedMonth, then writes counts into the
     * existing items, the point labels and the warning list, and redraws the chart. It runs after
     * loadProjectInfo and again after a month is picked.
     */
    private void loadStatistics(String projectJid) {
        showLoading();
        ApiRequests.getSafetyStatistics(type, projectJid, selectedMonth)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SafetyManagementStatisticsResponse>() {
                    @Override
                    public void onNext(SafetyManagementStatisticsResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                SafetyManagementStatisticsResponse.DataBean bean = response.getData();
                                if (bean != null) {
                                    // getData returns the adapter's own list, so setting count on
                                    // each item changes what is shown once notifyDataSetChanged
                                    // runs.
                                    List<StatisticItem> itemList = adapter.getData();
                                    for (StatisticItem item : itemList) {
                                        if (item.type == InspectionStatus.TOTAL) {
                                            item.count = bean.getBillTotalNumber();
                                        } else if (item.type == InspectionStatus.TO_BE_RECTIFIED) {
                                            item.count = bean.getBillNotNumber();
                                        } else if (item.type == InspectionStatus.QUALIFIED) {
                                            item.count = bean.getBillQualifiedNumber();
                                        } else if (item.type == InspectionStatus.UNQUALIFIED) {
                                            item.count = bean.getBillNotQualifiedNumber();
                                        } else if (item.type == InspectionStatus.TO_BE_REVIEWED) {
                                            item.count = bean.getBillAgainNumber();
                                        } else if (item.type == InspectionStatus.NOTICE) {
                                            item.count = bean.getNoticeNumber();
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    // Task counts use the task-prefixed getters of the same
                                    // response, so one request fills both grids.
                                    if (taskAdapter != null) {
                                        List<StatisticItem> taskItemList = taskAdapter.getData();
                                        for (StatisticItem item : taskItemList) {
                                            if (item.type == InspectionStatus.TOTAL) {
                                                item.count = bean.getTaskTotalNumber();
                                            } else if (item.type == InspectionStatus.TO_BE_RECTIFIED) {
                                                item.count = bean.getTaskBillNotNumber();
                                            } else if (item.type == InspectionStatus.QUALIFIED) {
                                                item.count = bean.getTaskBillQualifiedNumber();
                                            } else if (item.type == InspectionStatus.UNQUALIFIED) {
                                                item.count = bean.getTaskBillNotQualifiedNumber();
                                            } else if (item.type == InspectionStatus.TO_BE_REVIEWED) {
                                                item.count = bean.getTaskBillAgainNumber();
                                            } else if (item.type == InspectionStatus.NOTICE) {
                                                item.count = bean.getTaskNoticeNumber();
                                            }
                                        }
                                        taskAdapter.notifyDataSetChanged();
                                    }
                                    // The labels join a fixed prefix to the number. A zero total
                                    // still shows the prefix followed by 0.
                                    totalPointView.setText("巡检总点数：".concat(String.valueOf(bean.getInspectionTotalNumber())));
                                    outTimePointView.setText("超期未巡检：".concat(String.valueOf(bean.getInspectionOverNumber())));
                                    seriousCount = bean.getWarningSeriousNumber();
                                    bigCount = bean.getWarningBigNumber();
                                    generalCount = bean.getWarningGeneralNumber();
                                    lowCount = bean.getWarningLowNumber();
                                    // For counts 0, 3, 0 and 1 the list becomes [0, 3, 0, 1] and
                                    // four bars are drawn. When all four are zero the list stays
                                    // empty, and setupBarChart clears the chart so its no-data
                                    // text shows.
                                    warningCounts = new ArrayList<>();
                                    if (seriousCount > 0 || bigCount > 0 || generalCount > 0 || lowCount > 0) {
                                        warningCounts.add(seriousCount);
                                        warningCounts.add(bigCount);
                                        warningCounts.add(generalCount);
                                        warningCounts.add(lowCount);
                                    }
                                    setupBarChart();
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                        mRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        mRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Redraws the warning chart from warningCounts and installs a fresh selection listener on each
     * call. For [0, 3, 0, 1] it makes entries (0,0), (1,3), (2,0) and (3,1), with max 3 passed to
     * the helper.
     */
    private void setupBarChart() {
        BarChartHelper barChartHelper = new BarChartHelper(activity, barChart);
        List<BarEntry> entries = new ArrayList<>();
        // warningCounts is assigned just before the only call in loadStatistics, so this return
        // matters only for a call made before any statistics response.
        if (warningCounts == null) {
            return;
        }
        int max = 0;
        for (int i = 0; i < warningCounts.size(); i++) {
            max = Math.max(max, warningCounts.get(i));
            entries.add(new BarEntry(i, warningCounts.get(i)));
        }
        // All four colours are resolved even when there are no entries, because the list is only
        // used when there are bars to draw.
        List<Integer> colors = new ArrayList<>();
        for (int colorRes : statusColors) {
            colors.add(ContextCompat.getColor(activity, colorRes));
        }
        if (ListUtil.isNotEmpty(entries)) {
            barChartHelper.setBarData(entries, "", colors, max);
        } else {
            barChart.clear();
        }
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.d(TAG, "onValueSelected() called with: e = [" + e + "], h = [" + h + "]");
                // Repeated taps inside the throttle window are ignored, so one bar cannot open
                // several lists at once.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                showNoPermissionDialog();
                selectedEntry = e;
                // Removes the highlight so no bar stays drawn as selected after the list screen
                // opens.
                barChart.highlightValues(null);
                // An entry whose y value is zero opens nothing. The entry is still remembered first,
                // so the second callback can test it too.
                if (e.getY() == 0) {
                    return;
                }
                // The entry's x index is shifted up by one before the lookup. Entry 0 asks getState
                // for 1, entry 3 asks for 4. The entry order must stay serious, big, general, low,
                // as built in loadStatistics, or the opened list shows the wrong level.
                selectedState = RiskLevel.getState(((int) e.getX()) + 1);
                // Opens the list for status TOTAL, filtered to the level of the tapped bar.
                DangerInvestigationActivity.start(activity, type, 0, projectName, projectJid, InspectionStatus.TOTAL, selectedState, 2);
            }

            @Override
            public void onNothingSelected() {
                Log.d(TAG, "onNothingSelected() called");
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                showNoPermissionDialog();
                barChart.highlightValues(null);
                // This reopens the list for the last remembered level, but only when a previous
                // entry exists and its y value was not zero. selectedState is therefore only reused
                // after the first callback has set it.
                if (selectedEntry != null && selectedEntry.getY() != 0) {
                    DangerInvestigationActivity.start(activity, type, 0, projectName, projectJid, InspectionStatus.TOTAL, selectedState, 2);
                }
            }
        });
    }

    /**
     * Marks the tab that matches the current mode with the theme background, white text and its
     * selected icon, and resets the other two. In labour mode none of the three is marked, because
     * every condition is false.
     */
    private void updateTabColors() {
        mSafetyManagement.setBackgroundColor(ContextCompat.getColor(activity, type == ManagementMode.SAFETY_MANAGEMENT ? R.color.theme_color : R.color.white));
        mSafetyManagement.setTextColor(ContextCompat.getColor(activity, type == ManagementMode.SAFETY_MANAGEMENT ? R.color.white : R.color.FF3333));
        mQualityControl.setBackgroundColor(ContextCompat.getColor(activity, type == ManagementMode.QUALITY_CONTROL ? R.color.theme_color : R.color.white));
        mQualityControl.setTextColor(ContextCompat.getColor(activity, type == ManagementMode.QUALITY_CONTROL ? R.color.white : R.color.FF3333));
        mQSafeManagement.setBackgroundColor(ContextCompat.getColor(activity, type == ManagementMode.QUALITY_SAFETY_MANAGEMENT ? R.color.theme_color : R.color.white));
        mQSafeManagement.setTextColor(ContextCompat.getColor(activity, type == ManagementMode.QUALITY_SAFETY_MANAGEMENT ? R.color.white : R.color.FF3333));
        Drawable sm = ContextCompat.getDrawable(activity, type == ManagementMode.SAFETY_MANAGEMENT ? R.mipmap.icon_aq_aqgl_selected : R.mipmap.icon_aq_aqgl_default);
        mSafetyManagement.setCompoundDrawablesWithIntrinsicBounds(sm, null, null, null);
        Drawable qm = ContextCompat.getDrawable(activity, type == ManagementMode.QUALITY_CONTROL ? R.mipmap.icon_aq_zlgl_selected : R.mipmap.icon_aq_zlgl_default);
        mQualityControl.setCompoundDrawablesWithIntrinsicBounds(qm, null, null, null);
        Drawable qsm = ContextCompat.getDrawable(activity, type == ManagementMode.QUALITY_SAFETY_MANAGEMENT ? R.mipmap.qsafe_selected : R.mipmap.qsafe);
        mQSafeManagement.setCompoundDrawablesWithIntrinsicBounds(qsm, null, null, null);
    }

    /**
     * Builds the grids, header and footers that the network callbacks later fill. Every view field
     * assigned here is needed by initViews, loadProjectInfo and loadStatistics, so this must run
     * before any of them touch those views.
     */
    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new StatisticAdapter();
        List<StatisticItem> itemList;
        switch (type) {
            case QUALITY_CONTROL:
            case SAFETY_MANAGEMENT:
            default:
                itemList = buildHiddenDangerItems();
                break;
            case QUALITY_SAFETY_MANAGEMENT:
                itemList = buildCheckItems();
                break;
        }
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setNewData(itemList);
        // The parent is passed only so the inflated layout gets the right layout parameters. It is
        // not attached here because the adapter adds it as a header.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_safety_main_layout, ((ViewGroup) mRecyclerView.getParent()), false);
        // Header and footer clicks go through onViewClicked(View), so they pass the same
        // permission and project checks as the bound buttons.
        headerView.findViewById(R.id.change_project).setOnClickListener(this::onViewClicked);
        projectNameView = headerView.findViewById(R.id.project_name);
        footerView = LayoutInflater.from(this).inflate(R.layout.footer2_safety_main_layout, ((ViewGroup) mRecyclerView.getParent()), false);
        barChart = footerView.findViewById(R.id.chart);
        timeView = footerView.findViewById(R.id.time);
        timeView.setOnClickListener(this::onViewClicked);
        outTimePointView = footerView.findViewById(R.id.out_time_point);
        outTimePointView.setOnClickListener(this::onViewClicked);
        totalPointView = footerView.findViewById(R.id.total_point);
        totalPointView.setOnClickListener(this::onViewClicked);
        if (type == ManagementMode.QUALITY_SAFETY_MANAGEMENT) {
            ((TextView) headerView.findViewById(R.id.section1_title)).setText("日常巡查");
            taskFooterView = LayoutInflater.from(this).inflate(R.layout.footer1_safety_main_layout, ((ViewGroup) mRecyclerView.getParent()), false);
            RecyclerView taskRecyclerView = taskFooterView.findViewById(R.id.task_rv);
            taskRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            taskAdapter = new StatisticAdapter();
            List<StatisticItem> taskItemList = buildTaskItems();
            taskAdapter.bindToRecyclerView(taskRecyclerView);
            taskAdapter.setNewData(taskItemList);
            // The task grid is added as a footer before footerView, so it sits between the main
            // counters and the chart footer.
            adapter.addFooterView(taskFooterView);
            taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The permission gate returns here, unlike the chart handlers, so no screen
                    // opens without configuration.
                    if (!hasPermission) {
                        if (noConfigDialog == null) {
                            showNoConfigDialog();
                        }
                        noConfigDialog.show();
                        return;
                    }
                    if (TextUtils.isEmpty(projectJid)) {
                        showToast("项目数据获取失败");
                        return;
                    }
                    // TOTAL opens the task list and NOTICE opens the notice screen with 1. Every
                    // other status opens the investigation list for that status with no level
                    // filter.
                    StatisticItem item = taskAdapter.getData().get(position);
                    if (item.type == InspectionStatus.TOTAL) {
                        QSafeTaskListActivity.start(activity, projectName, projectJid);
                    } else if (item.type == InspectionStatus.NOTICE) {
                        QSafeNoticeActivity.start(activity, 1, projectName, projectJid);
                    } else {
                        DangerInvestigationActivity.start(activity, type, 1, projectName, projectJid, item.type, RiskLevel.NONE, 1);
                    }
                }
            });
        } else {
            ((TextView) headerView.findViewById(R.id.section1_title)).setText("隐患排查");
        }
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!hasPermission) {
                    if (noConfigDialog == null) {
                        showNoConfigDialog();
                    }
                    noConfigDialog.show();
                    return;
                }
                if (TextUtils.isEmpty(projectJid)) {
                    showToast("项目数据获取失败");
                    return;
                }
                // The outer adapter is named explicitly because the callback parameter, also
                // called adapter, hides the field.
                StatisticItem item = SafetyManagementMainActivity.this.adapter.getData().get(position);
                // NOTICE appears only in quality-safety mode, so the other modes always take the
                // investigation branch.
                if (item.type == InspectionStatus.NOTICE) {
                    QSafeNoticeActivity.start(activity, 0, projectName, projectJid);
                } else {
                    DangerInvestigationActivity.start(activity, type, 0, projectName, projectJid, item.type, RiskLevel.NONE, 1);
                }
            }
        });
    }

    /**
     * Shows a picker with only year and month columns, starting at the current date. The picked
     * date goes to onMonthPicked.
     */
    private void showDatePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date());
        datePicker = new TimePickerBuilder(activity, this::onMonthPicked)
                .setTitleText("选择查询日期")
                .setContentTextSize(20)
                .setDate(startDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setBgColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
        datePicker.show();
    }

    /**
     * Uses the same "yyyy-MM" pattern as initViews, so the label text and the request parameter
     * always match. It reloads only the statistics, not the project.
     */
    private void onMonthPicked(Date selectDate, View view) {
        selectedMonth = DateUtil.formatDate("yyyy-MM", selectDate);
        timeView.setText(selectedMonth);
        loadStatistics(projectJid);
    }

    /**
     * Builds the dialog text for the current mode but does not show it; each caller shows it after
     * this returns. Modes other than the three listed get null content.
     */
    private void showNoConfigDialog() {
        noConfigDialog = new SingleButtonBuilder(activity);
        String warning;
        if (type == ManagementMode.SAFETY_MANAGEMENT) {
            warning = String.format("您还没有完成安全管理流程配置，请登录PC端—施工管理—安全管理——审核流程设置（身份设置、人员设置和审批设置即可操作）客服电话：%s", getString(R.string.jtg_tel));
        } else if (type == ManagementMode.QUALITY_CONTROL) {
            warning = String.format("您还没有完成质量管理流程配置，请登录PC端—施工管理—质量管理——审核流程设置（身份设置、人员设置和审批设置即可操作）客服电话：%s", getString(R.string.jtg_tel));
        } else if (type == ManagementMode.QUALITY_SAFETY_MANAGEMENT) {
            warning = "您还没有完成质安责任范围基础数据配置，请登录PC端-质安管理设置责任范围后即可使用！";
        } else {
            warning = null;
        }
        noConfigDialog.setContent(warning);
        noConfigDialog.setEnsureText("我知道了");
        noConfigDialog.setEnsureClickListenerLegacy(this::onNoConfigDialogClick);
    }

    /**
     * Only closes the dialog; the user stays on the current screen.
     */
    private void onNoConfigDialogClick(View view) {
        noConfigDialog.dismiss();
    }

    /**
     * Fetches the user profile, stores its fields and decides hasPermission, which drives the rest
     * of the screen. With permission it continues to loadProjectInfo; without it, it hides the
     * project rows and stops the refresh itself, because no later request would do that.
     */
    @Override
    protected void initData() {
        showLoading();
        ApiRequests.getUserInfo()
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<UserInfoResponse>() {
                    @Override
                    public void onNext(UserInfoResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                UserInfoResponse.DataBean dataBean = response.getData();
                                if (dataBean != null) {
                                    // Each profile field is written twice, once through saveValue
                                    // and once through MmkvStore. The phone number goes to
                                    // PERPETUAL storage, while the other fields use the general
                                    // store.
                                    saveValue("phone", dataBean.getPhone());
                                    MmkvStore.getInstance(SafetyManagementMainActivity.this).putValue(MmkvStore.StorageType.PERPETUAL, "phone", dataBean.getPhone());
                                    saveValue("name", dataBean.getName());
                                    MmkvStore.getInstance(SafetyManagementMainActivity.this).putGeneralValue("name", dataBean.getName());
                                    saveValue("cropId", dataBean.getCompanyId());
                                    MmkvStore.getInstance(SafetyManagementMainActivity.this).putGeneralValue("cropId", dataBean.getCompanyId());
                                    saveValue("user_type", dataBean.getUserType());
                                    MmkvStore.getInstance(SafetyManagementMainActivity.this).putGeneralValue("user_type", dataBean.getUserType());
                                    saveValue("auth_type", dataBean.getAuthType());
                                    MmkvStore.getInstance(SafetyManagementMainActivity.this).putGeneralValue("auth_type", dataBean.getAuthType());
                                    if (ListUtil.isNotEmpty(dataBean.getAppMenu())) {
                                        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                                        // Permission needs the current mode's own menu entry. If
                                        // the mode is SAFETY_MANAGEMENT and the menu lists only
                                        // the quality-control entry, hasPermission is false, yet
                                        // the quality tab below stays visible, so the user can
                                        // switch to a mode they hold.
                                        boolean có_quyền_quản_lý_hiện_trường = type == ManagementMode.SAFETY_MANAGEMENT && dataBean.getAppMenu().contains(ManagementMode.SAFETY_MANAGEMENT.getType());
                                        boolean có_quyền_quản_lý_chất_lượng = type == ManagementMode.QUALITY_CONTROL && dataBean.getAppMenu().contains(ManagementMode.QUALITY_CONTROL.getType());
                                        boolean có_quyền_quản_lý_chất_lượng_và_an_toàn = type == ManagementMode.QUALITY_SAFETY_MANAGEMENT && dataBean.getAppMenu().contains(ManagementMode.QUALITY_SAFETY_MANAGEMENT.getType());
                                        hasPermission = có_quyền_quản_lý_hiện_trường || có_quyền_quản_lý_chất_lượng || có_quyền_quản_lý_chất_lượng_và_an_toàn;
                                        mSafetyManagement.setVisibility(dataBean.getAppMenu().contains(ManagementMode.SAFETY_MANAGEMENT.getType()) ? View.VISIBLE : View.GONE);
                                        mQualityControl.setVisibility(dataBean.getAppMenu().contains(ManagementMode.QUALITY_CONTROL.getType()) ? View.VISIBLE : View.GONE);
                                        mQSafeManagement.setVisibility(dataBean.getAppMenu().contains(ManagementMode.QUALITY_SAFETY_MANAGEMENT.getType()) ? View.VISIBLE : View.GONE);
                                    } else {
                                        // An empty or missing menu locks the drawer shut and
                                        // denies permission in every mode.
                                        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                                        hasPermission = false;
                                    }
                                    if (hasPermission) {
                                        loadProjectInfo();
                                        headerView.findViewById(R.id.project_title).setVisibility(View.VISIBLE);
                                        headerView.findViewById(R.id.project).setVisibility(View.VISIBLE);
                                        mBack.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_aq_zssj_normal));
                                        // The saved state records the current mode when permission
                                        // holds and falls back to labour mode otherwise. The
                                        // fallback is also written to MmkvStore.
                                        saveValue("main_activity_state2", type.getType());
                                    } else {
                                        headerView.findViewById(R.id.project_title).setVisibility(View.GONE);
                                        headerView.findViewById(R.id.project).setVisibility(View.GONE);
                                        mRefresh.setRefreshing(false);
                                        mBack.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.back));
                                        saveValue("main_activity_state2", ManagementMode.LABOR_MANAGEMENT.getType());
                                        MmkvStore.getInstance(SafetyManagementMainActivity.this).putGeneralValue("main_activity_state2", ManagementMode.LABOR_MANAGEMENT.getType());
                                    }
                                    // A successful profile returns here, so the toast below runs
                                    // only for a non-zero code or missing data. A null response
                                    // shows nothing.
                                    return;
                                }
                            }
                            showToast(response.getMsg());
                            mRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                        // Only errors and the no-permission branch stop the refresh here. On
                        // success the spinner is stopped by the project and statistics callbacks.
                        mRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Sets up the screen before any data arrives. It registers for events, which onDestroy undoes,
     * resets the push tags from the default parameters, and reads the mode.
     */
    @Override
    protected void initViews() {
        super.initViews();
        EventBusHelper.register(this);
        MobPush.cleanTags();
        MobPush.addTags(ParamUtils.getDefaultParams());
        type = (ManagementMode) getIntent().getSerializableExtra("type");
        String from = getIntent().getStringExtra("from");
        // A launch marked as coming from a push opens the detail screen for the given jid straight
        // away, on top of this dashboard.
        if ("push".equals(from)) {
            String jid = getIntent().getStringExtra("jid");
            HiddenDangerDetailActivity.start(type, SafetyManagementMainActivity.this, jid, 153);
        }
        String title = null;
        // Labour mode and any unlisted mode leave the title null and the send group as the layout
        // defines it. Only quality-safety mode shows the send group here.
        switch (type) {
            case LABOR_MANAGEMENT:
            default:
                break;
            case SAFETY_MANAGEMENT:
                title = "安全管理";
                mSendVg.setVisibility(View.GONE);
                break;
            case QUALITY_CONTROL:
                mSendVg.setVisibility(View.GONE);
                title = "质量管理";
                break;
            case QUALITY_SAFETY_MANAGEMENT:
                mSendVg.setVisibility(View.VISIBLE);
                title = "质安管理";
                break;
        }
        mTitle.setText(title);
        selectedMonth = DateUtil.formatDate("yyyy-MM", new Date());
        setupRecyclerView();
        // This and the chart settings below use views from the footer, so they must come after
        // setupRecyclerView.
        timeView.setText(selectedMonth);
        // Until initData finishes, hasPermission comes only from the "havePermission" extra and
        // defaults to false. start() never puts that extra, so a screen opened through start()
        // treats every gated click as unconfigured until the user-info response arrives.
        hasPermission = getIntent().getBooleanExtra("havePermission", false);
        updateTabColors();
        barChart.setNoDataText("暂无数据");
        barChart.setNoDataTextColor(ContextCompat.getColor(activity, R.color.FF3333));
        mRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.theme_color));
        // Pull-to-refresh reruns the whole chain, profile first, so permission and tab visibility
        // are checked again too.
        mRefresh.setOnRefreshListener(this::initData);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // The back icon is swapped for another image in initData when permission holds. With
        // permission the click goes to the drawer, and without it the screen simply finishes.
        if (hasPermission) {
            mDrawer.openDrawer(Gravity.START);
        } else {
            finish();
        }
    }

    /**
     * Any other request code, or a cancelled result, leaves the screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == REQUEST_ISSUE || requestCode == REQUEST_FILL)) {
            initData();
        }
    }

    /**
     * Without permission, back behaves normally. With permission, an open drawer closes first, and
     * otherwise two presses within 2000 ms are needed: presses 1500 ms apart exit, while presses
     * 2500 ms apart only reset the timer and show the prompt again.
     */
    @Override
    public void onBackPressed() {
        if (!hasPermission) {
            super.onBackPressed();
        } else if (mDrawer.isDrawerOpen(Gravity.START)) {
            mDrawer.closeDrawer(Gravity.START);
        } else {
            long now = System.currentTimeMillis();
            if (now - lastBackPressTime < 2000) {
                super.onBackPressed();
            } else {
                lastBackPressTime = now;
                showToast("再按一次退出");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safety_management_main;
    }

    /**
     * Unregisters the event subscriber that initViews registered, so no events reach a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobclickAgent.onKillProcess(this);
        EventBusHelper.unregister(this);
    }

    /**
     * Runs on the main thread because both branches touch the UI. Codes other than 2 and 8 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event event) {
        if (event == null) {
            return;
        }
        if (event.getEventCode() == 2) {
            showToast("登录失效，请重新登录");
            logout();
        } else if (event.getEventCode() == 8) {
            initData();
        }
    }

    /**
     * Handles a push that reaches the screen while it is already running. It reads the mode from
     * the new intent rather than from the type field.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String from = intent.getStringExtra("from");
            if ("push".equals(from)) {
                String jid = intent.getStringExtra("jid");
                HiddenDangerDetailActivity.start((ManagementMode) intent.getSerializableExtra("type"), SafetyManagementMainActivity.this, jid, 153);
            }
        }
    }

    /**
     * Clears the stored user data, opens the login screen and then finishes every activity that
     * ActivityStackManager tracks.
     */
    public void logout() {
        MyApplication.getInstance().clearUserData();
        startActivity(new Intent(activity, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        ActivityStackManager.getInstance().finishAllActivities();
    }

    /**
     * The permission gate runs before the switch, so without permission every one of these ids,
     * including the quit and mode tabs, only shows the configuration dialog.
     */
    @OnClick({R.id.send, R.id.scan, 2131362949, R.id.safety_management, R.id.quality_control, R.id.qsafe_management, R.id.quit, 2131362970})
    public void onViewClicked(View view) {
        if (!hasPermission) {
            if (noConfigDialog == null) {
                showNoConfigDialog();
            }
            noConfigDialog.show();
            return;
        }
        switch (view.getId()) {
            case R.id.out_time_point:
                // The screen-opening cases skip throttled repeat taps. Most also need a project
                // id, because the target screens are opened for that project.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(projectJid)) {
                    showToast("项目数据获取失败");
                    return;
                }
                InspectRecordStatisticsActivity.start(type, activity, InspectFilter.OVER_DUE, projectJid, projectName);
                break;
            case R.id.total_point:
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(projectJid)) {
                    showToast("项目数据获取失败");
                    return;
                }
                InspectRecordStatisticsActivity.start(type, activity, InspectFilter.ALL, projectJid, projectName);
                break;
            case R.id.send:
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(projectJid)) {
                    showToast("项目数据获取失败");
                    return;
                }
                // Quality-safety mode opens the fill form directly with no flow id. The other
                // modes first look up audit flows in openIssueNoticeFlow.
                if (type == ManagementMode.QUALITY_SAFETY_MANAGEMENT) {
                    IssueNoticeFillActivity.start(activity, type, projectName, projectJid, null, REQUEST_ISSUE);
                } else {
                    openIssueNoticeFlow();
                }
                break;
            case R.id.scan:
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(projectJid)) {
                    showToast("项目数据获取失败");
                    return;
                }
                ScanCodeActivity.startScanCodeActivity(type, activity, projectJid);
                break;
            case R.id.time:
                if (TextUtils.isEmpty(projectJid)) {
                    showToast("项目数据获取失败");
                    return;
                }
                // The picker is built on the first click and reshown afterwards, so it keeps the
                // last month the user picked.
                if (datePicker == null) {
                    showDatePicker();
                } else {
                    datePicker.show();
                }
                break;
            // Each tab starts a new instance for its mode and finishes this one, so the current
            // mode is never changed in place.
            case R.id.safety_management:
                start(activity, ManagementMode.SAFETY_MANAGEMENT);
                finish();
                break;
            case R.id.quality_control:
                start(activity, ManagementMode.QUALITY_CONTROL);
                finish();
                break;
            case R.id.qsafe_management:
                start(activity, ManagementMode.QUALITY_SAFETY_MANAGEMENT);
                finish();
                break;
            case R.id.quit:
                // Asks for confirmation first; only the confirm button logs out.
                DoubleButtonBuilder dialog = new DoubleButtonBuilder(activity);
                dialog.setMessage("是否确认退出当前账号？");
                dialog.setConfirmText("确认");
                dialog.setOnConfirmClickListener((view1) -> onQuitConfirm(dialog, view1));
                dialog.setCancelText("取消");
                dialog.setOnCancelClickListener((view1 -> onQuitCancel(dialog, view1)));
                dialog.show();
                break;
            case R.id.labor_management:
                MainActivity.launch(activity, new Intent());
                finish();
                break;
            case R.id.change_project:
                SafetyManagementProjectActivity.start(activity, type, 2);
            default:
                break;
        }
    }

    /**
     * Dismisses the dialog before logout finishes the activities.
     */
    private void onQuitConfirm(DoubleButtonBuilder dialog, View view) {
        dialog.dismiss();
        logout();
    }

    /**
     * Static because it touches nothing in the activity; it only closes the dialog.
     */
    private static void onQuitCancel(DoubleButtonBuilder dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Binds each counter to a single item layout with its icon, count and title. A count shows as
     * 0 until statistics have loaded.
     */
    private static class StatisticAdapter extends BaseQuickAdapter<StatisticItem, BaseViewHolder> {

        public StatisticAdapter() {
            super(R.layout.layout_danger_investigation);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, StatisticItem item) {
            helper.setImageResource(R.id.icon, item.iconRes)
                    .setText(R.id.number, String.valueOf(item.count))
                    .setText(R.id.title, item.title);
        }

    }

    /**
     * A mutable counter row. loadStatistics finds rows by type and rewrites count in place, so the
     * adapter always shows the latest numbers.
     */
    private static class StatisticItem {

        /**
         * Decides which response field fills the row and which screen a click opens.
         */
        public InspectionStatus type;

        public int iconRes;

        /**
         * Zero until the first statistics response and overwritten on each later response.
         */
        public int count;

        public String title;

        private StatisticItem(InspectionStatus type, int iconRes, String title) {
            this.type = type;
            this.iconRes = iconRes;
            this.title = title;
        }

        /**
         * Leaves type null, so loadStatistics matches none of its branches for such a row and
         * keeps the count given here.
         */
        private StatisticItem(int iconRes, int count, String title) {
            this.iconRes = iconRes;
            this.count = count;
            this.title = title;
        }
    }
}
