/*
 * Lists a project's attendance spots for single selection and marks which ones a given location
 * falls inside. lazyLoad fetches all spots in one request, since paging and pull-to-refresh are
 * off, and asks a hosting AttendancePointSelectionActivity to refresh its spots when the list is
 * not empty. The activity can then pass coordinates to updateEnableState, which sets each spot's
 * enable flag from a circle or polygon test. convert draws each row from that flag and the check
 * flag, and a row click checks exactly one spot and keeps it in selectedSpot for getSelectedSpot.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.jtg.bgt.entity.AttendSpotListResponse;
import com.solravio.jtg.bgt.entity.BaseResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.AttendancePointSelectionActivity;
import com.solravio.jtg.bgt.utils.BaiduMapUtil;
import com.solravio.jtg.bgt.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AttendSpotFragment extends BaseRecyclerViewFragment<AttendSpotListResponse> {

    private String projectId;
    /**
     * Last clicked spot; stays null until a row is clicked.
     */
    private AttendSpotListResponse selectedSpot;

    /**
     * Time in ms of the last accepted updateEnableState call, used to drop calls that arrive
     * within one second of it.
     */
    private long lastClickTime;

    /**
     * Clears the check flag on every spot and then sets it on the clicked one, so at most one is
     * checked; the full redraw lets convert recolour both the previously checked row and the new
     * one.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        for (AttendSpotListResponse r : this.adapter.getData()) {
            r.setCheck(false);
        }
        this.adapter.getData().get(position).setCheck(true);
        this.adapter.notifyDataSetChanged();
        selectedSpot = this.adapter.getData().get(position);
    }

    public static AttendSpotFragment newInstance(String projectId) {
        AttendSpotFragment fragment = new AttendSpotFragment();
        fragment.projectId = projectId;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // No page arguments are sent: the whole spot list arrives in one response.
        ApiRequests.getAttendSpotList(projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<List<AttendSpotListResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<AttendSpotListResponse>> r) {
                        // Code 0 sets the data even when the list is null or empty; the activity
                        // is only asked to refresh its spots when at least one spot exists.
                        if (r.getCode() == 0) {
                            List<AttendSpotListResponse> list = r.getData();
                            setData(list);
                            if (ListUtil.isNotEmpty(list)) {
                                if (activity instanceof AttendancePointSelectionActivity) {
                                    ((AttendancePointSelectionActivity) activity).refreshSpots();
                                }
                            }
                        } else {
                            onError(new Exception(r.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is hidden when the stream completes normally.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemSelected(quickAdapter, view, position));
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendSpotListResponse item) {
        super.convert(helper, item);
        // The text colour is chosen in every branch; the background stays white unless the spot is
        // both enabled and checked.
        int textColorRes = R.color.white;
        int backgroundColorRes = R.color.white;
        boolean enable = item.isEnable();
        if (enable) {
            if (item.isCheck()) {
                //选中状态字体颜色设为白色，背景色设为主题色
                textColorRes = R.color.white;
                backgroundColorRes = R.color.theme_color;
            } else {
                //不是选中状态为可选状态，字体颜色设为红色
                textColorRes = R.color.FF3333;
            }
        } else {
            //不可选字体设置为灰色
            textColorRes = R.color.FF9999;
            //不可选可不用设置背景色
        }
        // setEnabled mirrors the spot's enable flag, so a spot outside the current location's area
        // shows as unavailable.
        helper.setText(R.id.tv_attendance_point, item.getSpotName().trim())
                .setTextColor(R.id.tv_attendance_point, ContextCompat.getColor(activity, textColorRes))
                .setBackgroundRes(R.id.tv_attendance_point, backgroundColorRes)
                .setEnabled(R.id.tv_attendance_point, enable);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_attendance_point;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // All spots come in a single request, so there is nothing more to page in.
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected String getEmptyHint() {
        // Shown when the request yields no spots; the text asks the user to set up attendance
        // spots in project management first.
        return "当前项目还没有考勤点，请先前往项目管理界面进行相关设置";
    }

    public AttendSpotListResponse getSelectedSpot() {
        return selectedSpot;
    }

    public void updateEnableState(LatLng latLng){
        // Calls within 1000 ms of the last accepted one return at once: after a call at t=1000,
        // one at t=1500 is dropped and one at t=2000 runs. The timestamp is stored before the null
        // and empty checks, so a call that then returns early still starts a new one-second
        // window.
        long now = System.currentTimeMillis();
        if ((now - lastClickTime) < 1000) {
            return;
        }
        lastClickTime = now;
        List<AttendSpotListResponse> spots = adapter.getData();
        if (latLng == null  || !ListUtil.isNotEmpty(spots)) {
            return;
        }
        for (int i = 0; i < spots.size(); i++) {
            AttendSpotListResponse spot = spots.get(i);
            String type = spot.getSpotType();
            List<AttendSpotListResponse.SpotElcRail> elcRailList = spot.getAttendSpotElcRails();
            boolean isCircle = false;
            LatLng center = null;
            List<LatLng> points = null;
            //spotType=1用电子围栏，否则用圆
            if (TextUtils.equals(type, "1") && ListUtil.isNotEmpty(elcRailList)) {
                points = new ArrayList<>(elcRailList.size());
                for (AttendSpotListResponse.SpotElcRail r : elcRailList) {
                    points.add(new LatLng(r.getLat(), r.getLng()));
                }
            } else {
                isCircle = true;
                center = new LatLng(spot.getLat(), spot.getLng());
            }
            boolean enable = false;
            if (isCircle) {
                enable = BaiduMapUtil.isPointInCircle(center, spot.getAttendRange(), latLng);
            } else {
                enable = BaiduMapUtil.isPointInPolygon(points, latLng);
            }
            // Every spot's flag is rewritten on each call, so a spot the location has left becomes
            // disabled again; the check flag is not touched here, so a checked spot stays checked
            // even when disabled.
            spot.setEnable(enable);
        }
        // One full redraw after the loop instead of one per spot.
        adapter.notifyDataSetChanged();
    }
}
