/*
 * Abstract base for statistics screens: a title bar whose subtitle shows the chosen month and
 * opens a year-month picker, plus a date list and a fragment area. initViews builds the picker and
 * the list adapter. initData then calls returnData, which reports the picker's current date
 * through onTimeSelected, so the first month loads without any tap. Subclasses react through
 * onDateChanged when the month changes and onDateSelected when a row is picked. They fill rows
 * through setDates and draw each row in bindItem.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.DateBean;
import com.solravio.jtg.bgt.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * 模块名：BaseStaticsActivity
 */
public abstract class BaseStaticsActivity extends BaseActivity {

    /**
     * These views are bound by ButterKnife and are read from initViews onward.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.fragment_content)
    FrameLayout mFragmentContent;
    @BindView(R.id.rv_date)
    RecyclerView mDateRv;
    @BindView(R.id.project)
    TextView mProject;
    /**
     * Shared with subclasses. selectDate and getDates work on its data list.
     */
    protected DateAdapter dateAdapter;
    private TimePickerView timePicker;

    private void initDateList() {
        mDateRv.setLayoutManager(new LinearLayoutManager(this));
        dateAdapter = new DateAdapter();
        dateAdapter.bindToRecyclerView(mDateRv);
        dateAdapter.setOnItemClickListener(this::onDateItemClick);
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();//起始时间
        // Month 0 is January. The picker's range runs from the start of that year up to the moment
        // it is built.
        startDate.set(2010, 0, 1);

        TimePickerBuilder pickerView = new TimePickerBuilder(this, this::onTimeSelected);
        timePicker = pickerView
                .setTitleText("选择统计时间")
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startDate, Calendar.getInstance())
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(this, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .build();
    }

    private void onDateItemClick(BaseQuickAdapter adapter, View view, int position) {
        DateBean date = dateAdapter.getItem(position);
        // Tapping the row that is already checked does nothing, so onDateSelected does not fire
        // again for the same date.
        if (date == null || date.checked) {
            return;
        }
        selectDate(position);
    }

    private void onTimeSelected(Date date, View v) {
        mSubtitle.setText(DateUtil.formatDate("yyyy年MM月", date));
        // The empty hint is shown before the subclass loads, and stays until reload or the
        // subclass hides it.
        showEmptyView();
        onDateChanged(DateUtil.formatDate("yyyy-MM-dd", date));
    }

    @Override
    protected void initData() {
        timePicker.returnData();
    }

    /**
     * Only hides the hint. Subclasses build on this to redo their loading.
     */
    protected void reload() {
        hideHint();
    }

    /**
     * Builds timePicker and dateAdapter, which initData and the click handler use, so it must run
     * before them.
     */
    @Override
    protected void initViews() {
        super.initViews();

        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        initTimePicker();
        initDateList();
    }

    @OnClick({R.id.back, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                timePicker.show();
                break;
        }
    }

    protected List<DateBean> getDates() {
        return dateAdapter.getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_statics;
    }

    protected void selectDate(int position) {
        // A negative position becomes 0. A position past the end checks no row and passes an empty
        // date. For example, with 3 rows, position 5 leaves all rows unchecked and calls
        // onDateSelected(5, "").
        if (position < 0) {
            position = 0;
        }
        List<DateBean> dates = dateAdapter.getData();
        String date = "";
        for (int i = 0; i < dates.size(); i++) {
            DateBean d = dates.get(i);
            if (i == position) {
                d.checked = true;
                date = d.date;
            } else {
                d.checked = false;
            }
        }
        dateAdapter.notifyDataSetChanged();
        // Unlike the click path, calling this directly fires onDateSelected even when the row is
        // already checked.
        onDateSelected(position, date);
    }

    protected void setDates(List<DateBean> dates) {
        dateAdapter.setNewData(dates);
    }

    protected void showEmptyView() {
        showEmptyHint("暂无数据");
    }

    protected abstract void onDateChanged(String date);

    protected abstract void onDateSelected(int idx, String date);

    /**
     * Delegates each row to bindItem, so every subclass decides how a date row looks.
     */
    private class DateAdapter extends BaseQuickAdapter<DateBean, BaseViewHolder> {

        public DateAdapter() {
            super(R.layout.item_attendance_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DateBean item) {
            bindItem(helper, item);
        }
    }

    protected abstract void bindItem(BaseViewHolder helper, DateBean item);
}
