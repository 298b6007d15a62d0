/*
 * Wires RecognitionByFillFragment to its inflated layout. The constructor looks up the five views
 * by id, assigns them straight into the fragment's fields, and attaches click listeners on the two
 * delete icons that forward to onViewClicked. unbind reverses this by nulling the fragment fields
 * and detaching the listeners, and it may be called only once.
 */
package com.solravio.jtg.bgt.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class RecognitionByFillFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private RecognitionByFillFragment target;

    /**
     * Kept here so unbind can still detach the listener after the fragment's own field has been
     * nulled.
     */
    private View nameDelView;

    private View idcardDelView;

    @UiThread
    public RecognitionByFillFragment_ViewBinding(final RecognitionByFillFragment target, View source) {
        this.target = target;

        // If the layout lacks the id, the lookup throws an exception naming the field, so a
        // missing view fails at bind time instead of later as a null field.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.name_del, "field 'mNameDel' and method 'onViewClicked'");
        target.mNameDel = Utils.castView(view, R.id.name_del, "field 'mNameDel'", ImageView.class);
        nameDelView = view;
        // The debouncing listener ignores a click that arrives right after one it handled. The
        // clicked view is passed on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdcard'", EditText.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.idcard_del, "field 'mIdcardDel' and method 'onViewClicked'");
        target.mIdcardDel = Utils.castView(view1, R.id.idcard_del, "field 'mIdcardDel'", ImageView.class);
        idcardDelView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecognitionByFillFragment target;
        // A second call throws instead of silently doing nothing.
        if (((target = this.target) == null))
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mNameDel = null;
        target.mEtIdcard = null;
        target.mIdcardDel = null;
        target.mTip = null;

        // Removing the listeners drops the anonymous classes' references to the fragment held by
        // the views.
        nameDelView.setOnClickListener(null);
        nameDelView = null;
        idcardDelView.setOnClickListener(null);
        idcardDelView = null;
    }
}
