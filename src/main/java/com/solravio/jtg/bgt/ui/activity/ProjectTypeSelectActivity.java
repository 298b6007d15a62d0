/*
 * Lets the user choose which kind of project to create, then hands the outcome back to whoever
 * opened this screen for a result. Each of the two entry views starts a creation screen for a
 * result, with its own request code. When either screen returns RESULT_OK, its data intent becomes
 * this screen's result unchanged and the screen closes. Any other result leaves the picker open.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;

import androidx.annotation.Nullable;

public class ProjectTypeSelectActivity extends BaseActivity {

    /**
     * Both codes are handled the same way in onActivityResult. They differ only to mark which
     * creation screen answered.
     */
    public static final int REQUEST_HOME_PROJECT = 1;

    public static final int REQUEST_CONSTRUCTION_PROJECT = 2;

    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Under its requestCode, the caller receives the data intent produced by the chosen creation
     * screen, not anything built here.
     */
    public static void launchFromActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ProjectTypeSelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Uses the fragment's own startActivityForResult, so the result comes back to that fragment
     * rather than to its host activity.
     */
    public static void launchFromFragment(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ProjectTypeSelectActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("选择项目类型");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_HOME_PROJECT:
            case REQUEST_CONSTRUCTION_PROJECT: {
                if (resultCode == RESULT_OK) {
                    // Example: home project is tapped and CreateHomeProjectActivity returns
                    // RESULT_OK with data. Request code 1 matches, so that same intent is set as
                    // this activity's result before finish.
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            }
            default:
                // no-op
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_type_select;
    }

    @OnClick({R.id.back, R.id.construction_project_enter, R.id.home_project_enter})
    public void onViewClicked(View view) {
        // Each case starts at most one screen; back just closes the picker with no result set
        // here.
        switch (view.getId()) {
            case R.id.construction_project_enter: {
                CreateProjectActivity.start(this, REQUEST_CONSTRUCTION_PROJECT);
                break;
            }
            case R.id.home_project_enter: {
                CreateHomeProjectActivity.start(this, REQUEST_HOME_PROJECT);
                break;
            }
            case R.id.back: {
                finish();
                break;
            }
            default:
                // no-op
        }
    }
}
