/*
 * Looks up the BrowserView by id in the inflated view, assigns it to the fragment's mBrowser, and
 * sets it back to null on unbind.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.BrowserView;

public class HealthFragment_ViewBinding implements Unbinder {
    private HealthFragment target;

    @UiThread
    public HealthFragment_ViewBinding(HealthFragment target, View source) {
        this.target = target;

        target.mBrowser = Utils.findRequiredViewAsType(source, R.id.browser, "field 'mBrowser'", BrowserView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthFragment target = this.target;
        // The first unbind already cleared target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBrowser = null;
    }
}
