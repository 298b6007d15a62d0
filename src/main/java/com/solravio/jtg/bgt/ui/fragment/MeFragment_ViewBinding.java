/*
 * Binds MeFragment's views from an inflated layout and routes their clicks back into the fragment,
 * then undoes all of it in unbind. The constructor looks up each view by id and casts it to the
 * type of the matching field on the target. For each clickable view it installs a debouncing
 * listener that calls target.onViewClicked(v), so one handler on the fragment serves every
 * clickable row. Each clickable view is also kept in a private field here so unbind can detach its
 * listener. The fragment reference marks the binding as live, so the constructor must run before
 * unbind, and unbind may run only once.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.MsgView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is non-null from construction until unbind, and its null value is
     * what makes a second unbind fail.
     */
    private MeFragment fragment;
    /**
     * Each of these holds a clicked view so unbind can remove the listener set on it. Many of
     * them, such as the message, setting and share rows, have no matching field on the fragment,
     * so this is the only reference the binding keeps to them.
     */
    private View jobRankView;
    private View headImgView;
    private View maintainView;
    private View todayAttendanceView;
    private View workerDataView;
    private View purchaseContainerView;
    private View authCodeApplyView;
    private View messageView;
    private View projectNumContainerView;
    private View workersNumContainerView;
    private View companyManagerView;
    private View complaintView;
    private View inviteView;
    private View shareView;
    private View switchAccountView;
    private View authCodeView;
    private View settingView;
    private View loanView;
    private View buyServiceView;
    private View onlineCustomerServiceView;
    private View scanIdcardView;
    private View joinCompanyView;
    private View prizeContainerView;
    private View valuedView;
    private View smsView;
    private View deviceAuthCodeView;
    private View orderManageView;
    private View invoiceContainerView;
    private View healthOrderContainerView;

    /**
     * Must run on the UI thread with the root view of the fragment's layout as source. Every
     * lookup here is required: if an id is absent from the layout or the view has the wrong type,
     * the Butterknife utility throws, and the quoted description such as "field 'mName'" appears
     * in that error. A layout that lacks an id therefore fails at bind time rather than later as a
     * null field.
     */
    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        fragment = target;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        // Scratch reference, reused for every view that needs both a field and a listener, or a
        // listener only.
        View view;
        // Looked up as a plain View and cast separately, because the same instance is needed both
        // for the typed field and for the listener and unbind reference set below.
        view = Utils.findRequiredView(source, R.id.job_rank, "field 'mJobRank' and method 'onViewClicked'");
        target.mJobRank = Utils.castView(view, R.id.job_rank, "field 'mJobRank'", TextView.class);
        jobRankView = view;
        // DebouncingOnClickListener drops clicks on any debounced view until the main loop runs
        // the re-enable step it posts after the first click, so a quick double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so the fragment's single handler can tell
                // which row was clicked.
                target.onViewClicked(v);
            }
        });
        target.mCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", TextView.class);
        // msgNumber is a MsgView, the project's own widget, bound as a plain field with no click
        // handling.
        target.msgNumber = Utils.findRequiredViewAsType(source, R.id.msg_number, "field 'msgNumber'", MsgView.class);
        view = Utils.findRequiredView(source, R.id.head_img, "field 'mHeadImg' and method 'onViewClicked'");
        target.mHeadImg = Utils.castView(view, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
        headImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mProjectNum = Utils.findRequiredViewAsType(source, R.id.project_num, "field 'mProjectNum'", TextView.class);
        target.mAttendanceNum = Utils.findRequiredViewAsType(source, R.id.attendance_num, "field 'mAttendanceNum'", TextView.class);
        target.mWorkersNum = Utils.findRequiredViewAsType(source, R.id.workers_num, "field 'mWorkersNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.maintain, "field 'mMaintain' and method 'onViewClicked'");
        target.mMaintain = Utils.castView(view, R.id.maintain, "field 'mMaintain'", LinearLayout.class);
        maintainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The attendance container is cast to ViewGroup rather than a concrete layout class, so
        // the layout may use any ViewGroup subclass for this id.
        view = Utils.findRequiredView(source, R.id.attendance_num_container, "field 'mTodayAttendance' and method 'onViewClicked'");
        target.mTodayAttendance = Utils.castView(view, R.id.attendance_num_container, "field 'mTodayAttendance'", ViewGroup.class);
        todayAttendanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Nothing in this binding toggles the checked state of this CheckedTextView; the forwarded
        // click is the only handling added.
        view = Utils.findRequiredView(source, R.id.ct_worker_data, "field 'mCheckedTextView' and method 'onViewClicked'");
        target.mCheckedTextView = Utils.castView(view, R.id.ct_worker_data, "field 'mCheckedTextView'", CheckedTextView.class);
        workerDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here through mPrizeCount the views are display-only: they get typed fields and no
        // listener, so unbind only nulls them.
        target.mApplyState = Utils.findRequiredViewAsType(source, R.id.apply_state, "field 'mApplyState'", RoundTextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.mComplaintNumber = Utils.findRequiredViewAsType(source, R.id.complaint_number, "field 'mComplaintNumber'", MsgView.class);
        target.mTodayAttendanceText = Utils.findRequiredViewAsType(source, R.id.today_attendance, "field 'mTodayAttendanceText'", TextView.class);
        target.mPrizeCount = Utils.findRequiredViewAsType(source, R.id.prize_count, "field 'mPrizeCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.purchase_container, "field 'mPurchaseContainer' and method 'onViewClicked'");
        target.mPurchaseContainer = Utils.castView(view, R.id.purchase_container, "field 'mPurchaseContainer'", ViewGroup.class);
        purchaseContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.authorization_code_apply, "field 'mAuthCodeApply' and method 'onViewClicked'");
        target.mAuthCodeApply = Utils.castView(view, R.id.authorization_code_apply, "field 'mAuthCodeApply'", ViewGroup.class);
        authCodeApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views are bound for clicks only. The description names just the method,
        // and the view is held solely in this class's field so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.message, "method 'onViewClicked'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.project_num_container, "method 'onViewClicked'");
        projectNumContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.workers_num_container, "method 'onViewClicked'");
        workersNumContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_manager, "method 'onViewClicked'");
        companyManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.complaint, "method 'onViewClicked'");
        complaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite, "method 'onViewClicked'");
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern: required lookup, reference kept for unbind, click forwarded to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.switch_account, "method 'onViewClicked'");
        switchAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.authorization_code, "method 'onViewClicked'");
        authCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.loan, "method 'onViewClicked'");
        loanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_service, "method 'onViewClicked'");
        buyServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.online_customer_service, "method 'onViewClicked'");
        onlineCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_idcard, "method 'onViewClicked'");
        scanIdcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.join_company, "method 'onViewClicked'");
        joinCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.prize_container, "method 'onViewClicked'");
        prizeContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_valued, "method 'onViewClicked'");
        valuedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sms, "method 'onViewClicked'");
        smsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.device_auth_code, "method 'onViewClicked'");
        deviceAuthCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_manage, "method 'onViewClicked'");
        orderManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A layout missing invoice_container still throws during construction, even though the
        // fragment holds no field for it.
        view = Utils.findRequiredView(source, R.id.invoice_container, "method 'onViewClicked'");
        invoiceContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last binding. Its field must also be cleared in unbind alongside the others.
        view = Utils.findRequiredView(source, R.id.health_order_container, "method 'onViewClicked'");
        healthOrderContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the binding. It clears the fragment reference, nulls every view field it set on the
     * fragment, then detaches and drops each stored clicked view, so neither object keeps the old
     * view hierarchy reachable through these references. Overrides must call through, as CallSuper
     * requires.
     */
    @Override
    public @CallSuper void unbind() {
        MeFragment target = fragment;
        // A second call finds fragment already null and throws instead of doing nothing, so
        // callers must unbind exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps so the binding counts as released; those steps use
        // the local target instead.
        fragment = null;

        // Only fields assigned in the constructor are nulled; the rest of the fragment's state is
        // untouched.
        target.mRefreshLayout = null;
        target.mName = null;
        target.mJobRank = null;
        target.mCompany = null;
        target.msgNumber = null;
        target.mHeadImg = null;
        target.mProjectNum = null;
        target.mAttendanceNum = null;
        target.mWorkersNum = null;
        target.mMaintain = null;
        target.mTodayAttendance = null;
        target.mCheckedTextView = null;
        target.mApplyState = null;
        target.mScrollView = null;
        target.mComplaintNumber = null;
        target.mTodayAttendanceText = null;
        target.mPrizeCount = null;
        target.mPurchaseContainer = null;
        target.mAuthCodeApply = null;

        // Setting the listener to null removes the anonymous listener, which captures target, so a
        // view that outlives this binding no longer points back into the fragment.
        jobRankView.setOnClickListener(null);
        jobRankView = null;
        headImgView.setOnClickListener(null);
        headImgView = null;
        maintainView.setOnClickListener(null);
        maintainView = null;
        todayAttendanceView.setOnClickListener(null);
        todayAttendanceView = null;
        workerDataView.setOnClickListener(null);
        workerDataView = null;
        purchaseContainerView.setOnClickListener(null);
        purchaseContainerView = null;
        authCodeApplyView.setOnClickListener(null);
        authCodeApplyView = null;
        // Listener-only views have no fragment field to null, so clearing their listener and this
        // reference is all the cleanup they need.
        messageView.setOnClickListener(null);
        messageView = null;
        projectNumContainerView.setOnClickListener(null);
        projectNumContainerView = null;
        workersNumContainerView.setOnClickListener(null);
        workersNumContainerView = null;
        companyManagerView.setOnClickListener(null);
        companyManagerView = null;
        complaintView.setOnClickListener(null);
        complaintView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        switchAccountView.setOnClickListener(null);
        switchAccountView = null;
        authCodeView.setOnClickListener(null);
        authCodeView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        loanView.setOnClickListener(null);
        loanView = null;
        buyServiceView.setOnClickListener(null);
        buyServiceView = null;
        onlineCustomerServiceView.setOnClickListener(null);
        onlineCustomerServiceView = null;
        scanIdcardView.setOnClickListener(null);
        scanIdcardView = null;
        joinCompanyView.setOnClickListener(null);
        joinCompanyView = null;
        prizeContainerView.setOnClickListener(null);
        prizeContainerView = null;
        valuedView.setOnClickListener(null);
        valuedView = null;
        smsView.setOnClickListener(null);
        smsView = null;
        deviceAuthCodeView.setOnClickListener(null);
        deviceAuthCodeView = null;
        orderManageView.setOnClickListener(null);
        orderManageView = null;
        invoiceContainerView.setOnClickListener(null);
        invoiceContainerView = null;
        healthOrderContainerView.setOnClickListener(null);
        healthOrderContainerView = null;
    }
}
