/*
 * Connects ProjectSiteFragment's map and card fields to views in the inflated layout, and routes
 * clicks on the card, refresh, normal-map and satellite-map views to its onViewClicked. Each
 * listener goes through DebouncingOnClickListener so that rapid repeated taps are dropped. unbind
 * releases all of this and may only be called once.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solravio.jtg.bgt.R;

public class ProjectSiteFragment_ViewBinding implements Unbinder {
    private ProjectSiteFragment target;

    /**
     * The clicked views are kept so unbind can detach their listeners later.
     */
    private View cardClickView;

    private View normalLocateView;

    private View refreshView;

    private View satelliteLocateView;

    @UiThread
    public ProjectSiteFragment_ViewBinding(final ProjectSiteFragment target, View source) {
        this.target = target;

        // findRequiredView* throws if the id is missing from the layout, and the description
        // string is used in that error message.
        target.mMapView = Utils
                .findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        // The card view serves both as a field and as a click source, so it is looked up once and
        // used for both.
        View view = Utils
                .findRequiredView(source, R.id.cardView, "field 'mCardView' and method 'onViewClicked'");
        target.mCardView = Utils.castView(view, R.id.cardView, "field 'mCardView'", CardView.class);
        this.cardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
        this.refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.normal_locate, "method 'onViewClicked'");
        this.normalLocateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.satellite_locate, "method 'onViewClicked'");
        this.satelliteLocateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws, so each binding is released exactly
        // once.
        ProjectSiteFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMapView = null;
        target.mCardView = null;

        // Detaching the listeners drops their references to the fragment, so the views no longer
        // keep it reachable.
        this.cardClickView.setOnClickListener(null);
        this.cardClickView = null;
        this.refreshView.setOnClickListener(null);
        this.refreshView = null;
        this.normalLocateView.setOnClickListener(null);
        this.normalLocateView = null;
        this.satelliteLocateView.setOnClickListener(null);
        this.satelliteLocateView = null;
    }
}
