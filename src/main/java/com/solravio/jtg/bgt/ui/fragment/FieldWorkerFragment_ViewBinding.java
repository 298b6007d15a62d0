/*
 * Looks up the tab layout and the pager in the inflated view and stores them on the fragment, then
 * clears them again on unbind. Both lookups are required, so a layout that lacks either id fails
 * here instead of leaving a null field.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.bgt.R;

public class FieldWorkerFragment_ViewBinding implements Unbinder {
    private FieldWorkerFragment target;

    @UiThread
    public FieldWorkerFragment_ViewBinding(FieldWorkerFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FieldWorkerFragment target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewpager = null;
    }
}
