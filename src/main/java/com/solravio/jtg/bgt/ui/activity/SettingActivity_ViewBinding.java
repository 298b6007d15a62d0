/*
 * Wires the settings screen's layout to SettingActivity. It binds the title text view to mTitle
 * and gives each of 14 menu rows a debouncing listener that forwards to onViewClicked. It keeps a
 * reference to each of those rows so unbind can detach them. unbind may run only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Kept only so unbind can remove this row's click listener; the activity has no field for it.
     */
    private View authorizeManageView;

    private View backView;

    private View accountDeliverView;

    private View modifyPwdView;

    private View removeAccountView;

    private View permissionManageView;

    private View changeManagerView;

    private View tvChangePhoneView;

    private View appInfoView;

    private View toolsPanelView;

    private View aboutUsView;

    private View updateView;

    private View tvLogoutView;

    private View personalInfoListView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches the whole decor view, so each required id must be present in the inflated
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the title id is missing or not a TextView, so the setText call in initViews
        // always has a bound view.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // Each row repeats the same steps: a required lookup, storing the view, then a debouncing
        // listener that forwards to the one shared handler.
        view = Utils.findRequiredView(source, R.id.authorize_manage, "method 'onViewClicked'");
        authorizeManageView = view;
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
        view = Utils.findRequiredView(source, R.id.account_deliver, "method 'onViewClicked'");
        accountDeliverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_pwd, "method 'onViewClicked'");
        modifyPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.remove_account, "method 'onViewClicked'");
        removeAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.permission_manage, "method 'onViewClicked'");
        permissionManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_manager, "method 'onViewClicked'");
        changeManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'onViewClicked'");
        tvChangePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_info, "method 'onViewClicked'");
        appInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Clicks on the tools panel reach onViewClicked, but its switch has no case for this id,
        // so they take the default branch.
        view = Utils.findRequiredView(source, R.id.tools_panel, "method 'onViewClicked'");
        toolsPanelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.update, "method 'onViewClicked'");
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_info_list, "method 'onViewClicked'");
        personalInfoListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must run only once; afterwards the activity's mTitle is null and none of the rows respond to
     * clicks.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;

        // Each listener is removed before its field is nulled, because the anonymous listener
        // captures the activity.
        authorizeManageView.setOnClickListener(null);
        authorizeManageView = null;
        backView.setOnClickListener(null);
        backView = null;
        accountDeliverView.setOnClickListener(null);
        accountDeliverView = null;
        modifyPwdView.setOnClickListener(null);
        modifyPwdView = null;
        removeAccountView.setOnClickListener(null);
        removeAccountView = null;
        permissionManageView.setOnClickListener(null);
        permissionManageView = null;
        changeManagerView.setOnClickListener(null);
        changeManagerView = null;
        tvChangePhoneView.setOnClickListener(null);
        tvChangePhoneView = null;
        appInfoView.setOnClickListener(null);
        appInfoView = null;
        toolsPanelView.setOnClickListener(null);
        toolsPanelView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
        personalInfoListView.setOnClickListener(null);
        personalInfoListView = null;
    }
}
