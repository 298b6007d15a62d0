/*
 * Shows one worker's identity header above a paged list of their labour records. `newInstance`
 * stores the identity object in the arguments, and `initViews` reads it to fill the header and to
 * set `userUid`. `lazyLoad` then requests records for that `userUid`, and `convertItem` binds each
 * record with a colored label prefix.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.LabourRecordResponse;
import com.solravio.jtg.bgt.entity.RecognitionResponse;
import com.solravio.jtg.bgt.helper.DividerItemDecoration;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.utils.ColorSpanUtils;
import com.solravio.jtg.bgt.utils.DateUtil;
import com.solravio.jtg.bgt.utils.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LabourRecordFragment extends BaseRecyclerViewFragment<LabourRecordResponse.DataBean.RecordsBean> {
    /**
     * Assigned only in `initViews` from the identity arguments, so requests made by `lazyLoad`
     * depend on that having run.
     */
    private String userUid;

    public static LabourRecordFragment newInstance(RecognitionResponse.DataBean identityInfo) {
        Bundle arguments = new Bundle();
        // The key must match the one read back in `initViews`.
        arguments.putSerializable("identityInfo", identityInfo);
        LabourRecordFragment fragment = new LabourRecordFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_labour_record_layout;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(activity, R.dimen.dimen_8, R.color.window_background);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Pages by the base class's `page` and `pageSize` for this worker.
        ApiRequests.listLabourRecords(page, pageSize, userUid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<LabourRecordResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(LabourRecordResponse response) {
                        // Data is passed on only when both the response and its data are non-null;
                        // otherwise nothing is set and no error is shown.
                        if (response != null) {
                            LabourRecordResponse.DataBean data = response.getData();
                            if (data != null) {
                                setData(data.getRecords());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void convertItem(BaseViewHolder helper, LabourRecordResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);
        Context context = helper.itemView.getContext();
        // Each row is a label plus value, or "--" when the value is empty. The highlight spans
        // characters 0 to 5, which cover the five-character label "所属项目：" including its full-width
        // colon, so only the label is colored.
        helper.setText(R.id.project_name, ColorSpanUtils.highlight(
                TextUtils.isEmpty(item.getProjectName()) ? "所属项目：" + "--" : "所属项目：" + item.getProjectName(),
                ContextCompat.getColor(context, R.color.FF3333),
                0,
                5));
        helper.setText(R.id.company_name, ColorSpanUtils.highlight(
                TextUtils.isEmpty(item.getCorpName()) ? "所属企业：" + "--" : "所属企业：" + item.getCorpName(),
                ContextCompat.getColor(context, R.color.FF3333),
                0,
                5));
        helper.setText(R.id.team_name, ColorSpanUtils.highlight(
                TextUtils.isEmpty(item.getTeamName()) ? "所属班组：" + "--" : "所属班组：" + item.getTeamName(),
                ContextCompat.getColor(context, R.color.FF3333),
                0,
                5));
        // This label "工种：" is three characters long, so the highlight ends at 3.
        helper.setText(R.id.work_type, ColorSpanUtils.highlight(
                TextUtils.isEmpty(item.getWorkerTypeStr()) ? "工种：" + "--" : "工种：" + item.getWorkerTypeStr(),
                ContextCompat.getColor(context, R.color.FF3333),
                0,
                3));

        // Converted to a year-month-day string; an empty result shows "--" instead.
        String inTime = DateUtil.convertDateTimeFormat(item.getEntryTime(), "yyyy-MM-dd");
        helper.setText(R.id.in_time,
                ColorSpanUtils.highlight(TextUtils.isEmpty(inTime) ? "进场日期：" + "--" : "进场日期：" + inTime,
                        ContextCompat.getColor(context, R.color.FF3333),
                        0,
                        5));

        String outTime = DateUtil.convertDateTimeFormat(item.getExitTime(), "yyyy-MM-dd");
        helper.setText(R.id.out_time,
                ColorSpanUtils.highlight(TextUtils.isEmpty(outTime) ? "退场日期：" + "--" : "退场日期：" + outTime,
                        ContextCompat.getColor(context, R.color.FF3333),
                        0,
                        5));
        // Picks the on-job or off-job icon from `isOnJob()`.
        helper.setImageResource(R.id.state, item.isOnJob() ? R.mipmap.in_job : R.mipmap.out_job);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Inflated with the list's parent for layout parameters but not attached, because the
        // adapter adds it as a header below.
        View headerView = getLayoutInflater().inflate(R.layout.head_labour_record_layout, (ViewGroup) recyclerView.getParent(), false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            RecognitionResponse.DataBean dataBean = (RecognitionResponse.DataBean) arguments.getSerializable("identityInfo");
            userUid = dataBean.getUserUid();
            ImageLoader.loadThumbnail(activity,
                    dataBean.getRealPhoto(),
                    (ImageView) headerView.findViewById(R.id.head));
            ((TextView) headerView.findViewById(R.id.name)).setText(dataBean.getRealName());
            ((TextView) headerView.findViewById(R.id.sex)).setText(dataBean.getSex());
            ((TextView) headerView.findViewById(R.id.age)).setText(getString(R.string.age, dataBean.getAge()));
            TextView blackView = (TextView) headerView.findViewById(R.id.black);
            int blackNum = dataBean.getBlackNum();
            // The count is highlighted by finding its digits in the sentence, e.g. for 3 the text
            // is "已被3家企业标记黑名单", `indexOf("3")` is 2 and the span is 2 to 3. With a count of zero
            // or less, the view keeps its layout text.
            if (blackNum > 0) {
                String str = "已被" + blackNum + "家企业标记黑名单";
                blackView.setText(ColorSpanUtils.highlight(str,
                        ContextCompat.getColor(activity, R.color.FFF56B),
                        str.indexOf(String.valueOf(blackNum)),
                        str.indexOf(String.valueOf(blackNum)) + String.valueOf(blackNum).length()));
            }
            ((TextView) headerView.findViewById(R.id.idnumber)).setText(dataBean.getIdentityCard());
            ((TextView) headerView.findViewById(R.id.address)).setText(dataBean.getDomicileAddress());
        }
        // The header is added even when there are no arguments, in which case it stays unfilled
        // and `userUid` stays null.
        adapter.addHeaderView(headerView);
    }
}
