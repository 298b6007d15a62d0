/*
 * Wires the fragment's views and click handling. The constructor finds each required view in
 * source, assigns it to the fragment's fields, and routes clicks on the image and apply views to
 * onViewClicked. unbind reverses this: it nulls those fields and removes both listeners, so it
 * must run after the constructor and only once.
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

public class CompleteApplyInfoFragment_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind, which is how a second unbind is detected.
     */
    private CompleteApplyInfoFragment fragment;

    /**
     * Kept only so unbind can remove the listener that was set on it.
     */
    private View imageView;
    private View applyButton;

    @UiThread
    public CompleteApplyInfoFragment_ViewBinding(CompleteApplyInfoFragment target, View source) {
        this.fragment = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'",
                TextView.class);
        View imageClick = Utils.findRequiredView(source, R.id.image, "field 'mImage' and method 'onViewClicked'");
        target.mImage = Utils.castView(imageClick, R.id.image, "field 'mImage'",
                ImageView.class);
        imageView = imageClick;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession,
        // so a double tap on the image opens one picker.
        imageClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'",
                TextView.class);
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'",
                EditText.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'",
                EditText.class);

        View applyClick = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
        applyButton = applyClick;
        applyClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CompleteApplyInfoFragment target = fragment;
        // Calling unbind twice throws instead of failing later on the cleared view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        target.mTvTitle = null;
        target.mImage = null;
        target.mTvCompanyName = null;
        target.mEtCompanyName = null;
        target.mEtName = null;

        // Removing the listeners drops their references to the fragment.
        imageView.setOnClickListener(null);
        imageView = null;

        applyButton.setOnClickListener(null);
        applyButton = null;
    }
}
