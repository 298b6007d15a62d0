/*
 * Shows one worker's attendance for a given project and date. start packs the worker object and
 * three strings into the intent. initViews reads them back, fills the header with the worker's
 * avatar, name, team and work type, and puts an AttendanceRecordFragment for that project, person
 * and date into record_view. Tapping the avatar opens the original-size image in a preview page.
 * If the worker extra is missing, only the title and the back button are set up.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.ui.fragment.AttendanceRecordFragment;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttendanceDetailActivity extends BaseActivity {

    private CircleImageView headImage;
    private TextView nameText;
    private TextView teamText;
    private TextView workTypeText;
    private TextView timeText;

    private ProjectTextView projectTextView;

    /**
     * Read from the intent in initViews and used again by onHeadClicked for the avatar URL.
     */
    WorkerAttendanceHistoryActivity.Worker worker;

    /**
     * The date string is shown exactly as passed and is also given to the record fragment as its
     * query date.
     */
    public static void start(Context context, WorkerAttendanceHistoryActivity.Worker worker, String projectId, String projectName, String date) {
        Intent intent = new Intent(context, AttendanceDetailActivity.class);
        intent.putExtra("worker", worker);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        intent.putExtra("time", date);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        ((TextView) findViewById(R.id.title)).setText("出勤明细");
        projectTextView = findViewById(R.id.project);
        headImage = findViewById(R.id.head);
        nameText = findViewById(R.id.name);
        teamText = findViewById(R.id.team);
        workTypeText = findViewById(R.id.work_type);
        timeText = findViewById(R.id.time);
        worker = (WorkerAttendanceHistoryActivity.Worker) getIntent().getSerializableExtra("worker");
        if (null != worker) {
            projectTextView.setText(getIntent().getStringExtra("project_name"));
            // A thumbnail URL is used here. head_pic is shown while loading and also if the load
            // fails.
            Glide.with(this).asBitmap().load(OssImageUrl.getThumbnailUrl(worker.avatarUrl))
                    .apply(new RequestOptions().placeholder(R.mipmap.head_pic).error(R.mipmap.head_pic)).into(headImage);
            // The click listener is attached only inside the null check, so onHeadClicked can
            // safely use worker.avatarUrl.
            headImage.setOnClickListener(this::onHeadClicked);
            nameText.setText(worker.name);
            teamText.setText(worker.team);
            workTypeText.setText(worker.workType);
            timeText.setText(getIntent().getStringExtra("time"));
            // The project id and date come from the intent, and the person id comes from the
            // worker, which sets what the embedded fragment loads.
            replaceFragment(R.id.record_view, AttendanceRecordFragment.newInstance(getIntent().getStringExtra("project_id"), worker.personId, getIntent().getStringExtra("time")));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_detail;
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onHeadClicked(View view) {
        PreviewImageActivity.start(AttendanceDetailActivity.this, OssImageUrl.getOriginalUrl(worker.avatarUrl));
    }
}
