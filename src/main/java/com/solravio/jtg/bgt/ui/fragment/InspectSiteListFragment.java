/*
 * Lists the inspection sites of one project in a paged list, filtered by inspection type. When the
 * host is InspectRecordStatisticsActivity, the list is also filtered by that activity's search
 * text. initViews reads the project id, inspection type and business type from the arguments and
 * wires item and inspector clicks. lazyLoad sends the current page request through
 * ApiRequests.listInspectSites. Tapping a row opens the site's monthly records, and tapping the
 * inspector text shows the full inspector list in a one-button dialog.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseRecyclerViewFragment;
import com.solravio.calendar.constant.InspectFilter;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.calendar.constant.TimeUnit2;
import com.solravio.jtg.bgt.entity.InspectSiteListResponse;
import com.solravio.jtg.bgt.entity.InspectSiteSearchBean;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.knet.RxSchedulers;
import com.solravio.jtg.bgt.ui.activity.InspectRecordMonthlyActivity;
import com.solravio.jtg.bgt.ui.activity.InspectRecordStatisticsActivity;
import com.solravio.jtg.bgt.ui.dialog.SingleButtonDialogs;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class InspectSiteListFragment
        extends BaseRecyclerViewFragment<InspectSiteListResponse.DataBean.RecordsBean> {

    /**
     * Read from the "project_id" argument and sent as projectJid in each request.
     */
    private String projectId;

    /**
     * Dereferenced in every lazyLoad, so it must be set, from the "inspect_type" argument or
     * through setInspectType, before a load runs.
     */
    private InspectFilter inspectType;

    /**
     * Passed both to listInspectSites and to InspectRecordMonthlyActivity.start, so the list and
     * the monthly screen use the same mode.
     */
    private ManagementMode businessType;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_inspect_record_statistics_layout;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Page number and size come from the base class, so its paging and refresh decide which
        // slice is requested.
        InspectSiteSearchBean inspectSiteSearchBean = new InspectSiteSearchBean();
        inspectSiteSearchBean.current = getPage();
        inspectSiteSearchBean.size = getPageSize();
        inspectSiteSearchBean.projectJid = projectId;
        inspectSiteSearchBean.type = inspectType.enumValue;
        // Only this host supplies a search name; under any other activity the name stays unset.
        if (activity instanceof InspectRecordStatisticsActivity) {
            inspectSiteSearchBean.name =
                    ((InspectRecordStatisticsActivity) activity).getSearchContent();
        }
        ApiRequests.listInspectSites(businessType, inspectSiteSearchBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<InspectSiteListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable2(d);
                    }

                    @Override
                    public void onNext(InspectSiteListResponse response) {
                        // Code 0 with a data object sets its records. A null response, another
                        // code or missing data all end in showError(null), so no server message
                        // reaches showError.
                        if (response != null && response.getCode() == 0) {
                            InspectSiteListResponse.DataBean bean = response.getData();
                            if (bean != null) {
                                setData(bean.getRecords());
                                return;
                            }
                        }
                        showError(null);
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
        // Without arguments all three fields stay null.
        Bundle data = getArguments();
        if (data != null) {
            projectId = data.getString("project_id");
            inspectType = (InspectFilter) data.getSerializable("inspect_type");
            businessType = (ManagementMode) data.getSerializable("business_type");
        }
        adapter.setOnItemClickListener(this::onItemClicked);
        adapter.setOnItemChildClickListener(this::onItemChildClicked);
    }

    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks come from the view registered with addOnClickListener in convertItem2, and
        // only the inspector view is handled.
        if (view.getId() == R.id.inspector) {
            InspectSiteListResponse.DataBean.RecordsBean bean = getItem(position);
            // An empty inspector string opens no dialog.
            if(!TextUtils.isEmpty(bean.getUserStr())) {
                SingleButtonDialogs.SingleButtonBuilder builder = new SingleButtonDialogs.SingleButtonBuilder(
                        activity
                );
                builder.setContentTextLegacy(bean.getUserStr());
                // The ensure button only closes the dialog.
                builder.setEnsureClickListenerLegacy(v -> dismissDialog(builder, v));
                builder.show();
            }
        }
    }

    private static void dismissDialog(SingleButtonDialogs.SingleButtonBuilder builder, View v) {
        builder.dismiss();
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        InspectSiteListResponse.DataBean.RecordsBean bean = getItem(position);
        // Opens the monthly records for the tapped site's jid, in the same business mode as this
        // list.
        InspectRecordMonthlyActivity.start(businessType, activity, bean.getJid());
    }

    @Override
    protected void convertItem2(BaseViewHolder helper, InspectSiteListResponse.DataBean.RecordsBean item) {
        super.convertItem2(helper, item);
        // The rate text joins the frequency with the unit text for frequencyType, then fills the
        // inspect_rate format. For example, a frequency of 3 becomes "3" followed by that unit.
        String rateDesc = getString(R.string.inspect_rate,
                item.getFrequency() + TimeUnit2.getUnit(item.getFrequencyType()));
        // Registering the inspector view with addOnClickListener is what routes its taps to
        // onItemChildClicked instead of the row click.
        helper.setText(R.id.inspect_site, item.getName())
                .setText(R.id.inspect_rate, rateDesc)
                .setText(R.id.inspector, item.getUserStr())
                .addOnClickListener(R.id.inspector);
    }

    public static InspectSiteListFragment newInstance() {
        return new InspectSiteListFragment();
    }

    /**
     * Replaces the filter and reloads so the list matches the new type.
     */
    public void setInspectType(InspectFilter inspectType) {
        this.inspectType = inspectType;
        refresh();
    }
}
