/*
 * Connects SelectSiteActivity's annotated fields and its click handler to views found under a
 * given root, and detaches them again on unbind. Each of the six clickable views gets a debouncing
 * listener that forwards to onViewClicked. The binding keeps its own reference to each of those
 * views so unbind can remove the listeners. If a required view is missing or has the wrong type,
 * the lookup throws, and the quoted description names the field or method involved.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.hjq.shape.view.ShapeEditText;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class SelectSiteActivity_ViewBinding implements Unbinder {
    private SelectSiteActivity target;

    private View subtitleView;
    private View backView;
    private View searchView;
    private View locateView;
    private View normalLocateView;
    private View satelliteLocateView;

    @UiThread
    public SelectSiteActivity_ViewBinding(SelectSiteActivity target) {
        // Uses the window's decor view as the root, so every bound id must be somewhere in the
        // activity's inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectSiteActivity_ViewBinding(SelectSiteActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mEtAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'mEtAddr'", ShapeEditText.class);
        target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", ProjectTextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        View view;
        // The subtitle is both a bound field and a click target, so it is found once, cast for the
        // field, and its description names both uses.
        view = Utils.findRequiredView(source, R.id.subtitle, "field 'subTitle' and method 'onViewClicked'");
        target.subTitle = Utils.castView(view, R.id.subtitle, "field 'subTitle'", TextView.class);
        subtitleView = view;
        // Butterknife's debouncing listener ignores further clicks until the previous one's
        // re-enable has run, which stops a double tap from confirming or searching twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        searchView = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        locateView = Utils.findRequiredView(source, R.id.locate, "method 'onViewClicked'");
        locateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        normalLocateView = Utils.findRequiredView(source, R.id.normal_locate, "method 'onViewClicked'");
        normalLocateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        satelliteLocateView = Utils.findRequiredView(source, R.id.satellite_locate, "method 'onViewClicked'");
        satelliteLocateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the activity's view fields and removes every click listener, so the views no longer
     * call back into the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        SelectSiteActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mEtAddr = null;
        target.mProject = null;
        target.mMapView = null;
        target.subTitle = null;

        subtitleView.setOnClickListener(null);
        subtitleView = null;
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        locateView.setOnClickListener(null);
        locateView = null;
        normalLocateView.setOnClickListener(null);
        normalLocateView = null;
        satelliteLocateView.setOnClickListener(null);
        satelliteLocateView = null;
    }
}
