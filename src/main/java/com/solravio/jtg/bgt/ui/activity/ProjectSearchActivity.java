/*
 * Hosts one of six project-search fragments, chosen by the caller's "from" extra, and passes the
 * search box text to it. initViews installs the fragment, then wires the text field: the delete
 * icon shows only while there is text, and the keyboard's search action runs performSearch.
 * performSearch gives the keyword to whichever fragment field is non-null. Only one is set per
 * launch, and an unrecognised source sets none, so searching then does nothing. Back finishes the
 * screen, delete clears the text and searches again, and the search button searches.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.JoinProjectFragment;
import com.solravio.jtg.bgt.ui.fragment.ProjectPickerFragment;
import com.solravio.jtg.bgt.ui.fragment.ProjectSearchFragment;
import com.solravio.jtg.bgt.ui.fragment.ProjectSearchFragment2;
import com.solravio.jtg.bgt.ui.fragment.ProjectSearchFragment3;
import com.solravio.jtg.bgt.ui.fragment.ProjectSearchResultFragment;
import com.solravio.jtg.bgt.utils.StringUtils;

/**
 * @Description 项目搜索
 */
public class ProjectSearchActivity extends BaseActivity {

    private static final String TAG = "ProjectSearchActivity";

    public static final int REQUEST_CODE_SEARCH = 1;

    /**
     * Filled when ButterKnife binds this activity; null before that.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    /**
     * At most one of these six fields is non-null, set in initViews according to fromSource.
     */
    private JoinProjectFragment workerDetailFragment;
    private ProjectSearchFragment2 workStationFragment;
    private ProjectSearchFragment3 purchaseProjectFragment;
    private ProjectPickerFragment valueAddedServiceFragment;
    private ProjectSearchResultFragment packageFragment;
    private ProjectSearchFragment inspectionStationFragment;
    private String fromSource;
    @BindView(R.id.tv_search)
    TextView mTvSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_search;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("搜索项目");
        fromSource = getIntent().getStringExtra("from");
        // The "from" extra must be present: switching on a null String throws
        // NullPointerException.
        switch (fromSource) {
            case "WorkStationFragment":
            case "AddWorkerActivity":
                workStationFragment = ProjectSearchFragment2.newInstance();
                replaceFragment(R.id.fragment_container, workStationFragment);
                break;
            case "WorkerDetailActivity":
                // Only this branch reads a second extra, workerId, and passes it to its fragment.
                workerDetailFragment = JoinProjectFragment
                        .newInstance(getIntent().getStringExtra("workerId"));
                replaceFragment(R.id.fragment_container, workerDetailFragment);
                break;
            case "PurchaseProject":
                purchaseProjectFragment = ProjectSearchFragment3.newInstance();
                replaceFragment(R.id.fragment_container, purchaseProjectFragment);
                break;
            case "InspectionStationActivity"://巡检站项目列表搜索
                inspectionStationFragment = ProjectSearchFragment.newInstance();
                replaceFragment(R.id.fragment_container, inspectionStationFragment);
                break;
            case "ValueAddedServiceProFillActivity":
            case "ValueAddedServiceFillActivity"://增值服务页面
            case "BatchExportAttendanceActivity"://批量导出考勤报表
            case "SmsReminderActivity"://短信提醒页面
                valueAddedServiceFragment = ProjectPickerFragment.newInstance();
                replaceFragment(R.id.fragment_container, valueAddedServiceFragment);
                break;
            case "UpgradePackageActivity"://升级套餐
            case "RechargePackagesActivity": // 充值套餐
                packageFragment = ProjectSearchResultFragment.newInstance();
                replaceFragment(R.id.fragment_container, packageFragment);
                break;
            // An unknown source leaves fragment_container empty and all six fragment fields null.
            default:
                break;
        }
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the icon hides whenever the text becomes empty,
                // whatever the cause.
                mIvDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mEtSearch.setOnEditorActionListener(this::onSearchAction);
    }

    private boolean onSearchAction(TextView view, int actionId, KeyEvent keyEvent) {
        // Returns true only for the keyboard's search action, consuming it; other actions return
        // false and get default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    }

    private void performSearch() {
        // The keyword is read at call time, so every path into performSearch sends the field's
        // current text.
        String keyword = StringUtils.getText(mEtSearch);
        if (workerDetailFragment != null) {
            workerDetailFragment.setKeyword(keyword);
        }
        if (workStationFragment != null) {
            workStationFragment.setKeyword(keyword);
        }
        if (purchaseProjectFragment != null) {
            purchaseProjectFragment.setKeyword(keyword);
        }
        if (valueAddedServiceFragment != null) {
            valueAddedServiceFragment.setKeyword(keyword);
        }
        if (packageFragment != null) {
            packageFragment.setKeyword(keyword);
        }
        if (inspectionStationFragment != null) {
            inspectionStationFragment.setKeyword(keyword);
        }
    }

    @Override
    protected ImmersionBar configImmersionBar(ImmersionBar immersionBar) {
        // Turns off ImmersionBar's keyboard handling for this screen.
        return immersionBar.keyboardEnable(false, 51);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.back, R.id.iv_delete, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text and searching again sends the fragment the empty field's text.
                mEtSearch.setText("");
                mIvDelete.setVisibility(View.GONE);
                performSearch();
                break;
            case R.id.tv_search:
                performSearch();
                break;
            default:
        }
    }
}
