/*
 * Lets the user choose which kind of person to add to a dorm bed and forwards to the matching add
 * screen. On confirm, the checked radio button picks either the worker-add screen or the
 * registration screen for the dorm type, each started for a result. A RESULT_OK from either is
 * passed back to the calling fragment, and this screen closes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;

public class PersonTypeActivity extends BaseActivity {

    /**
     * Request codes for the two child screens; onActivityResult handles both the same way.
     */
    private static final int REQUEST_ADD_DORM_WORKER = 0;
    private static final int REQUEST_PERSON_REGISTER = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_type;
    }

    @Override
    protected void initData() {

    }

    /**
     * Started from a fragment, so this activity's result goes to that fragment's onActivityResult
     * under requestCode.
     */
    public static void start(Fragment fragment,
                             String projectId,
                             String projectName,
                             String dormId,
                             String bedId,
                             int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PersonTypeActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("dormId", dormId);
        intent.putExtra("bedId", bedId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText("选择人员");
        findViewById(R.id.confirm_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group);
                // With no button checked this returns -1, which matches neither case, so confirm
                // does nothing.
                int i = radioGroup.getCheckedRadioButtonId();
                switch (i) {
                    case R.id.rb_in_jo:
                        DormWorkerAddActivity.start(PersonTypeActivity.this,
                                getIntent().getStringExtra("projectId"),
                                getIntent().getStringExtra("projectName"),
                                getIntent().getStringExtra("dormId"),
                                getIntent().getStringExtra("bedId"),
                                DormManageActivity.DormType.Dorm,
                                REQUEST_ADD_DORM_WORKER);
                        break;
                    case R.id.rb_family:
                        // The bed id fills the registration screen's dataId, which it sends as the
                        // site id for the dorm type; dormId is not passed on this path.
                        PersonRegisterActivity.start(activity,
                                getIntent().getStringExtra("projectId"),
                                getIntent().getStringExtra("projectName"),
                                getIntent().getStringExtra("bedId"),
                                DormManageActivity.DormType.Dorm,
                                REQUEST_PERSON_REGISTER);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A child that does not return RESULT_OK leaves this screen open, so the user can pick
        // again.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_DORM_WORKER:
                case REQUEST_PERSON_REGISTER:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

}
