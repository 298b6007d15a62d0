/*
 * Connects CreateHomeProjectActivity to its layout. The title, project name, region, address and
 * role views are stored in the activity's fields, and five views get listeners that all call the
 * activity's onViewClicked, which chooses its action by view id. Every lookup is required, so a
 * missing id fails during construction. The clickable views are kept here so that unbind can take
 * their listeners off. unbind can run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CreateHomeProjectActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a second call.
     */
    private CreateHomeProjectActivity target;

    /**
     * Only these clickable views are kept, because the activity has no fields for them and unbind
     * must still reach them.
     */
    private View viewBack;

    private View viewRegionChoose;

    private View viewAddrChoose;

    private View viewRoleChoose;

    private View viewConfirm;

    @UiThread
    public CreateHomeProjectActivity_ViewBinding(CreateHomeProjectActivity target) {
        // Uses the window's decor view, so the activity's content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateHomeProjectActivity_ViewBinding(final CreateHomeProjectActivity target, View source) {
        this.target = target;

        View view;
        // The five views bound to fields get no listener; their values are read by the activity's
        // validation and submission.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", EditText.class);
        target.mRegion = Utils.findRequiredViewAsType(source, R.id.region, "field 'mRegion'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mRole = Utils.findRequiredViewAsType(source, R.id.role, "field 'mRole'", TextView.class);
        // All five clickable views share one handler, so a new clickable id also needs a matching
        // case in onViewClicked.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.region_choose, "method 'onViewClicked'");
        viewRegionChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addr_choose, "method 'onViewClicked'");
        viewAddrChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.role_choose, "method 'onViewClicked'");
        viewRoleChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateHomeProjectActivity target = this.target;
        // Stops a second unbind from running, since the view references were already set to null
        // the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mProjectName = null;
        target.mRegion = null;
        target.mAddress = null;
        target.mRole = null;

        // Listeners are removed because each one holds the activity through target.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRegionChoose.setOnClickListener(null);
        viewRegionChoose = null;
        viewAddrChoose.setOnClickListener(null);
        viewAddrChoose = null;
        viewRoleChoose.setOnClickListener(null);
        viewRoleChoose = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
