/*
 * Looks up the create-work-team screen's views by id from a root view, stores them in the
 * activity's fields, and sends clicks on eight of them to the activity's single onViewClicked
 * handler. The constructor does all lookups and listener wiring at once. The views that got
 * listeners are also kept here, so unbind can detach them. unbind reverses this and may run only
 * once per instance.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;
import com.solravio.jtg.bgt.ui.widget.TitleBar;

public class CreateWorkTeamActivity_ViewBinding implements Unbinder {
    private CreateWorkTeamActivity activity;
    /**
     * References to every view that received a click listener, including the three bound only for
     * clicks, so unbind can remove each listener without looking the view up again.
     */
    private View selectCompanyView;
    private View modifyCheckTimeView;
    private View workTypeView;
    private View contractNameView;
    private View clearView;
    private View settleView;
    private View contractContainerView;
    private View manageView;

    @UiThread
    public CreateWorkTeamActivity_ViewBinding(CreateWorkTeamActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window. The content view must already be set, or the required lookups below find
        // nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateWorkTeamActivity_ViewBinding(final CreateWorkTeamActivity target, View source) {
        // Kept only for unbind, where null marks bindings that were already cleared.
        this.activity = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", ProjectTextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        // The description string appears in the exception thrown when the id is missing, and
        // castView throws if the view is not a LinearLayout. The same view object is stored in the
        // activity field and in selectCompanyView.
        View view = Utils.findRequiredView(source, R.id.ll_select_company, "field 'mLlSelectCompany' and method 'onViewClicked'");
        target.mLlSelectCompany = Utils.castView(view, R.id.ll_select_company, "field 'mLlSelectCompany'", LinearLayout.class);
        selectCompanyView = view;
        // Each listener passes the clicked view to onViewClicked, so one handler serves all eight
        // clickable views. DebouncingOnClickListener ignores a click that arrives while a previous
        // debounced click is still pending, which blocks rapid double taps.
        selectCompanyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtExtMsg = Utils.findRequiredViewAsType(source, R.id.et_ext_msg, "field 'mEtExtMsg'", EditText.class);
        target.mLlExtMsg = Utils.findRequiredViewAsType(source, R.id.ll_ext_msg, "field 'mLlExtMsg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_modify_check_time, "field 'mTvModifyCheckTime' and method 'onViewClicked'");
        target.mTvModifyCheckTime = Utils.castView(view, R.id.tv_modify_check_time, "field 'mTvModifyCheckTime'", TextView.class);
        modifyCheckTimeView = view;
        modifyCheckTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlModifyCheckTime = Utils.findRequiredViewAsType(source, R.id.ll_modify_check_time, "field 'mLlModifyCheckTime'", LinearLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_work_type, "field 'mTvWorkType' and method 'onViewClicked'");
        target.mTvWorkType = Utils.castView(view, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
        workTypeView = view;
        workTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.contract_name, "field 'mContractName' and method 'onViewClicked'");
        target.mContractName = Utils.castView(view, R.id.contract_name, "field 'mContractName'", TextView.class);
        contractNameView = view;
        contractNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
        target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
        clearView = view;
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'mTvManage'", TextView.class);
        target.tvSettle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'tvSettle'", TextView.class);
        // ll_settle, contract_container and ll_manage get no activity field. Their only reference
        // is kept here, so the view can still be found in unbind to drop its listener.
        view = Utils.findRequiredView(source, R.id.ll_settle, "method 'onViewClicked'");
        settleView = view;
        settleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.contract_container, "method 'onViewClicked'");
        contractContainerView = view;
        contractContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_manage, "method 'onViewClicked'");
        manageView = view;
        manageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * CallSuper means a subclass overriding unbind must call this method, or the fields and
     * listeners below stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        CreateWorkTeamActivity target = activity;
        // A second unbind on the same instance fails here instead of hitting null views later.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the teardown, so any later call fails the guard above.
        activity = null;

        // After this, the activity's view fields are null, so activity code running after unbind
        // must not dereference them.
        target.mTitleBar = null;
        target.mTvProjectName = null;
        target.mEtName = null;
        target.mLlName = null;
        target.mTvCompanyName = null;
        target.mLlSelectCompany = null;
        target.mEtExtMsg = null;
        target.mLlExtMsg = null;
        target.mTvModifyCheckTime = null;
        target.mLlModifyCheckTime = null;
        target.mTvTime = null;
        target.mTvWorkType = null;
        target.mContractName = null;
        target.mClear = null;
        target.mTvManage = null;
        target.tvSettle = null;

        // Each anonymous listener captures target. Clearing the listeners removes the path from
        // these views back to the activity, and the held view references are then dropped as well.
        selectCompanyView.setOnClickListener(null);
        selectCompanyView = null;
        modifyCheckTimeView.setOnClickListener(null);
        modifyCheckTimeView = null;
        workTypeView.setOnClickListener(null);
        workTypeView = null;
        contractNameView.setOnClickListener(null);
        contractNameView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        settleView.setOnClickListener(null);
        settleView = null;
        contractContainerView.setOnClickListener(null);
        contractContainerView = null;
        manageView.setOnClickListener(null);
        manageView = null;
    }
}
