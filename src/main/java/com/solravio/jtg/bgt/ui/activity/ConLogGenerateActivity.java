/*
 * Lets the user choose automatic or manual generation of a construction log, then opens
 * ConLogDetailActivity with that choice. The project id, project name, dataId and date given to
 * start are read back from the intent and passed on. The chosen mode is stored in generateMode,
 * which openDetail reads, so each click handler sets the field before calling openDetail. When the
 * detail screen returns RESULT_OK, the result is forwarded to this screen's caller and this screen
 * closes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class ConLogGenerateActivity extends BaseActivity {


    /**
     * 生成方式：1、自动；0、手动
     */
    int generateMode;
    /**
     * Must equal the literal 1 that openDetail passes as its request code, or onActivityResult
     * ignores the detail screen's reply.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * The extra keys written here are the ones openDetail and initViews read back. The caller's
     * requestCode decides how the result forwarded from onActivityResult is matched on the
     * caller's side.
     */
    public static void start(Activity activity, String projectId, String projectName,String dataId, String date, int requestCode) {
        Intent intent = new Intent(activity, ConLogGenerateActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("dataId", dataId);
        intent.putExtra("date", date);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        ((TextView) findViewById(R.id.title)).setText("施工日志");
        ((ProjectTextView) findViewById(R.id.project)).setText(getIntent().getStringExtra("project_name"));

        findViewById(R.id.auto_generate).setOnClickListener(new View.OnClickListener() {
            /**
             * <p>Called when a view has been clicked.</p>
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // Set before openDetail, because openDetail reads the field rather than taking the
                // mode as an argument.
                generateMode = 1;
                openDetail();
            }
        });

        findViewById(R.id.manual_generate).setOnClickListener(new View.OnClickListener() {
            /**
             * <p>Called when a view has been clicked.</p>
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                generateMode = 0;
                openDetail();
            }
        });
    }

    private void openDetail(){
        // The final argument 1 is the request code. It equals REQUEST_CODE, so an OK reply from
        // the detail screen reaches the branch in onActivityResult.
        ConLogDetailActivity.start(this,
                getIntent().getStringExtra("project_id"),
                getIntent().getStringExtra("project_name"), 0,
                getIntent().getStringExtra("dataId"),
                getIntent().getStringExtra("date"),
                generateMode,
                1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_con_log_generate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other result leaves this screen open so the user can pick a mode again.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            setResult(resultCode, data);
            finish();
        }
    }

    private void onBackClicked(View v) {
        finish();
    }
}
