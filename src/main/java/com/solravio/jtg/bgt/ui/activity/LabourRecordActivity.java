/*
 * Shows a worker's record screen. It sets the title and fills fragment_container with a
 * LabourRecordFragment built from the identity bean in the launch Intent; back finishes.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.RecognitionResponse;
import com.solravio.jtg.bgt.ui.fragment.LabourRecordFragment;

public class LabourRecordActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * The bean is put as a Serializable extra under "identityInfo", which initViews casts back.
     * The caller gets a result under requestCode.
     */
    public static void start(Activity context, RecognitionResponse.DataBean bean, int requestCode) {
        Intent intent = new Intent(context, LabourRecordActivity.class);
        intent.putExtra("identityInfo", bean);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_labour_record;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("工人履历");
        RecognitionResponse.DataBean identityInfo = (RecognitionResponse.DataBean) getIntent().getSerializableExtra("identityInfo");
        replaceFragment(R.id.fragment_container, LabourRecordFragment.newInstance(identityInfo));
    }

    @Override
    protected void initData() {

    }

    /**
     * Only the back view is bound, so the handler needs no view argument.
     */
    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }
}
