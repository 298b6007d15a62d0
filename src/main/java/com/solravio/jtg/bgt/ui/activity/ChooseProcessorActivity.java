/*
 * Lets the user pick rectifiers of a project from a RectifierSelectFragment and returns them to
 * the caller under "rectifier". The subtitle doubles as an "add" button that opens
 * AddProcessorActivity with the same project id. When that screen returns RESULT_OK,
 * onActivityResult refreshes the fragment so the new person appears. Search keywords go straight
 * to the fragment. Back and confirm both leave through onBackPressed, which hides the keyboard
 * first.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.RectifierSelectFragment;
import com.solravio.jtg.bgt.ui.widget.SearchView;

import java.io.Serializable;

public class ChooseProcessorActivity extends BaseActivity {
    /**
     * Request code for AddProcessorActivity, checked in onActivityResult.
     */
    private static final int REQUEST_CODE_ADD_PROCESSOR = 1;
    @BindView(R.id.search)
    SearchView mSearch;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Created in initViews and used by search, refresh and confirm. It holds the checked items
     * that confirm returns.
     */
    private RectifierSelectFragment processorFragment;

    /**
     * The caller gets the request code back with the result.
     */
    public static void start(Activity activity, String projectId, int requestCode) {
        Intent intent = new Intent(activity, ChooseProcessorActivity.class);
        intent.putExtra("project_id", projectId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        // This screen shares its layout with ChooseNotifierActivity. Here the subtitle and tip are
        // shown; the notifier screen leaves the subtitle unset and hides the tip.
        return R.layout.activity_choose_processor_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.mTitle.setText("选择整改人");
        // The subtitle becomes a visible, theme-coloured "add" action, and onViewClicked handles
        // its click.
        this.mSubtitle.setText("添加");
        this.mSubtitle.setVisibility(View.VISIBLE);
        this.mSubtitle.setTextColor(ContextCompat.getColor(this.activity, R.color.theme_color));
        // The tip tells the user that the people listed come from the project's safety officers.
        this.mTip.setText("整改人来自项目的安全员");
        this.mTip.setVisibility(View.VISIBLE);
        this.mSearch.setHintText("输入姓名搜索");
        this.processorFragment = RectifierSelectFragment.newInstance(getIntent().getStringExtra("project_id"));
        replaceFragment(R.id.fragment_container, this.processorFragment);
        this.mSearch.setOnSearchClickListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String keywords) {
                ChooseProcessorActivity.this.processorFragment.setKeyword(keywords);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Only RESULT_OK from AddProcessorActivity reloads the list, and a cancel keeps the loaded list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reload the list once a new processor has been added
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADD_PROCESSOR) {
            this.processorFragment.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
    }

    @OnClick({R.id.back, R.id.confirm, R.id.subtitle})
    public void onViewClicked(View view) {
        // Example: a tap on the subtitle fails the back and confirm tests and reaches the
        // AddProcessorActivity launch. Any id outside the three returns with no effect.
        int id = view.getId();
        if (id != R.id.back) {
            if (id != R.id.confirm) {
                if (id != R.id.subtitle) {
                    return;
                }
                // The request code ties this launch to the refresh in onActivityResult. The same
                // project id is passed on.
                AddProcessorActivity.start(this, getIntent().getStringExtra("project_id"), REQUEST_CODE_ADD_PROCESSOR);
                return;
            }
            // An empty selection keeps the screen open with a toast and sets no result.
            if (this.processorFragment.getCheckedItems().isEmpty()) {
                showToast("请选择整改人");
                return;
            }
            Intent intent = new Intent();
            // The checked list is returned under "rectifier" and must be serializable at runtime.
            intent.putExtra("rectifier", (Serializable) this.processorFragment.getCheckedItems());
            // setResult runs before onBackPressed, so the result is in place when the screen
            // closes.
            setResult(RESULT_OK, intent);
            onBackPressed();
            return;
        }
        onBackPressed();
    }
}
