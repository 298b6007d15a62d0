/*
 * Connects MyWorkerDataActivity's eight view fields and its four clickable views to the activity's
 * layout, and later disconnects them. The constructor finds each view by id and assigns it to the
 * matching activity field. The back, work type row, address row and save views each get a listener
 * that calls onViewClicked, which tells them apart by view id. The four clickable views are kept
 * in this class so unbind can remove their listeners, and unbind also clears the activity's
 * fields. unbind can run only once for each binding.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class MyWorkerDataActivity_ViewBinding implements Unbinder {
    private MyWorkerDataActivity target;

    /**
     * Held only so unbind can remove this view's listener. The activity has no field for this
     * view.
     */
    private View backView;

    private View workTypeContainerView;

    private View addressContainerView;

    private View saveView;

    @UiThread
    public MyWorkerDataActivity_ViewBinding(MyWorkerDataActivity target) {
        // Looks up views from the activity window's decor view, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWorkerDataActivity_ViewBinding(final MyWorkerDataActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception when the id is missing or the view has the wrong
        // type. The quoted text names the field in that message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
        target.mWorkType = Utils.findRequiredViewAsType(source, R.id.work_type, "field 'mWorkType'", TextView.class);
        target.mRoleContainer = Utils.findRequiredViewAsType(source, R.id.role_container, "field 'mRoleContainer'", RadioGroup.class);
        target.mTeamNum = Utils.findRequiredViewAsType(source, R.id.team_num, "field 'mTeamNum'", EditText.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'mIntroduce'", EditText.class);
        // All four click listeners call the same onViewClicked, and the activity switches on the
        // view id to decide what to do.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener ignores a tap that follows another too closely. This guards
        // against a double tap starting two saves or opening a picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_type_container, "method 'onViewClicked'");
        workTypeContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_container, "method 'onViewClicked'");
        addressContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        saveView = view;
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
        MyWorkerDataActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mName = null;
        target.mPhone = null;
        target.mWorkType = null;
        target.mRoleContainer = null;
        target.mTeamNum = null;
        target.mAddress = null;
        target.mIntroduce = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        backView.setOnClickListener(null);
        backView = null;
        workTypeContainerView.setOnClickListener(null);
        workTypeContainerView = null;
        addressContainerView.setOnClickListener(null);
        addressContainerView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
