/*
 * Binds nine view fields of SupplementWorkActivity from the layout and sends clicks on six views
 * to its onViewClicked. Each lookup runs under a root view and throws an exception naming the
 * field when an id is missing or has the wrong type. Clickable views are also held here so unbind
 * can remove their listeners after nulling the activity's fields. unbind throws if it is called a
 * second time.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SupplementWorkActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null state is what makes a repeat unbind throw.
     */
    private SupplementWorkActivity target;

    private View viewTvTimeSelect;
    private View viewCbAllItem;
    private View viewCbAll;
    private View viewBack;
    private View viewBatchBack;
    private View viewBatchAgree;

    @UiThread
    public SupplementWorkActivity_ViewBinding(SupplementWorkActivity target) {
        // Uses the window's decor view, so ids resolve anywhere in the activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupplementWorkActivity_ViewBinding(final SupplementWorkActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_time_select, "field 'mTvTimeSelect' and method 'onViewClicked'");
        target.mTvTimeSelect = Utils.castView(view, R.id.tv_time_select, "field 'mTvTimeSelect'", TextView.class);
        viewTvTimeSelect = view;
        // Rapid repeat clicks are dropped by the debouncing listener before reaching
        // onViewClicked, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        // The two checkboxes get click listeners, not check-change listeners. Only user clicks
        // reach onViewClicked; setChecked calls made in code do not.
        view = Utils.findRequiredView(source, R.id.cb_all, "field 'mCbAll' and method 'onViewClicked'");
        target.mCbAll = Utils.castView(view, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
        viewCbAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_all_item, "field 'mCbAllItem' and method 'onViewClicked'");
        target.mCbAllItem = Utils.castView(view, R.id.cb_all_item, "field 'mCbAllItem'", CheckBox.class);
        viewCbAllItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'mBottomContainer'", LinearLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", SearchView.class);
        // back, batch_back and batch_agree have no activity field, so this object holds the only
        // references needed to detach them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.batch_back, "method 'onViewClicked'");
        viewBatchBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.batch_agree, "method 'onViewClicked'");
        viewBatchAgree = view;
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
        // The target is captured locally and cleared first, so a second call fails before touching
        // anything.
        SupplementWorkActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mTvTimeSelect = null;
        target.mTabLayout = null;
        target.mViewpager = null;
        target.mTvNumber = null;
        target.mCbAll = null;
        target.mCbAllItem = null;
        target.mBottomContainer = null;
        target.searchView = null;

        // Listeners are removed after the fields are nulled. Each anonymous listener captures
        // target, so removing it releases the activity.
        viewTvTimeSelect.setOnClickListener(null);
        viewTvTimeSelect = null;
        viewCbAll.setOnClickListener(null);
        viewCbAll = null;
        viewCbAllItem.setOnClickListener(null);
        viewCbAllItem = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBatchBack.setOnClickListener(null);
        viewBatchBack = null;
        viewBatchAgree.setOnClickListener(null);
        viewBatchAgree = null;
    }
}
