/*
 * Lets the user choose rectifiers for a given management mode, project and audit flow, and returns
 * the checked people under "rectifier". start puts the three values in the intent. initViews reads
 * them back, picks the tip text from the mode and builds a ChooseRectifierFragment from all three.
 * The subtitle acts as the confirm button, and search keywords go to the fragment. Leaving hides
 * the keyboard first.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.ui.fragment.ChooseRectifierFragment;
import com.solravio.jtg.bgt.ui.widget.SearchView;

import java.io.Serializable;

public class ChooseRectifierActivity extends BaseActivity {
    private ChooseRectifierFragment rectifierFragment;
    @BindView(R.id.search)
    SearchView mSearch;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Read from the "managerType" extra in initViews. It decides the tip text and is passed into
     * the fragment.
     */
    private ManagementMode managerType;

    /**
     * The mode, project id and audit flow id travel as extras. The caller gets the request code
     * back with the result.
     */
    public static void start(Activity activity, ManagementMode managementMode, String projectId, String auditFlowId, int requestCode) {
        Intent intent = new Intent(activity, ChooseRectifierActivity.class);
        intent.putExtra("managerType", managementMode);
        intent.putExtra("project_id", projectId);
        intent.putExtra("auditFlowId", auditFlowId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_rectifier;
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.mTitle.setText("选择整改人");
        this.mSubtitle.setText("确定");
        // The subtitle is the confirm control on this screen, as onViewClicked shows.
        this.mSubtitle.setVisibility(View.VISIBLE);
        this.mSubtitle.setTextColor(ContextCompat.getColor(this.activity, R.color.theme_color));
        this.mSearch.setHintText("输入姓名搜索");
        // The mode is read with getSerializableExtra and cast, matching how start stored it under
        // the same key.
        this.managerType = (ManagementMode) getIntent().getSerializableExtra("managerType");
        // Only SAFETY_MANAGEMENT gives the safety-officer text. Every other mode, and a null from
        // a missing extra, shows the quality-officer text.
        this.mTip.setText(this.managerType == ManagementMode.SAFETY_MANAGEMENT ? "整改人来自项目的安全员" : "整改人来自项目的质量员");
        this.rectifierFragment = ChooseRectifierFragment.newInstance(this.managerType, getIntent().getStringExtra("project_id"), getIntent().getStringExtra("auditFlowId"));
        replaceFragment(R.id.fragment_container, this.rectifierFragment);
        this.mSearch.setOnSearchClickListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String keywords) {
                ChooseRectifierActivity.this.rectifierFragment.setKeyword(keywords);
            }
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

    @OnClick({R.id.back, R.id.subtitle})
    public void onViewClicked(View view) {
        // Example: a tap on the subtitle passes the back test, matches the subtitle and goes to
        // the selection check. Any id other than back and subtitle returns with no effect.
        int id = view.getId();
        if (id != R.id.back) {
            if (id != R.id.subtitle) {
                return;
            }
            // If nothing is checked, a toast appears, no result is set and the screen stays open.
            if (this.rectifierFragment.getCheckedItems().isEmpty()) {
                showToast("请选择整改人");
                return;
            }
            Intent intent = new Intent();
            // Same "rectifier" key as ChooseProcessorActivity, so a caller reads both screens'
            // results the same way.
            intent.putExtra("rectifier", (Serializable) this.rectifierFragment.getCheckedItems());
            // Setting the result before onBackPressed puts it in place for the caller when the
            // screen closes.
            setResult(RESULT_OK, intent);
            onBackPressed();
            return;
        }
        onBackPressed();
    }
}
