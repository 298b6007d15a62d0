/*
 * Connects HomePageFragment's annotated fields and click handler to the inflated layout, the
 * ButterKnife binding for its @BindView and @OnClick members. The constructor looks up each view
 * in source, failing if a required id is missing or has another type. It assigns each view to the
 * fragment's field and gives eight views a debounced listener that forwards to onViewClicked. The
 * click views are also kept in private fields so unbind can detach their listeners; unbind then
 * nulls the fragment's fields, and the binding cannot be used again.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.solravio.jtg.bgt.R;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the binding was already released.
     */
    private HomePageFragment target;

    /**
     * Kept only so unbind can remove their click listeners; refresh, normal_locate and
     * satellite_locate have no field in the fragment at all.
     */
    private View viewCheck;
    private View viewMoreNews;
    private View viewNormalLocate;
    private View viewInspection;
    private View viewWorkerMarket;
    private View viewRefresh;
    private View viewSubscribeJob;
    private View viewSatelliteLocate;

    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        // The description string names the field and is used in the exception message if the view
        // is missing or has the wrong type.
        target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        View view;
        // check both fills mCheck and takes a click listener, so it is looked up once as a plain
        // View and then cast.
        view = Utils.findRequiredView(source, R.id.check, "field 'mCheck' and method 'onViewClicked'");
        target.mCheck = Utils.castView(view, R.id.check, "field 'mCheck'", TextView.class);
        viewCheck = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a burst of
        // taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSlideContainer = Utils.findRequiredViewAsType(source, R.id.slide_container, "field 'mSlideContainer'", SlidingUpPanelLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_more_news, "field 'mCollapsedView' and method 'onViewClicked'");
        target.mCollapsedView = Utils.castView(view, R.id.tv_more_news, "field 'mCollapsedView'", TextView.class);
        viewMoreNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.worker_market, "field 'mWorkerMarket' and method 'onViewClicked'");
        target.mWorkerMarket = Utils.castView(view, R.id.worker_market, "field 'mWorkerMarket'", TextView.class);
        viewWorkerMarket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.subscribe_job, "field 'mSubscribeJob' and method 'onViewClicked'");
        target.mSubscribeJob = Utils.castView(view, R.id.subscribe_job, "field 'mSubscribeJob'", TextView.class);
        viewSubscribeJob = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.inspection, "field 'mInspection' and method 'onViewClicked'");
        target.mInspection = Utils.castView(view, R.id.inspection, "field 'mInspection'", ImageView.class);
        viewInspection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Click-only bindings: looked up and given a listener, but not stored in the fragment.
        view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
        viewRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.normal_locate, "method 'onViewClicked'");
        viewNormalLocate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.satellite_locate, "method 'onViewClicked'");
        viewSatelliteLocate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on a second call. target is cleared first, then the fragment's fields, then each
        // listener is detached so the views no longer reach the fragment through the anonymous
        // listeners.
        HomePageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mProjectName = null;
        target.mMapView = null;
        target.mCheck = null;
        target.mSlideContainer = null;
        target.mCollapsedView = null;
        target.mWorkerMarket = null;
        target.mSubscribeJob = null;
        target.mInspection = null;

        viewCheck.setOnClickListener(null);
        viewCheck = null;
        viewMoreNews.setOnClickListener(null);
        viewMoreNews = null;
        viewWorkerMarket.setOnClickListener(null);
        viewWorkerMarket = null;
        viewSubscribeJob.setOnClickListener(null);
        viewSubscribeJob = null;
        viewInspection.setOnClickListener(null);
        viewInspection = null;

        viewRefresh.setOnClickListener(null);
        viewRefresh = null;

        viewNormalLocate.setOnClickListener(null);
        viewNormalLocate = null;

        viewSatelliteLocate.setOnClickListener(null);
        viewSatelliteLocate = null;
    }
}
