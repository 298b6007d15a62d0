/*
 * Lets the user pick one flow from a list passed in by start(). It then forwards managerType, the
 * project extras and the chosen flow id to IssueNoticeActivity. When that screen returns
 * RESULT_OK, this one sets RESULT_OK and closes, so the result reaches whoever called start().
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.entity.FlowResponse;
import com.solravio.jtg.bgt.ui.fragment.FlowListFragment;

import java.util.ArrayList;
import java.util.List;

public class FlowSelectActivity extends BaseActivity {
    public static final int REQUEST_CODE_FLOW = 1;

    private ShapeTextView nextButton;

    private FlowListFragment flowListFragment;

    public static void start(Activity activity, ManagementMode managerType, String projectName, String projectId, List<FlowResponse> data, int requestCode) {
        Intent intent = new Intent(activity, FlowSelectActivity.class);
        intent.putExtra("managerType", managerType);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        // The list is copied into an ArrayList because putParcelableArrayListExtra takes one. A
        // null list throws from the ArrayList constructor.
        intent.putParcelableArrayListExtra("data", new ArrayList<>(data));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.title)).setText("选择流程");
        nextButton = findViewById(R.id.next);

        // The assignment inside the call keeps a reference to the fragment, so the next button can
        // ask it for its selection.
        replaceFragment(R.id.fragment_container, flowListFragment = FlowListFragment.newInstance(getIntent().getParcelableArrayListExtra("data")));
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlowResponse selectedFlow = flowListFragment.getSelectedFlow();
                // With no flow chosen, a toast is shown and no navigation happens.
                if (selectedFlow == null) {
                    showToast("请选择一个流程");
                    return;
                }
                IssueNoticeActivity.start(activity,
                        (ManagementMode) getIntent().getSerializableExtra("managerType"),
                        getIntent().getStringExtra("project_name"),
                        getIntent().getStringExtra("project_id"),
                        selectedFlow.getId(),
                        REQUEST_CODE_FLOW);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result or request code is ignored, leaving this screen open for another
        // choice.
        if (RESULT_OK == resultCode) {
            if (REQUEST_CODE_FLOW == requestCode) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow_select;
    }

    @Override
    protected void initData() {
    }

}
