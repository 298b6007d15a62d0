/*
 * Shows one worker's visit records. start passes the worker, a team id and a day. initViews shows
 * the worker's name and head image and hosts a VisitRecordFragment built from the worker's id, the
 * team id and the day. The back view goes through onBackPressed.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.VisitSalesmanListResponse;
import com.solravio.jtg.bgt.ui.fragment.VisitRecordFragment;
import com.solravio.jtg.bgt.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class VisitRecordActivity extends BaseActivity {
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.head)
    CircleImageView mHead;

    public static void start(Context context, VisitSalesmanListResponse.DataBean.WorkersBean value, String teamId, String day) {
        Intent intent = new Intent(context, VisitRecordActivity.class);
        // The worker is read back in initViews as a Serializable under this key.
        intent.putExtra("worker", value);
        intent.putExtra("teamId", teamId);
        intent.putExtra("day", day);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();

        // Requires the worker extra from start; without it, worker is null and the next line
        // throws.
        VisitSalesmanListResponse.DataBean.WorkersBean worker = (VisitSalesmanListResponse.DataBean.WorkersBean) getIntent().getSerializableExtra("worker");
        mName.setText(worker.getWorkerName());
        ImageLoader.loadInsHead(activity, worker.getHeadImgUrl(), mHead, 10);
        replaceFragment(R.id.fragment_container, VisitRecordFragment.newInstance(worker.getWorkerJid(), getIntent().getStringExtra("teamId"), getIntent().getStringExtra("day")));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_record;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Unlike finish, this call runs the activity's normal back handling.
        onBackPressed();
    }
}
