/*
 * Shows one team's visit statistics for a chosen month: a title with the team name and head count,
 * the month's total visit count, a list of workers and, for the selected worker, a per-day list of
 * visit counts. initData fetches the data for the month shown in the date label, and the month
 * picker rewrites that label and calls initData again. Each successful response selects its first
 * worker, whose days fill the date list. Tapping a day with visits opens VisitRecordActivity for
 * that worker and day, and selectedWorker is the state that the worker list, the date list and
 * that jump share.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.VisitSalesmanListResponse;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VisitStatisticsDepartmentDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.visit_num)
    TextView mVisitNum;
    @BindView(R.id.person_rv)
    RecyclerView mPersonRv;
    @BindView(R.id.date_rv)
    RecyclerView mDateRv;

    private TimePickerView pickerView;
    private PersonAdapter personAdapter;
    private DateAdapter dateAdapter;
    /**
     * Worker whose days are in the date list; set by selectPerson, cleared when a response has no
     * workers, and passed to VisitRecordActivity on a day tap.
     */
    private VisitSalesmanListResponse.DataBean.WorkersBean selectedWorker;

    /**
     * An empty or null teamId only shows a toast and starts nothing, since every request in this
     * screen is keyed by it. The three extras are read back under the same keys in initViews,
     * initData and the day click handler.
     */
    public static void start(Context context, String teamId, String teamName, int count) {
        if (TextUtils.isEmpty(teamId)) {
            ToastUtils.show("teamId为空");
            return;
        }

        Intent intent = new Intent(context, VisitStatisticsDepartmentDetailActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("teamName", teamName);
        intent.putExtra("count", count);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_statistics_department_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // A missing count extra falls back to 0, so for a team name A and a count of 5 the title
        // reads A(5人).
        mTitle.setText(getIntent().getStringExtra("teamName") + "("
                + getIntent().getIntExtra("count", 0) + "人)");

        // The label starts at the current month and is the only place the queried month is kept.
        mDate.setText(DateUtil.formatDate("yyyy年MM月", new Date()));

        // These create pickerView, personAdapter and dateAdapter, which the click handlers and the
        // request callback use.
        setupDatePicker();
        setupPersonList();
        setupDateList();
    }

    @Override
    protected void initData() {
        showLoading();
        // The label text, in the form yyyy年MM月, is rewritten as yyyy-MM for the request and sent
        // with the teamId extra.
        ApiRequests.getVisitSalesmanList(DateUtil.reformatDate(mDate.getText().toString(), "yyyy年MM月", "yyyy-MM"), getIntent().getStringExtra("teamId"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<VisitSalesmanListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base class through addDisposable2.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(VisitSalesmanListResponse response) {
                        // A null response, a non-zero code or null data leaves every view as it
                        // was.
                        if (response != null && response.getCode() == 0) {
                            VisitSalesmanListResponse.DataBean data = response.getData();
                            if (data != null) {
                                List<VisitSalesmanListResponse.DataBean.WorkersBean> workers = data.getWorkers();
                                personAdapter.setNewData(workers);
                                mVisitNum.setText("本月访问量：" + data.getSum() + "家");
                                // The first worker is selected automatically, so the date list
                                // fills without a tap. An empty worker list clears the date list
                                // and the selection instead.
                                if (ListUtil.isNotEmpty(workers)) {
                                    selectPerson(0);
                                } else {
                                    selectedWorker = null;
                                    dateAdapter.setNewData(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Dismisses the indicator from showLoading once the stream completes.
                        dismissLoading();
                    }
                });
    }

    /**
     * The picker shows only the year and month columns, opens on the current month and can't go
     * past it. The earliest month is the start date set below, where month 0 is January because
     * Calendar months count from zero.
     */
    private void setupDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date());

        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);

        pickerView = new TimePickerBuilder(activity, this::onDatePicked)
                .setTitleText("选择查询时间")
                .setContentTextSize(20).setDate(selectedDate)
                .setType(new boolean[] {true, true, false, false, false, false})
                .setLabel("年","月","日","时","分","秒")
                .setRangDate(startDate, selectedDate)
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(activity, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(activity, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(activity, R.color.theme_color))
                .build();
    }

    /**
     * Called by the picker on confirm; the yyyy年MM月 format keeps only the year and month of the
     * picked Date.
     */
    private void onDatePicked(Date date, View v) {
        mDate.setText(DateUtil.formatDate("yyyy年MM月", date));
        // mDate must be set before reloading, because initData reads the month back from that
        // label instead of using the picked Date.
        initData();
    }

    private void setupPersonList() {
        personAdapter = new PersonAdapter();
        mPersonRv.setLayoutManager(new LinearLayoutManager(activity));
        // bindToRecyclerView also sets this adapter on mPersonRv.
        personAdapter.bindToRecyclerView(mPersonRv);
        personAdapter.setOnItemClickListener(this::onPersonItemClick);
    }

    private void setupDateList() {
        dateAdapter = new DateAdapter();
        mDateRv.setLayoutManager(new LinearLayoutManager(activity));
        mDateRv.addItemDecoration(new DividerItemDecoration(activity));
        dateAdapter.bindToRecyclerView(mDateRv);
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 0家，则不能点击；选中某一天时跳转到访问记录
                if (dateAdapter.getData().get(position).getNumber() > 0) {
                    // selectedWorker is non-null here, because the date list only has rows after
                    // selectPerson has set it.
                    VisitRecordActivity.start(activity, selectedWorker,
                            getIntent().getStringExtra("teamId"),
                            dateAdapter.getData().get(position).getLocalDate());
                }
            }
        });
    }

    private void onPersonItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectPerson(position);
    }

    /**
     * Marks the worker at position as the only checked one and redraws the whole list, so
     * PersonAdapter picks up the new background colours. It then shows that worker's days from the
     * top. A negative position, or one above the list size, returns without changes.
     */
    private void selectPerson(int position) {
        List<VisitSalesmanListResponse.DataBean.WorkersBean> data = personAdapter.getData();
        if (position < 0 || position > data.size()) return;

        for (int i = 0; i < data.size(); i++) {
            data.get(i).setChecked(i == position);
        }
        personAdapter.notifyDataSetChanged();

        selectedWorker = data.get(position);
        List<VisitSalesmanListResponse.DataBean.WorkersBean.LocalDatesBean> dateNumList = selectedWorker.getLocalDates();
        // Replacing the date data drops the previous worker's rows, and scrolling to 0 keeps the
        // new list from opening at the old scroll offset.
        dateAdapter.setNewData(dateNumList);
        mDateRv.scrollToPosition(0);
    }

    /**
     * Bound through the generated ViewBinding class: back closes the screen, and the date row
     * opens the month picker built in setupDatePicker.
     */
    @OnClick({R.id.back, R.id.date_container})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.date_container:
                pickerView.show();
                break;
        }
    }


    /**
     * Draws a worker row: the avatar or a default image when the URL is empty, the name, the visit
     * count in brackets, and a white background for the checked worker against window_background
     * for the rest.
     */
    private class PersonAdapter extends BaseQuickAdapter<VisitSalesmanListResponse.DataBean.WorkersBean, BaseViewHolder> {
        public PersonAdapter() {
            super(R.layout.item_visit_statistics_person_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, VisitSalesmanListResponse.DataBean.WorkersBean item) {
            String avatar = item.getHeadImgUrl();
            if (TextUtils.isEmpty(avatar)) {
                holder.setImageResource(R.id.head_img, R.mipmap.head_pic);
            } else {
                ImageLoader.loadThumbnail(holder.itemView.getContext(), avatar, holder.getView(R.id.head_img));
            }
            holder.setText(R.id.name, item.getWorkerName())
                    .setText(R.id.visit_num, "(" + item.getNumber() + ")")
                    .setBackgroundColor(R.id.container, ContextCompat
                            .getColor(activity, item.isChecked() ? R.color.white : R.color.window_background));
        }
    }

    /**
     * Draws one day row, where a localDate of the form yyyy-MM-dd is shown as MM月dd日 next to its
     * visit count followed by 家.
     */
    private class DateAdapter extends BaseQuickAdapter<VisitSalesmanListResponse.DataBean.WorkersBean.LocalDatesBean, BaseViewHolder> {
        public DateAdapter() {
            super(R.layout.item_visit_statistics_date_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, VisitSalesmanListResponse.DataBean.WorkersBean.LocalDatesBean item) {
            String date = DateUtil.reformatDate(item.getLocalDate(), "yyyy-MM-dd", "MM月dd日");
            holder.setText(R.id.date, date)
                    .setText(R.id.visit_num, item.getNumber() + "家");
        }
    }
}
