/*
 * Shows a project's work teams in a list fragment, under a header with the participating-unit
 * total, the chosen unit and a highlighted team count. The launching intent supplies project_id,
 * project_name, hasQueryPlat and alreadyJointThird, and these are read again whenever a request or
 * child screen needs them. initData fetches the unit total. The unit dialog pages through the same
 * unit listing, and picking a row hands that unit's corp jid to the fragment as its search
 * keyword. Search text, the filter popup, the import button and results from the create screen
 * each end in a call on the single mTeamFragment instance. Every request registers its Disposable
 * through addDisposable2.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.entity.UnitResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.dialog.SingleChoiceDialog;
import com.solravio.jtg.bgt.ui.fragment.WorkTeamListFragment;
import com.solravio.jtg.bgt.ui.structure.HasText;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.SearchView;
import com.solravio.jtg.bgt.ui.widget.TeamFilterPopup;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WorkTeamListActivity extends BaseActivity {
    private final static String TAG = "WorkTeamListActivity";
    /**
     * Request code for CreateWorkTeamActivity; onActivityResult acts only on this code when it
     * comes with RESULT_OK.
     */
    private final static int REQUEST_CODE_CREATE = 1;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubTitle;
    @BindView(R.id.tv_project_name)
    ProjectTextView mTvProjectName;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_work_group_num)
    TextView mTvWorkGroupNum;
    @BindView(R.id.filter)
    ImageView mFilter;
    @BindView(R.id.search)
    SearchView mSearch;
    @BindView(R.id.third_container)
    ViewGroup mThirdContainer;

    private WorkTeamListFragment mTeamFragment;
    /**
     * Read once in initViews; it only decides whether the third container is shown.
     */
    private boolean mHasQueryPlat;

    /**
     * Overwritten by both loadTotalUnits and loadCompanies with the server's total. Until one of
     * them succeeds, updateCompanyText shows 0.
     */
    private int mTotalUnits = 0;
    /**
     * Corp jid of the unit last picked in the dialog. It stays empty until a pick is made and is
     * forwarded to the fragment as its search keyword.
     */
    private String mCorpJid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_team_list;
    }

    @Override
    protected void initData() {
        loadTotalUnits();
    }

    /**
     * Writes the formatted count twice: the plain setText is immediately replaced by the spanned
     * copy, so only the coloured version stays on screen.
     */
    public void updateWorkGroupNum(int count) {
        mTvWorkGroupNum.setText(getString(R.string.work_team_num, count));
        String text = getString(R.string.work_team_num, count);
        SpannableString spannableString = new SpannableString(text);
        // The span ends three characters before the end of the string.
        int end = text.length() - 3;
        // The start is measured back from the end by the number of decimal digits in count. With
        // count 12 and a 10-character text, end = 7 and start = 5, so characters 5 and 6 are
        // coloured.
        int start = end - String.valueOf(count).length();
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.F56A00)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvWorkGroupNum.setText(spannableString);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTitle.setText("班组管理");
        mSubTitle.setText("新建");
        mSubTitle.setVisibility(View.VISIBLE);
        mTvProjectName.setText(getIntent().getStringExtra("project_name"));

        mHasQueryPlat = getIntent().getBooleanExtra("hasQueryPlat", false);
        // The third container is shown only when the hasQueryPlat extra is true. A missing extra
        // defaults to false and hides it.
        mThirdContainer.setVisibility(mHasQueryPlat ? View.VISIBLE : View.GONE);

        // Runs before any data has arrived, so the header first shows a total of 0 and the default
        // "全部" unit name.
        updateCompanyText();

        // The fragment is kept in a field because the search box, filter popup, unit dialog,
        // import and create results all steer this same instance afterwards.
        mTeamFragment = WorkTeamListFragment.newInstance(getIntent().getStringExtra("project_id"), getIntent().getStringExtra("project_name"), "", false, getIntent().getBooleanExtra("alreadyJointThird", false));
        replaceFragment(R.id.fragment_container, mTeamFragment);

        mSearch.setOnSearchClickListener(keyword -> onSearch(keyword));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful create, the create_unit extra decides the follow-up: true reloads
        // only the unit total, while anything else (including a null intent) refreshes the team
        // list.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CREATE) {
            if (data != null && data.getBooleanExtra("create_unit", false)) {
                loadTotalUnits();
            } else {
                mTeamFragment.refresh();
            }
        }
    }

    /**
     * Clicks on these ids reach this method through the debouncing listeners set up in
     * WorkTeamListActivity_ViewBinding.
     */
    @OnClick({R.id.back, R.id.ll_select_company, R.id.subtitle, R.id.filter, R.id.zlj_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_select_company:
                showCompanyDialog();
                break;
            case R.id.filter:
                // Opens a popup anchored below the filter icon. Both callbacks close it first,
                // then onShow passes false and onHide passes true to setOnSiteOnly.
                new TeamFilterPopup.TeamFilterBuilder(this).setListener(new TeamFilterPopup.OnFilterListener() {
                    @Override
                    public void onShow(TeamFilterPopup.TeamFilterBuilder builder) {
                        builder.dismiss();
                        mTeamFragment.setOnSiteOnly(false);
                    }

                    @Override
                    public void onHide(TeamFilterPopup.TeamFilterBuilder builder) {
                        builder.dismiss();
                        mTeamFragment.setOnSiteOnly(true);
                    }
                }).showAsDropDown(view);
                break;
            case R.id.subtitle:
                // The subtitle acts as the create button. It forwards the project id and name and
                // waits for a result, which is handled in onActivityResult.
                Intent intent = new Intent(activity, CreateWorkTeamActivity.class);
                intent.putExtra("project_id", getIntent().getStringExtra("project_id"));
                intent.putExtra("project_name", getIntent().getStringExtra("project_name"));
                startActivityForResult(intent, REQUEST_CODE_CREATE);
                break;
            case R.id.zlj_container:
                syncWorkTeams();
                break;
            default:
                break;
        }
    }

    /**
     * Imports the project's platform teams. The server message is shown as a toast whether or not
     * the import succeeded, and the list is refreshed only when isSuccess is true.
     */
    private void syncWorkTeams() {
        showLoading();
        ApiRequests.importPlatformTeams(getIntent().getStringExtra("project_id"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        showToast(response.getMsg());

                        if (response.isSuccess()) {
                            mTeamFragment.refresh();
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
     * Mirrors, in the same order, every row handed to the unit dialog, so a clicked position
     * indexes straight into it. Index 0 is the synthetic "全部" row, whose only value set here is
     * its name.
     */
    private List<UnitResponse.DataBean.RecordsBean> mRecords;
    /**
     * Label of the synthetic first row in the unit dialog.
     */
    private String mAllText = "全部";
    /**
     * Unit name shown in the header; it starts as "全部" and changes on each pick in the dialog.
     */
    private String mCorpName = "全部";

    /**
     * mRecords is reset before the dialog loads anything, so the page callbacks append to a fresh
     * list. notifyPageRequest is called after show and kicks off the first call to loadCompanies
     * through the page listener. The dialog width is 80% of the screen width.
     */
    private void showCompanyDialog() {
        mRecords = new ArrayList<>();

        SingleChoiceDialog.SingleChoiceBuilder builder = new SingleChoiceDialog.SingleChoiceBuilder(this)
                .setGravity(Gravity.CENTER)
                .setTitle("请选择参建单位")
                .setEmptyText("您还没有参建单位信息！")
                .setWidth((int) (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(this) * 0.8));
        builder.setPageListener((page, pageSize) -> loadCompanies(builder, page, pageSize));
        builder.setItemClickListener((dialogBuilder, adapter, view, position) -> onCompanySelected(dialogBuilder, adapter, view, position));
        builder.getCreateView().setVisibility(View.GONE);
        builder.show();
        builder.notifyPageRequest();
    }

    /**
     * The position is valid for mRecords only because loadCompanies appends each row to mRecords
     * and to the dialog's list in the same order. The header text is refreshed before the search
     * keyword is pushed to the fragment.
     */
    private void onCompanySelected(SingleChoiceDialog.SingleChoiceBuilder dialogBuilder, BaseQuickAdapter adapter, View view, int position) {
        mCorpName = mRecords.get(position).getCorpName();
        updateCompanyText();
        mCorpJid = mRecords.get(position).getCorpJid();
        mTeamFragment.setSearchKeyword(mCorpJid);
        dialogBuilder.dismiss();
    }

    /**
     * The total's digits are located with indexOf, so the span covers their first occurrence. The
     * digits are always present because the total is formatted into the same text. With
     * mTotalUnits = 5, the first "5" in the text is coloured.
     */
    private void updateCompanyText() {
        String text = getString(R.string.total_unit, mTotalUnits, mCorpName);
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf(String.valueOf(mTotalUnits));
        int end = start + String.valueOf(mTotalUnits).length();
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.F56A00)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCompanyName.setText(spannableString);
    }

    /**
     * Loads one page of units for the dialog. The loading indicator is shown only for the first
     * page, so scrolling to later pages does not block the screen.
     */
    private void loadCompanies(final SingleChoiceDialog.SingleChoiceBuilder dialogBuilder, final int page, final int pageSize) {
        if (page == dialogBuilder.getFirstPage()) {
            showLoading();
        }
        ApiRequests.listUnits(
                getIntent().getStringExtra("project_id"),
                page,
                pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<UnitResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(UnitResponse response) {
                        // On a non-zero code the dialog gets onLoadError.
                        if (response != null && response.getCode() == 0) {
                            UnitResponse.DataBean dataBean = response.getData();
                            List<HasText> records = new ArrayList<>();
                            // The "全部" row is added only on the first page, to both mRecords and
                            // the dialog rows, which keeps the two lists aligned for
                            // onCompanySelected.
                            if (page == dialogBuilder.getFirstPage()) {
                                UnitResponse.DataBean.RecordsBean recordsBean = new UnitResponse.DataBean.RecordsBean();
                                recordsBean.setCorpName(mAllText);
                                mRecords.add(recordsBean);
                                records.add(recordsBean);
                            }
                            // A non-empty page also refreshes the header total from the response,
                            // so the header keeps up with the paged listing.
                            if (dataBean != null && ListUtil.isNotEmpty(dataBean.getRecords())) {
                                mRecords.addAll(dataBean.getRecords());
                                records.addAll(dataBean.getRecords());
                                mTotalUnits = dataBean.getTotal();
                                updateCompanyText();
                            }
                            // Called even when a page brings no records. Later pages then pass an
                            // empty list, and a first page passes only the "全部" row.
                            dialogBuilder.onDataLoaded(records);
                        } else {
                            dialogBuilder.onLoadError(new Exception("参建单位加载失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava delivers either onError or onComplete, never both, so the loading
                        // indicator has to be dismissed here as well.
                        dialogBuilder.onLoadError(e);
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Requests page 1 with a page size of 50 only to read the total from the response; the records
     * themselves are ignored. A non-zero code or missing data leaves the header unchanged.
     */
    private void loadTotalUnits() {
        showLoading();
        ApiRequests.listUnits(
                getIntent().getStringExtra("project_id"),
                1,
                50)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<UnitResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(UnitResponse response) {
                        if (response != null && response.getCode() == 0) {
                            UnitResponse.DataBean dataBean = response.getData();
                            if (dataBean != null) {
                                mTotalUnits = dataBean.getTotal();
                                updateCompanyText();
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
     * Keyword filtering on team names is done by the fragment; this activity only forwards the
     * text.
     */
    private void onSearch(String keyword) {
        mTeamFragment.setTeamNameFilter(keyword);
    }

    /**
     * Refuses to launch when the project_id extra is null or empty, showing a toast instead.
     * Otherwise it copies the caller's intent, so every extra carries over, and redirects the copy
     * to this activity.
     */
    public static void start(Context context, Intent intent) {
        if (TextUtils.isEmpty(intent.getStringExtra("project_id"))) {
            ToastUtils.show("项目id为空");
            return;
        }
        Intent starter = new Intent(intent);
        starter.setClass(context, WorkTeamListActivity.class);
        context.startActivity(starter);
    }
}
