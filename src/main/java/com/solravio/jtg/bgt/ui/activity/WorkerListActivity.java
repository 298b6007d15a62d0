/*
 * Shows a project's workers in a WorkerListFragment2 and adds filters, search, batch exit and
 * third-party platform requests around that list. Callers enter through start or startForResult,
 * which copy the given Intent and launch nothing when project_id is empty. initViews then reads
 * the project extras, shows or hides the platform buttons, attaches the fragment and builds both
 * pickers. Each picker pushes its choice into the fragment as a team jid or a certification key,
 * and the batch exit sends the fragment's checked jids through ApiRequests. Every handler goes
 * through the workerFragment and project fields that initViews fills, so none of them may run
 * before it.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.CertificationStatus;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.BooleanResponse;
import com.solravio.jtg.bgt.entity.CertificationBean;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.DoubleButtonDialogs;
import com.solravio.jtg.bgt.ui.fragment.WorkerListFragment2;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class WorkerListActivity extends BaseActivity {
    private final static String TAG = "WorkerListActivity";
    private static final int REQUEST_CODE = 1;

    /**
     * These view fields are filled by WorkerListActivity_ViewBinding and set back to null by its
     * unbind, which is why setWorkerCount checks mTitle for null.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.sub_action)
    ImageView mIvSearch;
    @BindView(R.id.more_action)
    ImageView mMoreAction;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_exit_group)
    RoundTextView mTvExitGroup;
    @BindView(R.id.tv_cancel)
    RoundTextView mTvCancel;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_work_group)
    TextView mTvWorkGroup;
    @BindView(R.id.third_container)
    ViewGroup mThirdContainer;
    @BindView(R.id.zlj_container)
    ViewGroup mZljContainer;
    @BindView(R.id.jx_container)
    ViewGroup mJxContainer;

    /**
     * Created once in initViews; click handlers, picker callbacks and request callbacks all call
     * into it.
     */
    private WorkerListFragment2 workerFragment;
    private String projectName;
    private String projectId;

    /**
     * Read from the intent extras; they decide which platform buttons show and are passed on to
     * the fragment and to the search screen.
     */
    private boolean hasQueryPlat;
    private boolean hasJxQueryPlat;

    /**
     * Starts false with the bottom bar hidden; only toggleBottomBar flips it, so bar visibility
     * and the fragment's selection mode always change together.
     */
    private boolean bottomVisible = false;

    private OptionsPickerView statusPicker;
    private OptionsPickerView<WorkTeamResponse.DataBean.RecordsBean> teamPicker;

    /**
     * Stays null until loadTeams gets at least one record; it then holds the placeholder entry at
     * index 0 followed by the returned teams, and team picker indexes point straight into it.
     */
    private List<WorkTeamResponse.DataBean.RecordsBean> teamList;

    /**
     * The picker is built without data here; loadTeams gives it teamList through setPicker before
     * the first show, and a confirmed choice reaches onTeamSelected with the wheel index in
     * options1.
     */
    private void initTeamPicker() {
        teamPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onTeamSelected(options1, options2, options3, v))
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("班组选择")//标题
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false).setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0).setOutSideCancelable(true).isDialog(false).isAlphaGradient(true)
                .build();
    }

    /**
     * A count of 0 shows the plain title and any other count is formatted into project_worker_num,
     * e.g. 12 fills that string's placeholder with 12; the null check skips calls made after
     * unbind.
     */
    public void setWorkerCount(int workerCount) {
        if (mTitle != null) {
            if (workerCount == 0) {
                mTitle.setText("项目工人");
            } else {
                mTitle.setText(getString(R.string.project_worker_num, workerCount));
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mMoreAction.setImageResource(R.mipmap.setting_black);
        mMoreAction.setVisibility(View.VISIBLE);
        mIvSearch.setImageResource(R.mipmap.search_black);
        mIvSearch.setVisibility(View.VISIBLE);

        // project_id was already checked as non-empty by start or startForResult, but project_name
        // may be null.
        projectName = getIntent().getStringExtra("project_name");
        projectId = getIntent().getStringExtra("project_id");

        hasQueryPlat = getIntent().getBooleanExtra("hasQueryPlat", false);
        hasJxQueryPlat = getIntent().getBooleanExtra("hasJxQueryPlat", false);
        Log.d(TAG, "initView() called " + hasQueryPlat + "&" + hasJxQueryPlat);

        // The outer row shows when either flag is set; e.g. hasQueryPlat true and hasJxQueryPlat
        // false shows the outer and zlj containers and hides jx.
        mThirdContainer.setVisibility(hasQueryPlat || hasJxQueryPlat ? View.VISIBLE : View.GONE);
        mZljContainer.setVisibility(hasQueryPlat ? View.VISIBLE : View.GONE);
        mJxContainer.setVisibility(hasJxQueryPlat ? View.VISIBLE : View.GONE);

        mProjectName.setText(projectName);
        // The fragment gets the same flags so it can match the platform buttons shown here.
        workerFragment = WorkerListFragment2.newInstance(projectId, projectName, hasQueryPlat, hasJxQueryPlat);
        replaceFragment(R.id.fragment_container, workerFragment);

        // Sets the count-free title until a real count is reported.
        setWorkerCount(0);

        // Both pickers are built once; statusPicker gets its options at once, while teamPicker
        // waits for loadTeams.
        initTeamPicker();
        initCertificationPicker();
    }

    /**
     * Only RESULT_OK with REQUEST_CODE (1) calls initData. Any other result is passed to the
     * superclass only.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                initData();
            }
        }
    }

    /**
     * The given Intent is copied, so the caller's copy keeps its own target, and every extra it
     * holds is passed on; a missing or empty project_id only shows a toast.
     */
    public static void startForResult(Activity activity, Intent data, int requestCode) {
        if (TextUtils.isEmpty(data.getStringExtra("project_id"))) {
            ToastUtils.show("项目id为空");
            return;
        }
        Intent intent = new Intent(data);
        intent.setClass(activity, WorkerListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same check and copy as startForResult, but no result is sent back to the caller.
     */
    public static void start(Context context, Intent data) {
        if (TextUtils.isEmpty(data.getStringExtra("project_id"))) {
            ToastUtils.show("项目id为空");
            return;
        }
        Intent intent = new Intent(data);
        intent.setClass(context, WorkerListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends all checked jids in one request; on code 0 it clears the collection getCheckedJids
     * returns, reloads the fragment and sets RESULT_OK so a startForResult caller learns the list
     * changed, while any other code only shows the returned message and keeps the selection.
     */
    private void exitSelectedWorkers() {
        showLoading();
        ApiRequests.batchEntryExit(workerFragment.getCheckedJids())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handed to addDisposable so this subscription is tracked with the
                        // activity's others.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BooleanResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("退场成功");
                                workerFragment.getCheckedJids().clear();
                                //刷新
                                workerFragment.refresh();
                                initData();
                                setResult(RESULT_OK);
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

    /**
     * Each call flips the mode: the first more_action tap shows the bar and turns on selection,
     * and tv_cancel or another more_action tap hides both.
     */
    private void toggleBottomBar() {
        bottomVisible = !bottomVisible;
        mLlBottom.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
        workerFragment.setSelectionMode(bottomVisible);
    }

    /**
     * ButterKnife's binding routes every listed id to this one method, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.back, R.id.zlj_container, R.id.jx_container, R.id.more_action, R.id.tv_work_group, R.id.sub_action, R.id.tv_cancel, R.id.tv_status, R.id.tv_exit_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.zlj_container:
                queryZljPlatform();
                break;
            case R.id.jx_container:
                queryJxPlatform();
                break;
            case R.id.tv_work_group:
                // The first tap fetches the teams and loadTeams opens the picker itself; later
                // taps reuse the cached list. If the fetch returns no records, teamList stays null
                // and each tap fetches again.
                if (teamList == null || teamList.isEmpty()) {
                    loadTeams();
                } else {
                    teamPicker.show();
                }
                break;
            case R.id.more_action:
            case R.id.tv_cancel:
                toggleBottomBar();
                break;
            case R.id.sub_action:
                WorkerSearchActivity.start(activity, projectId, projectName, hasQueryPlat, hasJxQueryPlat);
                break;
            case R.id.tv_exit_group: {
                // With nothing checked, no dialog opens and no request is sent.
                if (workerFragment.getCheckedJids().isEmpty()) {
                    showToast("请选择要退场的工人");
                    return;
                }
                DoubleButtonDialogs.DoubleButtonBuilder builder = new DoubleButtonDialogs.DoubleButtonBuilder(activity);
                builder.setContentText("您确定要退场这批工人吗？这将会导致他们无法考勤！");
                builder.setEnsureText("确定退场");
                // The exit request starts only after confirmation, and the dialog closes as soon
                // as it starts rather than when it ends.
                builder.setEnsureClickListener(v -> {
                    exitSelectedWorkers();
                    builder.dismiss();
                });
                builder.show();
                break;
            }
            case R.id.tv_status:
                // Its options were set in initCertificationPicker, so it can show without a fetch.
                statusPicker.show();
                break;
        }
    }

    /**
     * 请求-查询三方平台（zlj）
     */
    private void queryZljPlatform() {
        showLoading();
        ApiRequests.importPlatformWorkers(projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        showToast(baseResponse.getMsg());
                        // The message is shown in every case, but the list reloads only on success
                        // so imported workers appear.
                        if (baseResponse.isSuccess()) {
                            workerFragment.refresh();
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
     * 请求-查询三方平台（jx）
     */
    private void queryJxPlatform() {
        // Unlike queryZljPlatform, only the returned message is shown and the list is not
        // reloaded.
        showLoading();
        ApiRequests.resendAllToJiaxing(projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        showToast(baseResponse.getMsg());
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
     * Fetches the project's teams with the fixed arguments 1, 200, null and an empty string; only
     * code 0 with at least one record fills teamList and opens the picker, and any other outcome
     * leaves the picker closed.
     */
    private void loadTeams() {
        ApiRequests.getWorkTeamList(projectId, 1, 200, null, "")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTeamResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WorkTeamResponse response) {
                        if (response != null && response.getCode() == 0) {
                            WorkTeamResponse.DataBean data = response.getData();
                            if (data != null) {
                                List<WorkTeamResponse.DataBean.RecordsBean> records = data.getRecords();
                                if (records != null && !records.isEmpty()) {
                                    teamList = new ArrayList<>();
                                    // The placeholder goes into the returned list itself at index
                                    // 0 with its jid left unset, so picker option 0 stands for
                                    // every team.
                                    WorkTeamResponse.DataBean.RecordsBean dataBean = new WorkTeamResponse.DataBean.RecordsBean();
                                    dataBean.setTeamName("全部");
                                    records.add(0, dataBean);
                                    teamList.addAll(records);
                                    teamPicker.setPicker(teamList);
                                    teamPicker.show();
                                }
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
     * options1 indexes teamList, placeholder included; e.g. with teams A and B loaded, index 2
     * picks B, while index 0 gives the fragment the placeholder's unset jid.
     */
    private void onTeamSelected(int options1, int options2, int options3, View v) {
        WorkTeamResponse.DataBean.RecordsBean dataBean = teamList.get(options1);
        String teamJid = dataBean.getJid();
        String teamName = dataBean.getTeamName();
        mTvWorkGroup.setText(getString(R.string.team_text, teamName));
        workerFragment.setTeamJid(teamJid);
    }

    /**
     * The chosen value is shown through certification_status, and its key goes to the fragment
     * through setNameKeyword; index 0 is the 全部 entry, whose key is null.
     */
    private void onCertificationSelected(List<CertificationBean> options, int options1, int options2, int options3, View v) {
        mTvStatus.setText(getString(R.string.certification_status, options.get(options1).getValue()));
        workerFragment.setNameKeyword(options.get(options1).getKey());
    }

    /**
     * The 全部 entry with a null key comes first, then one entry per CertificationStatus constant in
     * declaration order, so the constant with ordinal n sits at picker index n + 1.
     */
    private void initCertificationPicker() {
        List<CertificationBean> options = new ArrayList<>();
        CertificationBean option1 = new CertificationBean();
        option1.setKey(null);
        option1.setValue("全部");
        options.add(option1);
        
        for (CertificationStatus status : CertificationStatus.values()) {
            CertificationBean option = new CertificationBean();
            option.setKey(status.getKey());
            option.setValue(status.getValue());
            options.add(option);
        }
        
        // The listener reads the same local list that setPicker receives below, so picker indexes
        // always line up with it.
        statusPicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> onCertificationSelected(options, options1, options2, options3, v))
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("认证状态选择")//标题
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false).setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0).setOutSideCancelable(true).isDialog(false).isAlphaGradient(true)
                .build();
        
        statusPicker.setPicker(options);
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every id that WorkerListActivity_ViewBinding looks up, or binding
        // fails.
        return R.layout.activity_worker_list;
    }

    @Override
    protected void initData() {

    }
}
