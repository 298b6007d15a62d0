/*
 * Lists usage records for one dataId, optionally limited by start and end dates picked from a
 * year-month-day picker. The list lives in a BankRecordFragment, which is kept in a field so date
 * changes can be pushed to it. Each picker's range depends on the other field: the start date
 * cannot pass the chosen end or today, and the end date cannot precede the chosen start. Clearing
 * empties both fields and resets the fragment's range together.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.calendar.constant.DialogStyles;
import com.solravio.jtg.bgt.ui.fragment.BankRecordFragment;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * @ClassName: BankRecRecordActivity
 * @Description: 银行回单使用明细
 */
public class BankRecRecordActivity extends BaseActivity {
    private String startDate;
    private String endDate;

    private ImageView backView;
    private TextView titleView;
    private ShapeFrameLayout startContainer;
    private TextView startView;
    private ShapeFrameLayout endContainer;
    private TextView endView;
    private TextView clearView;

    private BankRecordFragment recordFragment;

    public static void start(Context context, String dataId) {
        Intent intent = new Intent(context, BankRecRecordActivity.class);
        intent.putExtra("dataId", dataId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();

        // The fragment is created before the views are looked up, using the current startDate and
        // endDate fields and the dataId. Later changes go through setters on this same instance.
        recordFragment = BankRecordFragment.newInstance(startDate, endDate, getIntent().getStringExtra("dataId"));
        replaceFragment(R.id.fragment_container, recordFragment);

        backView = (ImageView) findViewById(R.id.back);
        backView.setOnClickListener(this::onBackClicked);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("使用明细");
        startContainer = (ShapeFrameLayout) findViewById(R.id.start_container);
        startView = (TextView) findViewById(R.id.tv_start);
        endContainer = (ShapeFrameLayout) findViewById(R.id.end_container);
        endView = (TextView) findViewById(R.id.tv_end);

        startView.setOnClickListener(this::onStartClicked);
        endView.setOnClickListener(this::onEndClicked);
        clearView = (TextView) findViewById(R.id.clear);
        clearView.setOnClickListener(this::onClearClicked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_rec_record;
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onStartClicked(View view) {
        showDatePicker(startView);
    }

    private void onEndClicked(View view) {
        showDatePicker(endView);
    }

    private void onClearClicked(View view) {
        // Both texts are cleared along with the range, so the picker bounds taken from them also
        // reset.
        startView.setText(null);
        endView.setText(null);
        recordFragment.setDateRange(null, null);
    }

    /**
     * These local Calendars shadow the startDate and endDate fields. They only set the picker's
     * preselected date and bounds.
     */
    private void showDatePicker(TextView container) {
        Calendar startDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        if (container == startView) {
            // Time of day stays as now.
            startDate.set(2016, Calendar.JANUARY, 1);
            // The start picker opens on the chosen end date and cannot go past it. With no
            // parsable end date, both fall back to today.
            Date end = DateUtil.parseDate("yyyy-MM-dd", StringUtils.getText(endView));
            if (end == null) {
                selectedDate.setTime(new Date());
                endDate.setTime(new Date());
            } else {
                selectedDate.setTime(end);
                endDate.setTime(end);
            }
        } else if (container == endView) {
            // The end picker always opens on today and cannot go past today. Its lower bound is
            // the chosen start date, or the same fixed earliest date the start picker uses when no
            // start is set.
            Date start = DateUtil.parseDate("yyyy-MM-dd", StringUtils.getText(startView));
            if (start == null) {
                startDate.set(2016, Calendar.JANUARY, 1);
                selectedDate.setTime(new Date());
                endDate.setTime(new Date());
            } else {
                startDate.setTime(start);
                selectedDate.setTime(new Date());
                endDate.setTime(new Date());
            }
        }
        // The lambda captures which TextView opened the picker, so one callback serves both
        // fields.
        TimePickerBuilder pickerView = new TimePickerBuilder(this, (date, v) -> onDateSelected(container, date, v));
        DialogStyles.applyDialogButtonsWithStyle(this, pickerView)
                .isDialog(false)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(Color.GRAY);
        pickerView.build()
                .show();
    }

    private void onDateSelected(TextView container, Date date, View view) {
        // This is the same pattern that showDatePicker parses back, so a chosen date becomes the
        // other picker's bound.
        String value = DateUtil.formatDate("yyyy-MM-dd", date);
        container.setText(value);
        // Only the side that changed is pushed to the fragment.
        if (container == startView) {
            recordFragment.setStartDate(value);
        } else if (container == endView) {
            recordFragment.setEndDate(value);
        }
    }
}
