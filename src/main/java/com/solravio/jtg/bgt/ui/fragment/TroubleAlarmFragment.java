/*
 * Shows a paged list of workers' alarm records for one project and one alarm type. Each row shows
 * avatar, name, battery level, last location and time, and phone number. newInstance stores the
 * project jid and alarm type both in fields and in the arguments, and onCreate reads them back, so
 * a recreated fragment keeps them. lazyLoad requests the current page with those two values.
 * Tapping a row opens the worker's track, and tapping the phone number dials it.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.StopReason;
import com.solravio.jtg.bgt.entity.TroubleAlarmResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.WorkerTrackActivity;
import com.solravio.jtg.bgt.ui.widget.BatteryView;
import com.solravio.jtg.bgt.utils.ImageLoader;
import com.solravio.jtg.bgt.utils.PhoneUtils;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class TroubleAlarmFragment extends BaseRecyclerViewFragment<TroubleAlarmResponse.DataBean.RecordsBean> {

    private static final String TAG = "TroubleAlarmFragment";

    /**
     * Argument key used by both newInstance and onCreate, so the two must stay in step.
     */
    private static final String ARG_PROJECT_JID = "projectJid";

    private static final String ARG_ALARM_TYPE = "alarmType";

    private String projectJid;

    /**
     * Sent with each request, and it also decides whether the battery block is shown in each row.
     */
    private StopReason alarmType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive recreation, whereas the fields set in newInstance do not, so reading
        // them here restores both values.
        Bundle args = getArguments();
        if (args != null) {
            projectJid = args.getString(ARG_PROJECT_JID);
            alarmType = (StopReason) args.getSerializable(ARG_ALARM_TYPE);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Code 0 with data sets the records. Code 0 without data, or any other code, shows an
        // error.
        ApiRequests.listTroubleAlarms(projectJid, alarmType, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<TroubleAlarmResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(TroubleAlarmResponse response) {
                        if (response != null && response.getCode() == 0) {
                            TroubleAlarmResponse.DataBean bean = response.getData();
                            if (bean != null) {
                                setData(bean.getRecords());
                            } else {
                                showError(null);
                            }
                        } else {
                            // For a non-zero code the server message becomes the exception
                            // message; a null response gives an exception with a null message.
                            showError(new Exception(response == null ? null : response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.phone) {
                    // An empty number is not dialed.
                    if(!TextUtils.isEmpty(getItem(position).getWorkerPhone())) {
                        PhoneUtils.dial(activity, getItem(position).getWorkerPhone());
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TroubleAlarmResponse.DataBean.RecordsBean item = getItem(position);
                // The track screen gets the list's project jid and the tapped row's worker jid.
                WorkerTrackActivity.start(activity, projectJid, item.getWorkerJid());
            }
        });
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, TroubleAlarmResponse.DataBean.RecordsBean item) {
        super.convertItem2(helper, item);
        String headImgUrl = item.getHeadImgUrl();
        // A missing URL falls back to the bundled default avatar; otherwise a thumbnail is loaded
        // into the same view.
        if (TextUtils.isEmpty(headImgUrl)) {
            helper.setImageResource(R.id.head_img, R.mipmap.head_pic);
        } else {
            ImageLoader.loadThumbnail(activity, headImgUrl, (ImageView) helper.getView(R.id.head_img));
        }
        // The value is multiplied by 100 and cast to int, which truncates. For example, 0.257
        // gives 25.7, shown as "25%", and 0.249 gives 24.
        int power = (int) (item.getLastEleQuantity() * 100.0);
        // Registering the phone view lets its taps reach the child click listener in initViews
        // instead of the row click.
        helper.setText(R.id.name, item.getWorkerName() + "(" + item.getWorkTypeStr() + ")")
                .setText(R.id.tv_electric, power + "%")
                .setText(R.id.last_addr, item.getLastLocusAddress())
                .setText(R.id.time, item.getLastLocusTime())
                .setText(R.id.phone, item.getWorkerPhone())
                .addOnClickListener(R.id.phone);
        BatteryView batteryView = helper.getView(R.id.battery_view);
        batteryView.setPower(power);
        // 25 percent and above uses the first color and below 25 uses the second, so 25 and 24
        // from the example above fall on opposite sides.
        batteryView.setColor(ContextCompat.getColor(activity, power >= 25 ? R.color.FF3ECF6E : R.color.FFFF47));
        // setGone shows the battery block only for LOW_ELE_QUANTITY alarms; other alarm types hide
        // it.
        helper.setGone(R.id.electric_container, alarmType == StopReason.LOW_ELE_QUANTITY);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_trouble_alarm;
    }

    /**
     * Setting the fields directly makes them usable before onCreate, and the arguments carry the
     * same values for later recreation.
     */
    public static TroubleAlarmFragment newInstance(String projectJid, StopReason alarmType) {
        TroubleAlarmFragment fragment = new TroubleAlarmFragment();
        fragment.projectJid = projectJid;
        fragment.alarmType = alarmType;
        Bundle args = new Bundle();
        args.putString(ARG_PROJECT_JID, projectJid);
        args.putSerializable(ARG_ALARM_TYPE, alarmType);
        fragment.setArguments(args);
        return fragment;
    }
}
