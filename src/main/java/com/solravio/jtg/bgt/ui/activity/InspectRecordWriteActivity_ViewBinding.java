/*
 * Binds InspectRecordWriteActivity's nine annotated view fields from the layout and sends clicks
 * on back, container1 and commit to the activity's onViewClicked through debouncing listeners.
 * Every lookup is required, so the layout must already be set when the constructor runs. unbind
 * then nulls those fields and removes the three listeners, and it may be called only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.solravio.jtg.bgt.R;

public class InspectRecordWriteActivity_ViewBinding implements Unbinder {
    private InspectRecordWriteActivity target;
    private View backView;
    private View container1View;
    private View commitView;

    @UiThread
    public InspectRecordWriteActivity_ViewBinding(InspectRecordWriteActivity target) {
        // Without an explicit root, lookups start at the window's decor view, so any view in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectRecordWriteActivity_ViewBinding(final InspectRecordWriteActivity target,
        View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        this.backView = view;
        // Butter Knife's DebouncingOnClickListener ignores further clicks until the current
        // click's reset runs on the main thread, so a fast double tap reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        target.mCheckSite = Utils.findRequiredViewAsType(source, R.id.check_site, "field 'mCheckSite'", TextView.class);
        target.mCheckRate = Utils.findRequiredViewAsType(source, R.id.check_rate, "field 'mCheckRate'", TextView.class);
        target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
        target.mLetterNum = Utils.findRequiredViewAsType(source, R.id.letter_num, "field 'mLetterNum'", TextView.class);
        target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'",
            BGASortableNinePhotoLayout.class);
        // container1 and commit have no field in the activity; they are looked up only to attach a
        // listener and are kept here so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.container1, "method 'onViewClicked'");
        this.container1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        this.commitView = view;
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
        InspectRecordWriteActivity target = this.target;
        // Clearing target first marks the binding as released, so a second unbind sees null and
        // throws IllegalStateException instead of touching the views again.
        if (target != null) {
            this.target = null;
            target.mBack = null;
            target.mTitle = null;
            target.mSubtitle = null;
            target.mCheckSite = null;
            target.mCheckRate = null;
            target.mState = null;
            target.mContent = null;
            target.mLetterNum = null;
            target.mPhoto = null;
            // Detaching the listeners from the kept views stops them from holding the activity
            // through the anonymous classes that capture target.
            backView.setOnClickListener(null);
            this.backView = null;
            container1View.setOnClickListener(null);
            this.container1View = null;
            commitView.setOnClickListener(null);
            this.commitView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
