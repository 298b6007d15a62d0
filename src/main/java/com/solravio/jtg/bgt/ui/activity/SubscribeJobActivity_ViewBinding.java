/*
 * Binds the subscribe-job screen's views to fields of SubscribeJobActivity and sends clicks on
 * nine views to its single onViewClicked handler. The constructor looks up each view by id under a
 * root view, casts it to the field's type and assigns it. Views that also take clicks are kept in
 * this object's own fields. unbind reverses all of this: it nulls every assigned field on the
 * activity, detaches the listeners from the kept views, and can run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SubscribeJobActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind. The null value left afterwards marks the binding as cleared and makes a
     * second unbind throw.
     */
    private SubscribeJobActivity target;

    /**
     * Each clickable view is held here so unbind can remove its listener. The back view and the
     * four containers have no field on the activity, so this is their only reference.
     */
    private View viewSubtitle;
    private View viewAddressSelContainer;
    private View viewSalary;
    private View viewEndTime;
    private View viewStartTime;
    private View viewWorkTypeContainer;
    private View viewBack;
    private View viewContactWayContainer;
    private View viewJobManContainer;

    @UiThread
    public SubscribeJobActivity_ViewBinding(SubscribeJobActivity target) {
        // Binds against the window's decor view, so each id is looked up across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubscribeJobActivity_ViewBinding(final SubscribeJobActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // or the view has another type. A layout change therefore fails here rather than as a
        // later null.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The subtitle is both a field and a click target. The view is found once, cast for the
        // field, then kept for listener removal.
        view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
        target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        viewSubtitle = view;
        // The debouncing listener drops rapid repeat clicks. Every bound click goes to the same
        // onViewClicked, which has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
        target.mJobMan = Utils.findRequiredViewAsType(source, R.id.job_man, "field 'mJobMan'", TextView.class);
        target.mMan = Utils.findRequiredViewAsType(source, R.id.man, "field 'mMan'", RadioButton.class);
        target.mWoman = Utils.findRequiredViewAsType(source, R.id.woman, "field 'mWoman'", RadioButton.class);
        target.mUnlimited = Utils.findRequiredViewAsType(source, R.id.unlimited, "field 'mUnlimited'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.salary, "field 'mSalary' and method 'onViewClicked'");
        target.mSalary = Utils.castView(view, R.id.salary, "field 'mSalary'", TextView.class);
        viewSalary = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDiscussInPerson = Utils.findRequiredViewAsType(source, R.id.discuss_in_person, "field 'mDiscussInPerson'", CheckBox.class);
        target.mAddressSel = Utils.findRequiredViewAsType(source, R.id.address_sel, "field 'mAddressSel'", TextView.class);
        target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'mDetailAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'onViewClicked'");
        target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time, "field 'mEndTime' and method 'onViewClicked'");
        target.mEndTime = Utils.castView(view, R.id.end_time, "field 'mEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPostDesc = Utils.findRequiredViewAsType(source, R.id.post_desc, "field 'mPostDesc'", EditText.class);
        target.mCtContact = Utils.findRequiredViewAsType(source, R.id.ct_contact, "field 'mCtContact'", CheckedTextView.class);
        target.mContactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'mContactPerson'", EditText.class);
        target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'mContactPhone'", EditText.class);
        target.mGenderContainer = Utils.findRequiredViewAsType(source, R.id.gender_container, "field 'mGenderContainer'", RadioGroup.class);
        target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", FlowLayout.class);
        // From here on the views are click targets only, with no activity field, so only this
        // object keeps a reference to them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_type_container, "method 'onViewClicked'");
        viewWorkTypeContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.job_man_container, "method 'onViewClicked'");
        viewJobManContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_sel_container, "method 'onViewClicked'");
        viewAddressSelContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_way_container, "method 'onViewClicked'");
        viewContactWayContainer = view;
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
        // Reading target into a local and clearing the field before anything else makes a repeated
        // call fail fast instead of nulling the fields twice.
        SubscribeJobActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's nineteen fields drops its references to the view tree. Any
        // activity code that touches them after unbind will hit null.
        target.mTitle = null;
        target.mSubtitle = null;
        target.mTvWorkType = null;
        target.mJobMan = null;
        target.mMan = null;
        target.mWoman = null;
        target.mUnlimited = null;
        target.mSalary = null;
        target.mDiscussInPerson = null;
        target.mAddressSel = null;
        target.mDetailAddress = null;
        target.mStartTime = null;
        target.mEndTime = null;
        target.mPostDesc = null;
        target.mCtContact = null;
        target.mContactPerson = null;
        target.mContactPhone = null;
        target.mGenderContainer = null;
        target.mFlow = null;

        // Removing each listener releases the anonymous listener and, with it, the captured
        // target. The held view is released afterwards.
        viewSubtitle.setOnClickListener(null);
        viewSubtitle = null;
        viewSalary.setOnClickListener(null);
        viewSalary = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewWorkTypeContainer.setOnClickListener(null);
        viewWorkTypeContainer = null;
        viewJobManContainer.setOnClickListener(null);
        viewJobManContainer = null;
        viewAddressSelContainer.setOnClickListener(null);
        viewAddressSelContainer = null;
        viewContactWayContainer.setOnClickListener(null);
        viewContactWayContainer = null;
    }
}
