/*
 * Hosts one TodayAttendanceStatisticsFragment whose date type follows a spinner filled from the
 * today_attendance_sort array. The spinner starts on its third entry. The first selection event
 * attaches the fragment through replaceFragment, and later selections call setDateType on the
 * already attached fragment.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.ui.fragment.TodayAttendanceStatisticsFragment;

/**
 * 今日出勤统计活动类
 *
 */
public class TodayAttendanceStatisticsActivity extends BaseActivity {

    private static final String TAG = "TodayAttendanceStatisti";

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.spanner)
    Spinner mSpinner;
    private TodayAttendanceStatisticsFragment fragment;

    public static void start(Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getContext(), TodayAttendanceStatisticsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_atendance_statistics;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("今日出勤统计");
        fragment = TodayAttendanceStatisticsFragment.newInstance();
        mSpinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_text_layout, R.id.text, getResources().getStringArray(R.array.today_attendance_sort)));
        // Index 2 needs the array to have at least three entries. The selection is set before the
        // listener exists, and the spinner reports it once laid out, which is what first adds the
        // fragment.
        mSpinner.setSelection(2);
        // Posting waits until the spinner has been laid out, so getHeight returns its real height
        // and the drop-down opens just below the spinner instead of over it.
        mSpinner.post(this::adjustDropDownOffset);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // isAdded separates the first event from later ones. The first passes false and
                // then attaches the fragment, and later ones pass true to the fragment already on
                // screen.
                if (fragment.isAdded()) {
                    fragment.setDateType(position, true);
                } else {
                    fragment.setDateType(position, false);
                    replaceFragment(R.id.fragment_container, fragment);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void adjustDropDownOffset() {
        mSpinner.setDropDownVerticalOffset(mSpinner.getHeight());
    }

    @Override
    protected void initData() {
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
