/*
 * Lists value-added services with their remaining use counts and routes a tap to the screen for
 * that service type. Both convertItem and the click handler map getServiceType through
 * ServicePackage.fromValue. In convertItem the mapping picks the row icon and whether the
 * remaining-count group is shown; on a tap it picks which activity starts. Types that map to
 * UNDEFINED only show a toast asking for a newer app version, and load-more is disabled, so only
 * the first requested page appears.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.ServicePackage;
import com.solravio.jtg.bgt.entity.BaseListResponse;
import com.solravio.jtg.bgt.entity.ValuedServiceResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.BankRecRechargeActivity;
import com.solravio.jtg.bgt.ui.activity.BatchExportAttendanceActivity;
import com.solravio.jtg.bgt.ui.activity.RechargePackagesActivity;
import com.solravio.jtg.bgt.ui.activity.UpgradePackageActivity;
import com.solravio.jtg.bgt.ui.activity.ValueAddedServiceActivity;
import com.solravio.jtg.bgt.ui.activity.ValueAddedServiceProActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ValuedServiceFragment extends BaseRecyclerViewFragment<ValuedServiceResponse> {

    public static ValuedServiceFragment newInstance() {
        return new ValuedServiceFragment();
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        ApiRequests.listValuedServices(page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseListResponse<ValuedServiceResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(BaseListResponse<ValuedServiceResponse> response) {
                        // A code of 0 with a data body fills the list; any other reply is turned
                        // into an Exception carrying the server message and shown through
                        // showError.
                        if (response.getCode() == 0) {
                            BaseListResponse.ListBean<ValuedServiceResponse> data = response.getData();
                            if (data != null) {
                                setData(data.getRecords());
                                return;
                            }
                        }

                        onError(new Exception(response.getMsg()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initViews() {
        super.initViews();

        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServicePackage servicePackage = ServicePackage.fromValue(getItem(position).getServiceType());
                // An unknown type stops here, so none of the activity branches below receives
                // UNDEFINED.
                if (servicePackage == ServicePackage.UNDEFINED) {
                    showToast("暂不支持此服务，请升级最新版本");

                    return;
                }

                // Bank-card recognition and SMS notification share one screen. For example, an
                // SMS_NOTIFICATION item opens BankRecRechargeActivity with its id, its name and
                // the argument 1.
                if (servicePackage == ServicePackage.BANK_CARD_RECOGNITION || servicePackage == ServicePackage.SMS_NOTIFICATION) {
                    BankRecRechargeActivity.start(activity, getItem(position).getId(), getItem(position).getServiceName(), 1);
                } else if (servicePackage == ServicePackage.VALUE_ADDED_SERVICE) {
                    ValueAddedServiceActivity.start(getContext());
                } else if (servicePackage == ServicePackage.ENHANCED_VALUE_SERVICE) {
                    ValueAddedServiceProActivity.start(getContext());
                } else if (servicePackage == ServicePackage.BATCH_ATTENDANCE_EXPORT) {
                    // Batch export passes the item's id and its raw service type converted to a
                    // string.
                    BatchExportAttendanceActivity.start(getContext(), getItem(position).getId(), String.valueOf(getItem(position).getServiceType()));
                } else if (servicePackage == ServicePackage.PACKAGE_RENEWAL) {
                    // Renewal and upgrade are started with this fragment, null and 153. A defined
                    // type matched by none of these branches does nothing on tap.
                    RechargePackagesActivity.start(ValuedServiceFragment.this, null, 153);
                } else if (servicePackage == ServicePackage.PACKAGE_UPGRADE) {
                    UpgradePackageActivity.startFromFragment(ValuedServiceFragment.this, null, 153);
                }
            }
        });
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ValuedServiceResponse item) {
        super.convertItem(helper, item);
        ServicePackage servicePackage = ServicePackage.fromValue(item.getServiceType());
        // The icon comes from the mapped ServicePackage. The remaining-count group's visibility
        // follows whether the type is BANK_CARD_RECOGNITION or SMS_NOTIFICATION, the two types
        // whose tap opens the recharge screen.
        helper.setText(R.id.title, item.getServiceName())
                .setText(R.id.desc, item.getServiceIntroduce())
                .setImageResource(R.id.image, servicePackage.getIcon())
                .setText(R.id.count, String.format("剩余次数：%d（次）", item.getResidueNum()))
                .setGone(R.id.group, servicePackage == ServicePackage.BANK_CARD_RECOGNITION || servicePackage == ServicePackage.SMS_NOTIFICATION);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_valued_service_layout;
    }
}
