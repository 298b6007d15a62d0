/*
 * Manages a project's exclusion zones. The header shows the project name and a 新增禁入区 action, and
 * an ExclusionAreaFragment built from the launching intent fills the container. Tapping the action
 * opens DrawExclusionAreaActivity with an empty dataId. When that screen returns RESULT_OK, the
 * returned intent replaces both this activity's intent and the fragment's, and the fragment
 * refreshes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.ExclusionAreaFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import androidx.annotation.Nullable;

/**
 * 禁入区管理
 *
 */
public class ExclusionAreaManageActivity extends BaseActivity {
    /**
     * Request code for DrawExclusionAreaActivity. onActivityResult reacts only to results that
     * carry it.
     */
    public static final int REQUEST_CODE = 1;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.project_name)
    ProjectTextView mProjectName;
    private ExclusionAreaFragment fragment;

    /**
     * Copies the caller's intent so all its extras, such as project_name, carry over and only the
     * target class changes.
     */
    public static void start(Context context, Intent intent) {
        Intent startIntent = new Intent(intent);
        startIntent.setClass(context, ExclusionAreaManageActivity.class);
        context.startActivity(startIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exclusion_area_manage;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("禁入区管理");
        mSubtitle.setText("新增禁入区");
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        mSubtitle.setVisibility(View.VISIBLE);
        mProjectName.setText(getIntent().getStringExtra("project_name"));
        fragment = ExclusionAreaFragment.newInstance(getIntent());
        replaceFragment(R.id.fragment_container, fragment);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // Both this activity and the fragment switch to the returned intent, so later reads of
            // extras, such as the next add, see its values.
            setIntent(data);
            fragment.setIntent(data);
            fragment.refresh();
        }
    }

    @OnClick({R.id.back, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle: {
                Intent intent = getIntent();
                // An empty dataId is written into this activity's own intent, not a copy, before
                // that intent is passed on.
                intent.putExtra("dataId", "");
                DrawExclusionAreaActivity.start(ExclusionAreaManageActivity.this, intent, REQUEST_CODE);
                break;
            }
            default:
                break;
        }
    }
}
