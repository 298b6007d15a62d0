/*
 * Binds the project-detail screen's views to its activity and routes clicks back to it. The
 * constructor looks up five display fields by id, then wraps each of five clickable views in a
 * debouncing listener that forwards to the activity's single onViewClicked, which tells them apart
 * by view id. The required-view helpers fail fast if a view is absent or has the wrong type. The
 * clickable views are kept in fields only so unbind can detach their listeners. Call unbind once
 * when the activity's views go away; a second call throws.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class HomeProjectDetailActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private HomeProjectDetailActivity target;
    private View                      backView;
    private View                      regionChooseView;
    private View                      addrChooseView;
    private View                      roleChooseView;
    private View                      confirmView;

    @UiThread
    public HomeProjectDetailActivity_ViewBinding(HomeProjectDetailActivity target)
    {
        // Uses the window's decor view as the lookup root, so every bound id must appear somewhere
        // in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Clearing this.target before the fields means any later call hits the null check and
        // throws instead of clearing twice.
        HomeProjectDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitle = null;
        target.mProjectName = null;
        target.mRegion = null;
        target.mAddress = null;
        target.mRole = null;
        // The listeners capture the activity directly rather than reading this.target, so they
        // must be removed here; otherwise a click after unbind would still reach the activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.regionChooseView.setOnClickListener(null);
        this.regionChooseView = null;
        this.addrChooseView.setOnClickListener(null);
        this.addrChooseView = null;
        this.roleChooseView.setOnClickListener(null);
        this.roleChooseView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }

    @UiThread
    public HomeProjectDetailActivity_ViewBinding(HomeProjectDetailActivity target, View source)
    {
        this.target = target;
        // Each lookup throws, quoting the description, if the id is missing or the view has
        // another type, so a layout change fails at bind time rather than leaving a null field.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", EditText.class);
        target.mRegion = Utils.findRequiredViewAsType(source, R.id.region, "field 'mRegion'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mRole = Utils.findRequiredViewAsType(source, R.id.role, "field 'mRole'", TextView.class);
        View view;
        // All five click views share one handler; onViewClicked must branch on clicked.getId(),
        // which here is back, region_choose, addr_choose, role_choose or confirm.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.region_choose, "method 'onViewClicked'");
        this.regionChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.addr_choose, "method 'onViewClicked'");
        this.addrChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.role_choose, "method 'onViewClicked'");
        this.roleChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        this.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
    }
}
