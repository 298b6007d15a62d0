/*
 * Fills RecheckInfoWriteActivity's view fields from a view tree and sends clicks on back,
 * recheck_state and commit to its onViewClicked; unbind reverses both steps. Each field is looked
 * up by id and type-checked. The three clickable views are kept so that unbind can detach their
 * listeners.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.kproduce.roundcorners.RoundButton;
import com.solravio.jtg.bgt.R;

public class RecheckInfoWriteActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private RecheckInfoWriteActivity target;

    private View backView;
    private View recheckStateView;
    private View commitView;

    @UiThread
    public RecheckInfoWriteActivity_ViewBinding(RecheckInfoWriteActivity target) {
        // Without an explicit source view, binding searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecheckInfoWriteActivity_ViewBinding(
            final RecheckInfoWriteActivity target,
            View source
    ) {
        this.target = target;

        View view;
        // The description string names the field and method and appears in the error raised when
        // the view is not found. The same view is used for both the field and the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled, so the submit dialog is not opened twice by a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling only need a required lookup cast to the declared type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
        target.mLetterNum = Utils.findRequiredViewAsType(source, R.id.letter_num, "field 'mLetterNum'", TextView.class);
        target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", BGASortableNinePhotoLayout.class);
        view = Utils.findRequiredView(source, R.id.recheck_state, "field 'mRecheckState' and method 'onViewClicked'");
        target.mRecheckState = Utils.castView(view, R.id.recheck_state, "field 'mRecheckState'", TextView.class);
        recheckStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
        target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", RoundButton.class);
        commitView = view;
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
        // Copies the target into a local before clearing the field, so a repeated call fails with
        // IllegalStateException instead of silently clearing it again.
        RecheckInfoWriteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mSubtitle = null;
        target.mName = null;
        target.mContent = null;
        target.mLetterNum = null;
        target.mPhoto = null;
        target.mRecheckState = null;
        target.mCommit = null;

        // Removing the listeners drops the references they hold to the activity.
        backView.setOnClickListener(null);
        backView = null;
        recheckStateView.setOnClickListener(null);
        recheckStateView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }

}
