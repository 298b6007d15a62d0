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

/**
 * Picks rectifiers from a project's list. The subtitle opens AddProcessorActivity, and the list
 * reloads when that screen returns OK.
 */
public class ChooseProcessorActivity extends BaseActivity {
    /**
     * Same value as the literal 1 passed to AddProcessorActivity and checked in onActivityResult.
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
    private RectifierSelectFragment processorFragment;

    /**
     * str is the project id; i is the request code the caller gets back with the result.
     */
    public static void start(Activity activity, String str, int i) {
        Intent intent = new Intent(activity, ChooseProcessorActivity.class);
        intent.putExtra("project_id", str);
        activity.startActivityForResult(intent, i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_processor_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.mTitle.setText("选择整改人");
        this.mSubtitle.setText("添加");
        this.mSubtitle.setVisibility(View.VISIBLE);
        this.mSubtitle.setTextColor(ContextCompat.getColor(this.activity, R.color.theme_color));
        this.mTip.setText("整改人来自项目的安全员");
        this.mTip.setVisibility(View.VISIBLE);
        this.mSearch.setHintText("输入姓名搜索");
        RectifierSelectFragment newInstance = RectifierSelectFragment.newInstance(getIntent().getStringExtra("project_id"));
        this.processorFragment = newInstance;
        replaceFragment(R.id.fragment_container, newInstance);
        this.mSearch.setOnSearchClickListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String keywords) {
                ChooseProcessorActivity.this.processorFragment.setKeyword(keywords);
            }
        });
    }

    @Override
    protected void initData2() {
    }

    /**
     * i is the request code and i2 is the result code. Only -1 (RESULT_OK) for request 1 reloads
     * the list, and a cancel keeps the loaded list.
     */
    @Override
    protected void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Reload the list once a new processor has been added
        if (i2 == -1 && i == 1) {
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
        int id = view.getId();
        if (id != R.id.back) {
            if (id != R.id.confirm) {
                if (id != R.id.subtitle) {
                    return;
                }
                // Request code 1 ties this launch to the refresh in onActivityResult. The same
                // project id is passed on.
                AddProcessorActivity.start(this, getIntent().getStringExtra("project_id"), 1);
                return;
            }
            // With nothing checked, a prompt is shown and no result is set.
            if (this.processorFragment.getCheckedItems().isEmpty()) {
                removeValue("请选择整改人");
                return;
            }
            Intent intent = new Intent();
            // The checked list is returned under "rectifier" and must be serializable at runtime.
            // -1 is RESULT_OK.
            intent.putExtra("rectifier", (Serializable) this.processorFragment.getCheckedItems());
            setResult(-1, intent);
            onBackPressed();
            return;
        }
        onBackPressed();
    }
}
