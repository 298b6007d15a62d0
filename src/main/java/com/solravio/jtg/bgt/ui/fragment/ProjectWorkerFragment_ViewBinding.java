/*
 * Links ProjectWorkerFragment's tab bar and view pager fields to the views in the given layout.
 * unbind clears both fields and throws if it is called a second time.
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

public class ProjectWorkerFragment_ViewBinding implements Unbinder {
    private ProjectWorkerFragment target;

    @UiThread
    public ProjectWorkerFragment_ViewBinding(ProjectWorkerFragment target, View source) {
        this.target = target;

        // Throws if either view is missing or has the wrong type, naming the field in the error
        // message.
        target.mTabLayout = Utils
                .findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils
                .findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectWorkerFragment target = this.target;
        // A repeated unbind is rejected instead of being silently ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
