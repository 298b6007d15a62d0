/*
 * Connects AlarmManageActivity2 to its layout with ButterKnife. It looks up the title, the project
 * name and the six row views, stores them in the activity's fields, and routes clicks on the rows
 * and the back view to onViewClicked. The clickable views are also kept in this object so that
 * unbind can detach their listeners later. unbind clears everything once, and a second call
 * throws.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.AlarmTypeView;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AlarmManageActivity2_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind sets it to null, which is also how a repeated unbind is
     * detected.
     */
    private AlarmManageActivity2 target;

    /**
     * Kept so that unbind can remove the listeners after the activity's own fields have already
     * been set to null.
     */
    private View viewType1;
    private View viewType2;
    private View viewType3;
    private View viewType4;
    private View viewType5;
    private View viewType6;
    /**
     * The back view has no activity field, so this reference is the binding's only hold on it.
     */
    private View viewBack;

    @UiThread
    public AlarmManageActivity2_ViewBinding(AlarmManageActivity2 target) {
        // Searches the window's decor view, so the activity's content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlarmManageActivity2_ViewBinding(final AlarmManageActivity2 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent from source; the
        // description string names the field in that message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", ProjectTextView.class);
        // The row is fetched once as a plain View, cast to AlarmTypeView for the field and reused
        // as the click source. A view of another class fails at castView.
        view = Utils.findRequiredView(source, R.id.type1, "field 'mType1' and method 'onViewClicked'");
        target.mType1 = Utils.castView(view, R.id.type1, "field 'mType1'", AlarmTypeView.class);
        viewType1 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.type2, "field 'mType2' and method 'onViewClicked'");
        target.mType2 = Utils.castView(view, R.id.type2, "field 'mType2'", AlarmTypeView.class);
        viewType2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.type3, "field 'mType3' and method 'onViewClicked'");
        target.mType3 = Utils.castView(view, R.id.type3, "field 'mType3'", AlarmTypeView.class);
        viewType3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.type4, "field 'mType4' and method 'onViewClicked'");
        target.mType4 = Utils.castView(view, R.id.type4, "field 'mType4'", AlarmTypeView.class);
        viewType4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.type5, "field 'mType5' and method 'onViewClicked'");
        target.mType5 = Utils.castView(view, R.id.type5, "field 'mType5'", AlarmTypeView.class);
        viewType5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.type6, "field 'mType6' and method 'onViewClicked'");
        target.mType6 = Utils.castView(view, R.id.type6, "field 'mType6'", AlarmTypeView.class);
        viewType6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back is bound only for its click. All seven listeners call the same onViewClicked, which
        // tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AlarmManageActivity2 target = this.target;
        // Calling unbind twice throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mProjectName = null;
        target.mType1 = null;
        target.mType2 = null;
        target.mType3 = null;
        target.mType4 = null;
        target.mType5 = null;
        target.mType6 = null;

        // Each listener captured target, so removing them stops the views from keeping the
        // activity reachable.
        viewType1.setOnClickListener(null);
        viewType1 = null;
        viewType2.setOnClickListener(null);
        viewType2 = null;
        viewType3.setOnClickListener(null);
        viewType3 = null;
        viewType4.setOnClickListener(null);
        viewType4 = null;
        viewType5.setOnClickListener(null);
        viewType5 = null;
        viewType6.setOnClickListener(null);
        viewType6 = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
