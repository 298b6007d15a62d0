/*
 * Binds FieldInspectionActivity's four annotated fields (title, project label, tab strip and
 * pager) to views under a root view, and routes clicks on the back view to onViewClicked. unbind
 * clears them once and releases the activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class FieldInspectionActivity_ViewBinding implements Unbinder {
    private FieldInspectionActivity target;

    private View backView;

    @UiThread
    public FieldInspectionActivity_ViewBinding(FieldInspectionActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run before
        // this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FieldInspectionActivity_ViewBinding(final FieldInspectionActivity target, View source) {
        this.target = target;
        // A missing id or a view of the wrong class throws here, and the quoted text names the
        // field in the error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'tvProject'", ProjectTextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // Back clicks pass through a debouncing listener; onViewClicked takes no view because
        // there is only one target.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FieldInspectionActivity target = this.target;
        // A second unbind throws instead of clearing again, since target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.tvProject = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // The listener is removed before the reference is dropped, so the back view no longer
        // holds the activity through the anonymous class.
        backView.setOnClickListener(null);
        backView = null;
    }
}
