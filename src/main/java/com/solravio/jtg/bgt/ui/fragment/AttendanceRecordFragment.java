/*
 * Shows one worker's attendance records for a date range in a single, non-paged list. The worker
 * id and dates are stored by newInstance, and lazyLoad passes them to loadRecords. The records are
 * handed to setData, and convert draws each row: an avatar thumbnail, the time, the in/out
 * direction text, and a source-type tag colored by the record's source code. Tapping an avatar
 * opens a full-size preview of the same image, whose URL is built from the row's imgUrl.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.AttendanceType;
import com.solravio.calendar.constant.InOutDirection;
import com.solravio.jtg.bgt.entity.CheckInRecordingResponse;
import com.solravio.jtg.bgt.helper.OssImageUrl;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.PreviewImageActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * <p>
 * 描述：用户考勤记录
 */
public class AttendanceRecordFragment extends BaseRecyclerViewFragment<CheckInRecordingResponse.DataBean> {

    /**
     * Query inputs for loadRecords. They are set only through newInstance and kept as plain
     * fields, so every lazyLoad call reuses the same three values.
     */
    private String workerJid;
    private String startDate;
    private String endDate;

    public static AttendanceRecordFragment newInstance(String workerJid, String startDate, String endDate) {
        AttendanceRecordFragment fragment = new AttendanceRecordFragment();
        fragment.workerJid = workerJid;
        fragment.startDate = startDate;
        fragment.endDate = endDate;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The base lazy-load step runs first, then the stored worker id and range go to the
        // request. The list's page and pageSize play no part here.
        loadRecords(workerJid, startDate, endDate);
    }

    @Override
    protected String getEmptyHint() {
        return "当天暂无考勤记录";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_attendance_record;
    }

    @Override
    protected boolean isRefreshEnabled() {
        // Pull-to-refresh is off, and load-more below is off too, so the whole range has to arrive
        // in one response.
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // A null decoration means rows are drawn with no divider.
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Only taps on the avatar view are handled. convert registers that view with
        // addOnClickListener; without that call this listener would never be told about it.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.head) {
                    CheckInRecordingResponse.DataBean dataBean = getItem(position);
                    // Opens the original-size URL built from the same imgUrl that convert turns
                    // into a preview URL for the row thumbnail.
                    PreviewImageActivity.start(requireContext(), OssImageUrl.getOriginalUrl(dataBean.getImgUrl()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CheckInRecordingResponse.DataBean item) {
        super.convert(baseViewHolder, item);

        // The head_pic resource serves both as the placeholder while loading and as the image when
        // loading fails, so a row always shows an avatar.
        Glide.with(baseViewHolder.itemView.getContext())
                .asBitmap()
                .load(OssImageUrl.getPreviewUrl(item.getImgUrl()))
                .apply(new RequestOptions().placeholder(R.mipmap.head_pic).error(R.mipmap.head_pic))
                .into((ImageView) baseViewHolder.getView(R.id.head));

        // The direction code is kept raw here and turned into display text by InOutDirection in
        // the next step.
        String in = item.getDirection();

        baseViewHolder
                .setText(R.id.time, item.getAttendTime())
                .setText(R.id.direction, InOutDirection.getTextByCode(in))
                .setText(R.id.type, item.getAttendSourceTypeStr())
                .addOnClickListener(R.id.head);

        // The source code picks the tag colors. Codes in the first group get the first
        // text/background pair. Every other code, whether it is in the second list or not, gets
        // the second pair.
        int type = item.getAttendSourceType();
        int textColor;
        int backgroundColor;

        if (AttendanceType.PERSONAGEAPP.getCode() == type
                || AttendanceType.TEAMHEADAPP.getCode() == type
                || AttendanceType.MANAGEMACHINE.getCode() == type
                || AttendanceType.PERSONAGEAPPOUT.getCode() == type
                || AttendanceType.MACHINE.getCode() == type
                || AttendanceType.MACHINE_DAHUA.getCode() == type
                || AttendanceType.MACHINE_SIWEI.getCode() == type
                || AttendanceType.ATTENDUPLOAD.getCode() == type) {
            textColor = Color.parseColor("#5D9DF2");
            backgroundColor = Color.parseColor("#DBEAFF");

        } else if (AttendanceType.PHONRSUPPLEMENT.getCode() == type
                || AttendanceType.ABNORMALAPP.getCode() == type
                || AttendanceType.AUTO_SINGE.getCode() == type
                || AttendanceType.BATCHSUPPLEMENT.getCode() == type
                || AttendanceType.BATCHSUPPLEMENTFORNBRS.getCode() == type) {
            textColor = Color.parseColor("#FF8833");
            backgroundColor = Color.parseColor("#FFE1CC");
        } else {
            textColor = Color.parseColor("#FF8833");
            backgroundColor = Color.parseColor("#FFE1CC");
        }

        // The colors only take effect once intoTextColor and intoBackground are called on the
        // ShapeTextView builders.
        ShapeTextView tvType = (ShapeTextView) baseViewHolder.getView(R.id.type);
        tvType.getTextColorBuilder()
                .setTextColor(textColor)
                .intoTextColor();
        tvType.getShapeDrawableBuilder()
                .setSolidColor(backgroundColor)
                .intoBackground();

    }

    public void loadRecords(String jid, String startDate, String endDate) {
        // Public, so a caller can reload with another worker or range. A code of 0 passes the
        // record list to setData. Any other code is wrapped in an Exception carrying the server
        // message and sent to onError, so both server and network failures end in showError.
        ApiRequests.getCheckInRecording(jid, startDate, endDate)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CheckInRecordingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to addDisposable2 so the base class holds it.
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(CheckInRecordingResponse response) {
                        if (response.getCode() == 0) {
                            // 请求成功
                            List<CheckInRecordingResponse.DataBean> recordBeans = response.getData();
                            setData(recordBeans);
                        } else {
                            onError(new Exception(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    // Completion has no step of its own, and no loading indicator is dismissed
                    // here.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
