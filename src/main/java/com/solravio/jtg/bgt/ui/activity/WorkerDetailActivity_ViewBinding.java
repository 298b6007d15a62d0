/*
 * Connects a worker-detail screen's layout to its activity: the constructor looks up each required
 * view by id, stores it in a field of the activity, and wires click handlers, while unbind()
 * undoes all of it. Lookups go through ButterKnife's Utils, which throws at bind time if an id is
 * absent or the view has an unexpected class, so layout and activity fields must stay in step.
 * Nineteen clickable views route to one of two activity methods, onViewClicked or onViewClicked2,
 * each receiving the clicked view so the handler can tell sources apart. The binding keeps its own
 * references to those nineteen views, and unbind() must run at most once after binding.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class WorkerDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind() and doubles as the "already unbound"
     * flag checked there.
     */
    private WorkerDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window; the activity's content view must already be set, or the required lookups below
     * throw.
     */
    @UiThread
    public WorkerDetailActivity_ViewBinding(WorkerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view, so lookups only search the subtree under source.
     */
    @UiThread
    public WorkerDetailActivity_ViewBinding(WorkerDetailActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // A single scratch variable is reused for every view that needs both a field and a click
        // listener.
        View view;
        // The description string names both the field and the handler and appears only in the
        // exception message when the id is missing.
        view = Utils.findRequiredView(source, R.id.more_action, "field 'mMoreAction' and method 'onViewClicked'");
        target.mMoreAction = Utils.castView(view, R.id.more_action, "field 'mMoreAction'", ImageView.class);
        // Kept here so unbind() can detach the listener later; the activity's field is nulled
        // separately and could not be relied on.
        moreActionView = view;
        // The anonymous listener captures the constructor parameter target, not the field, so it
        // keeps a reference to the activity until the listener is removed in unbind().
        // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast; it is used for every view that
        // only needs a field and no listener.
        target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", ProjectTextView.class);
        view = Utils.findRequiredView(source, R.id.head_img, "field 'mHeadImg' and method 'onViewClicked'");
        // Casting to CircleImageView fails with an exception if the layout element with this id is
        // declared as another class.
        target.mHeadImg = Utils.castView(view, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
        headImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mTvWorkerNum = Utils.findRequiredViewAsType(source, R.id.tv_worker_num, "field 'mTvWorkerNum'", TextView.class);
        target.mTvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'mTvIdNum'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
        // Unlike the views above, this one routes its clicks to onViewClicked2, so its id must be
        // handled there rather than in onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_change_type, "field 'mTvChangeType' and method 'onViewClicked2'");
        target.mTvChangeType = Utils.castView(view, R.id.tv_change_type, "field 'mTvChangeType'", TextView.class);
        changeTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // The only EditText bound here; its content is read and written by the activity, and this
        // binding attaches no listener to it.
        target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
        target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_phone, "field 'mTvChangePhone' and method 'onViewClicked'");
        target.mTvChangePhone = Utils.castView(view, R.id.tv_change_phone, "field 'mTvChangePhone'", TextView.class);
        changePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_authentication, "field 'mTvAuthentication' and method 'onViewClicked'");
        target.mTvAuthentication = Utils.castView(view, R.id.tv_authentication, "field 'mTvAuthentication'", TextView.class);
        authenticationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Also routed to onViewClicked2.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked2'");
        // Typed as RoundTextView; the layout must declare that exact widget class or one of its
        // subclasses, or castView throws.
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", RoundTextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        // Containers such as this LinearLayout get no listener and are bound only so the activity
        // can reach them.
        target.mLlBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'mLlBody'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_reason, "field 'mTvReason' and method 'onViewClicked'");
        target.mTvReason = Utils.castView(view, R.id.tv_reason, "field 'mTvReason'", TextView.class);
        reasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvWorkerType = Utils.findRequiredViewAsType(source, R.id.tv_worker_type, "field 'mTvWorkerType'", TextView.class);
        target.mTvManagerType = Utils.findRequiredViewAsType(source, R.id.tv_manager_type, "field 'mTvManagerType'", TextView.class);
        // Clicks on the worker-type change control go to onViewClicked2, as do those of the
        // manager-type and settlement-method controls below.
        view = Utils.findRequiredView(source, R.id.tv_change_worker_type, "field 'mTvChangeWorkerType' and method 'onViewClicked2'");
        target.mTvChangeWorkerType = Utils.castView(view, R.id.tv_change_worker_type, "field 'mTvChangeWorkerType'", TextView.class);
        changeWorkerTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_manager_type, "field 'mTvChangeManagerType' and method 'onViewClicked2'");
        target.mTvChangeManagerType = Utils.castView(view, R.id.tv_change_manager_type, "field 'mTvChangeManagerType'", TextView.class);
        changeManagerTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        target.mLlHave = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'mLlHave'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.upload, "field 'mUpload' and method 'onViewClicked'");
        target.mUpload = Utils.castView(view, R.id.upload, "field 'mUpload'", TextView.class);
        uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'mLlContract'", LinearLayout.class);
        target.mTvSettlementMethod = Utils.findRequiredViewAsType(source, R.id.tv_settlement_method, "field 'mTvSettlementMethod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_settlement_method, "field 'mTvChangeSettlementMethod' and method 'onViewClicked2'");
        target.mTvChangeSettlementMethod = Utils.castView(view, R.id.tv_change_settlement_method, "field 'mTvChangeSettlementMethod'", TextView.class);
        changeSettlementMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        // Declared as a plain ViewGroup, so any layout container class in the XML passes the cast.
        target.mManageTypeContainer = Utils.findRequiredViewAsType(source, R.id.manage_type_container, "field 'mManageTypeContainer'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.offsite_upload, "field 'mOffsiteUpload' and method 'onViewClicked'");
        target.mOffsiteUpload = Utils.castView(view, R.id.offsite_upload, "field 'mOffsiteUpload'", TextView.class);
        offsiteUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name differs from the id here (ll_offsite binds to mOffsiteContainer), so
        // renaming one does not require renaming the other.
        target.mOffsiteContainer = Utils.findRequiredViewAsType(source, R.id.ll_offsite, "field 'mOffsiteContainer'", ViewGroup.class);
        target.mDormActionContainer = Utils.findRequiredViewAsType(source, R.id.dorm_action_container, "field 'mDormActionContainer'", ViewGroup.class);
        target.mTvDorm = Utils.findRequiredViewAsType(source, R.id.tv_dorm, "field 'mTvDorm'", TextView.class);
        // This view has no activity field; the binding's own reference is the only one, used
        // solely to clear its listener on unbind. The same holds for the five views after it.
        view = Utils.findRequiredView(source, R.id.content_container, "method 'onViewClicked2'");
        contentContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked2(v);
            }
        });
        // The back control is handled in onViewClicked, so that method must cover navigation as
        // well as the detail actions.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_contract, "method 'onViewClicked'");
        checkContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound only for its click; the activity holds no field for it and must identify it by its
        // id.
        view = Utils.findRequiredView(source, R.id.bank_upload, "method 'onViewClicked'");
        bankUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_dorm, "method 'onViewClicked'");
        changeDormView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last of the six field-less views; like the others it is still required, so a layout
        // without this id fails at bind time.
        view = Utils.findRequiredView(source, R.id.remove_dorm, "method 'onViewClicked'");
        removeDormView = view;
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
        WorkerDetailActivity target = this.target;
        // A second call finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the per-field work so the binding itself no longer refers to the activity
        // even if a later step throws.
        this.target = null;

        // Nulls all 36 view fields set in the constructor, so the activity stops referring to the
        // old view tree; any activity code that touches these fields after unbind sees null.
        target.mTitle = null;
        target.mMoreAction = null;
        target.mTvProjectName = null;
        target.mHeadImg = null;
        target.mIvStatus = null;
        target.mTvName = null;
        target.mTvSex = null;
        target.mTvAge = null;
        target.mTvWorkerNum = null;
        target.mTvIdNum = null;
        target.mTvAddress = null;
        target.mTvWorkType = null;
        target.mTvChangeType = null;
        target.mTvGroupName = null;
        target.mTvTime = null;
        target.mEtMoney = null;
        target.mTvPhone = null;
        target.mTvChangePhone = null;
        target.mTvAuthentication = null;
        target.mTvSave = null;
        target.mLlBody = null;
        target.mTvReason = null;
        target.mTvWorkerType = null;
        target.mTvManagerType = null;
        target.mTvChangeWorkerType = null;
        target.mTvChangeManagerType = null;
        target.mLlHave = null;
        target.mUpload = null;
        target.mLlContract = null;
        target.mTvSettlementMethod = null;
        target.mTvChangeSettlementMethod = null;
        target.mManageTypeContainer = null;
        target.mOffsiteUpload = null;
        target.mOffsiteContainer = null;
        target.mDormActionContainer = null;
        target.mTvDorm = null;

        // Each listener holds the activity through its captured reference, so removing it breaks
        // the view-to-activity link; the stored reference is then dropped as well. This assumes
        // the constructor ran to completion, since a field left null here would throw.
        moreActionView.setOnClickListener(null);
        moreActionView = null;
        headImgView.setOnClickListener(null);
        headImgView = null;
        changeTypeView.setOnClickListener(null);
        changeTypeView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        changePhoneView.setOnClickListener(null);
        changePhoneView = null;
        authenticationView.setOnClickListener(null);
        authenticationView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        reasonView.setOnClickListener(null);
        reasonView = null;
        changeWorkerTypeView.setOnClickListener(null);
        changeWorkerTypeView = null;
        changeManagerTypeView.setOnClickListener(null);
        changeManagerTypeView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
        changeSettlementMethodView.setOnClickListener(null);
        changeSettlementMethodView = null;
        offsiteUploadView.setOnClickListener(null);
        offsiteUploadView = null;
        // The field-less views from the constructor are detached the same way; missing one would
        // leave its listener pointing at the activity.
        contentContainerView.setOnClickListener(null);
        contentContainerView = null;
        backView.setOnClickListener(null);
        backView = null;
        checkContractView.setOnClickListener(null);
        checkContractView = null;
        bankUploadView.setOnClickListener(null);
        bankUploadView = null;
        changeDormView.setOnClickListener(null);
        changeDormView = null;
        removeDormView.setOnClickListener(null);
        removeDormView = null;
    }

    /**
     * These nineteen references exist only for unbind(); each is set once in the constructor and
     * cleared once in unbind().
     */
    private View moreActionView;
    private View headImgView;
    private View changeTypeView;
    private View phoneView;
    private View changePhoneView;
    private View authenticationView;
    private View saveView;
    private View reasonView;
    private View changeWorkerTypeView;
    private View changeManagerTypeView;
    private View uploadView;
    private View changeSettlementMethodView;
    private View offsiteUploadView;
    /**
     * Back, contract check, bank upload and the dorm actions below have no activity field, so
     * these fields are the only way unbind() can reach them.
     */
    private View contentContainerView;
    private View backView;
    private View checkContractView;
    private View bankUploadView;
    private View changeDormView;
    private View removeDormView;

}
