/*
 * Shows a project's daily construction logs in a ConDayLogFragment placed in fragment_container. A
 * "新增" subtitle button opens ConLogGenerateActivity for the same project and date. When that
 * screen returns RESULT_OK, its result is copied to this activity's own result and the list
 * fragment reloads, while this screen stays open.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.ConDayLogFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class ConLogListActivity extends BaseActivity {
    /**
     * The request code used when launching the generate screen. onActivityResult only reacts to
     * replies carrying this code.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Assigned in initViews. onActivityResult calls refresh on it, so it relies on initViews
     * having run first.
     */
    ConDayLogFragment listFragment;

    public static void start(Activity activity, String projectId, String projectName, String date, int reuqestCode) {
        Intent intent = new Intent(activity, ConLogListActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("date", date);
        activity.startActivityForResult(intent, reuqestCode);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The fragment receives only the project id and name. The date extra is not passed to it.
        listFragment = ConDayLogFragment.newInstance(getIntent().getStringExtra("project_id"),getIntent().getStringExtra("project_name"));
        replaceFragment(R.id.fragment_container,listFragment);
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        ((TextView) findViewById(R.id.title)).setText("施工日志记录");
        // 新增
        TextView viewById = (TextView) findViewById(R.id.subtitle);
        viewById.setText("新增");
        viewById.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        viewById.setVisibility(View.VISIBLE);
        viewById.setOnClickListener(new View.OnClickListener() {
            /**
             * <p>Called when a view has been clicked.</p>
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // A null dataId is passed, together with the date this screen was started with.
                ConLogGenerateActivity.start(ConLogListActivity.this,
                        getIntent().getStringExtra("project_id"),
                        getIntent().getStringExtra("project_name"),null,
                        getIntent().getStringExtra("date"),
                        REQUEST_CODE);
            }
        });
        ((ProjectTextView) findViewById(R.id.project)).setText(getIntent().getStringExtra("project_name"));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_con_log_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // setResult does not finish the activity, so the caller gets the OK result when the
            // user later leaves. A later OK result overwrites the earlier one.
            setResult(resultCode, data);
            listFragment.refresh();
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Back simply finishes the activity, so any result set in onActivityResult is still delivered.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
