/*
 * Connects UpgradePackageActivity's view fields to the views in its layout and routes clicks on
 * four views to onViewClicked. The constructor looks up each view by id under the source view,
 * which defaults to the window's decor view, and fails if one is absent or of the wrong type.
 * unbind reverses this by clearing the fields and click listeners, and may be called only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class UpgradePackageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; the check there makes a second unbind throw.
     */
    private UpgradePackageActivity target;

    /**
     * The four clicked views are kept so unbind can remove their listeners.
     */
    private View curProjectView;
    private View backView;
    private View payView;
    private View newPackageContainerView;

    @UiThread
    public UpgradePackageActivity_ViewBinding(UpgradePackageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpgradePackageActivity_ViewBinding(final UpgradePackageActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mCurPackage = Utils.findRequiredViewAsType(source, R.id.cur_package, "field 'mCurPackage'", TextView.class);
        target.mUpgradeTip = Utils.findRequiredViewAsType(source, R.id.upgrade_tip, "field 'mUpgradeTip'", TextView.class);
        target.oldPackage = Utils.findRequiredViewAsType(source, R.id.old_package, "field 'oldPackage'", TextView.class);
        target.newPackage = Utils.findRequiredViewAsType(source, R.id.new_package, "field 'newPackage'", TextView.class);
        target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
        View view;
        // cur_project is both a bound field and a click target, so it is found once and then cast;
        // back, pay and new_package_container are only listened to.
        view = Utils.findRequiredView(source, R.id.cur_project, "field 'curProject' and method 'onViewClicked'");
        target.curProject = Utils.castView(view, R.id.cur_project, "field 'curProject'", TextView.class);
        curProjectView = view;
        // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_package_container, "method 'onViewClicked'");
        newPackageContainerView = view;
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
        UpgradePackageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the bound views.
        target.mTitle = null;
        target.mCurPackage = null;
        target.mUpgradeTip = null;
        target.oldPackage = null;
        target.newPackage = null;
        target.payMoney = null;
        target.curProject = null;

        // Listeners are removed because each one holds the target activity.
        curProjectView.setOnClickListener(null);
        curProjectView = null;
        backView.setOnClickListener(null);
        backView = null;
        payView.setOnClickListener(null);
        payView = null;
        newPackageContainerView.setOnClickListener(null);
        newPackageContainerView = null;
    }
}
