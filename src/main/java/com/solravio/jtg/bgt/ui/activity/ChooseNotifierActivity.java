/*
 * Lets the user pick notifiers for a project and returns them to the caller. start launches the
 * screen for a result with the project id. initViews builds a ProcessorChooseFragment for that id
 * and forwards each search keyword to it. The confirm click reads the fragment's checked items and
 * sends them back under "notifier". Back and confirm both leave through onBackPressed, which hides
 * the keyboard first.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.ProcessorChooseFragment;
import com.solravio.jtg.bgt.ui.widget.SearchView;

import java.io.Serializable;

public class ChooseNotifierActivity extends BaseActivity {
    @BindView(R.id.search)
    SearchView mSearch;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Created in initViews. It receives the search keyword and holds the selection that confirm
     * reads.
     */
    private ProcessorChooseFragment notifierFragment;

    /**
     * The project id is passed on to the fragment; the caller gets the request code back with the
     * result.
     */
    public static void start(Activity activity, String projectId, int requestCode) {
        Intent intent = new Intent(activity, ChooseNotifierActivity.class);
        intent.putExtra("project_id", projectId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_processor_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.mTitle.setText("选择通知人");
        // The tip line takes no space on this screen.
        this.mTip.setVisibility(View.GONE);
        this.mSearch.setHintText("输入姓名搜索");
        this.notifierFragment = ProcessorChooseFragment.newInstance(getIntent().getStringExtra("project_id"));
        replaceFragment(R.id.fragment_container, this.notifierFragment);
        // Each search hands the keyword to the fragment. The activity keeps no keyword of its own.
        this.mSearch.setOnSearchClickListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String keywords) {
                ChooseNotifierActivity.this.notifierFragment.setKeyword(keywords);
            }
        });
    }

    @OnClick({R.id.back, R.id.confirm})
    public void onViewClicked(View view) {
        // Example: a tap on confirm passes the first test (it is not back), fails the second test
        // and reaches the selection check. A tap on back skips the whole block and just leaves.
        // Any other id returns with no effect.
        int id = view.getId();
        if (id != R.id.back) {
            if (id != R.id.confirm) {
                return;
            }
            // If nothing is checked, the screen stays open with a toast and no result is set.
            if (this.notifierFragment.getCheckedItems().isEmpty()) {
                showToast("请选择通知人");
                return;
            }
            Intent intent = new Intent();
            // The checked list goes under "notifier" and is cast to Serializable, so its runtime
            // type must be serializable.
            intent.putExtra("notifier", (Serializable) this.notifierFragment.getCheckedItems());
            // setResult runs before onBackPressed, so the result is already in place when the
            // screen closes.
            setResult(RESULT_OK, intent);
            onBackPressed();
            return;
        }
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    protected void initData() {
    }
}
