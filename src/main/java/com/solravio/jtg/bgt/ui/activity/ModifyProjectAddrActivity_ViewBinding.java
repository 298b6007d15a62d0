/*
 * Binds ModifyProjectAddrActivity's views to its fields and routes clicks on six views (back,
 * next, search, locate and the two map type buttons) to its onViewClicked. Each lookup fails with
 * an error naming the field or method if the layout lacks the id. Click views are kept in fields
 * so unbind can detach their listeners, and unbind clears both the activity's fields and these
 * references, allowing one unbind per binding.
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
import com.hjq.shape.view.ShapeTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

public class ModifyProjectAddrActivity_ViewBinding implements Unbinder {
    private ModifyProjectAddrActivity target;

    private View nextView;

    private View backView;

    private View searchView;

    private View locateView;

    private View normalLocateView;

    private View satelliteLocateView;

    @UiThread
    public ModifyProjectAddrActivity_ViewBinding(ModifyProjectAddrActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyProjectAddrActivity_ViewBinding(final ModifyProjectAddrActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mEtAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'mEtAddr'", ShapeEditText.class);
        target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", ProjectTextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        // next is both a bound field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
        target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", ShapeTextView.class);
        nextView = view;
        // Debouncing listeners filter rapid repeated clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.locate, "method 'onViewClicked'");
        locateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.normal_locate, "method 'onViewClicked'");
        normalLocateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.satellite_locate, "method 'onViewClicked'");
        satelliteLocateView = view;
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
        ModifyProjectAddrActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mEtAddr = null;
        target.mProject = null;
        target.mMapView = null;
        target.mNext = null;

        // Listeners are removed so the views no longer reference the activity after unbind.
        nextView.setOnClickListener(null);
        nextView = null;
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
