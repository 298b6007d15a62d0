/*
 * Connects the fragment's fields and click handler to the views in its layout. The constructor
 * looks up each view by id in source and stores it in the matching field. Four of those views get
 * a debouncing click listener that forwards to onViewClicked. unbind reverses this by clearing the
 * fields and listeners, and it may run only once per binding.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CompanyInformationFragment_ViewBinding implements Unbinder
{
    private CompanyInformationFragment target;
    /**
     * Views that received click listeners are kept here so that unbind can remove those listeners.
     */
    private View                       view2131364327;
    private View                       view2131364277;
    private View                       view2131364324;
    private View                       view2131364283;

    @UiThread
    public CompanyInformationFragment_ViewBinding(final CompanyInformationFragment target, View source)
    {
        this.target = target;

        View view;
        // The description string is used in the error message if the view is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_company_type, "field 'mTvCompanyType' and method 'onViewClicked'");
        target.mTvCompanyType = Utils.castView(view, R.id.tv_company_type, "field 'mTvCompanyType'", TextView.class);
        view2131364327 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(final View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call and are not kept in
        // this class.
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        target.mEtCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'mEtCompanyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
        target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        view2131364277 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(final View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.mEtAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'mEtAddressDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_company_date, "field 'mTvCompanyDate' and method 'onViewClicked'");
        target.mTvCompanyDate = Utils.castView(view, R.id.tv_company_date, "field 'mTvCompanyDate'", TextView.class);
        view2131364324 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(final View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtPost = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'mEtPost'", EditText.class);
        // The apply view is wired only for clicks; the fragment holds no field for it.
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
        view2131364283 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(final View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // target is cleared before any other work, so a second unbind finds null and throws
        // instead of clearing twice.
        CompanyInformationFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvCompanyType = null;
        target.mEtCompanyName = null;
        target.mEtCompanyCode = null;
        target.mTvAddress = null;
        target.mEtAddressDetail = null;
        target.mTvCompanyDate = null;
        target.mEtName = null;
        target.mEtPost = null;

        // Removing the listeners stops these views from calling into the fragment after unbinding.
        view2131364327.setOnClickListener(null);
        view2131364327 = null;
        view2131364277.setOnClickListener(null);
        view2131364277 = null;
        view2131364324.setOnClickListener(null);
        view2131364324 = null;
        view2131364283.setOnClickListener(null);
        view2131364283 = null;
    }
}
