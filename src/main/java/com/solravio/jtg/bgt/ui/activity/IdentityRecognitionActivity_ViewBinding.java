/*
 * Binds IdentityRecognitionActivity's four view fields and routes clicks from start, cut and back
 * to its onViewClicked. start and cut are each looked up once and used both as a typed field,
 * through castView, and as a click source. The pager and title are bound as fields only, and back
 * only as a click source. The three click views are kept so unbind can detach their listeners;
 * unbind throws if called a second time.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.WrapContentHeightViewPager;

public class IdentityRecognitionActivity_ViewBinding implements Unbinder
{
    private IdentityRecognitionActivity target;
    private View                        startView;
    private View                        cutView;
    private View                        backView;

    @UiThread
    public IdentityRecognitionActivity_ViewBinding(IdentityRecognitionActivity target) {
        // Lookups start at the window's decor view, so ids anywhere in the activity's window
        // resolve.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentityRecognitionActivity target = this.target;
        // A null this.target means unbind has already run.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target     = null;
        target.mStart     = null;
        target.mViewPager = null;
        target.mCut       = null;
        target.mTitle     = null;
        // The listeners hold the activity captured at bind time, so clearing them is what stops
        // clicks from reaching it after unbind.
        this.startView.setOnClickListener(null);
        this.startView = null;
        this.cutView.setOnClickListener(null);
        this.cutView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }

    @UiThread
    public IdentityRecognitionActivity_ViewBinding(final IdentityRecognitionActivity target, View source){
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.start, "field 'mStart' and method 'onViewClicked'");
        // castView checks that the view found above is a TextView and throws, quoting the
        // description, if not, so a wrong type in the layout fails at bind time.
        target.mStart = Utils.castView(view, R.id.start, "field 'mStart'", TextView.class);
        this.startView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View clicked) {target.onViewClicked(clicked);}});
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mViewPager'", WrapContentHeightViewPager.class);
        view = Utils.findRequiredView(source, R.id.cut, "field 'mCut' and method 'onViewClicked'");
        target.mCut = Utils.castView(view, R.id.cut, "field 'mCut'", TextView.class);
        this.cutView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View clicked) {target.onViewClicked(clicked);}});
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View clicked) {target.onViewClicked(clicked);}});
    }
}
