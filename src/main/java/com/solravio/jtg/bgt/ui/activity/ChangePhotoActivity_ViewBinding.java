/*
 * Butter Knife binding for ChangePhotoActivity. The constructor finds the title, image and state
 * views under a root view and assigns them to the activity's fields. It also attaches debounced
 * click listeners to the image, back and submit views, all of which call onViewClicked. unbind
 * clears those fields and listeners, and it may run only once.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ChangePhotoActivity_ViewBinding implements Unbinder {
    private ChangePhotoActivity target;

    /**
     * The bound clickable views are kept here so unbind can detach their listeners.
     */
    private View view2131362021;
    private View view2131362885;
    private View view2131362125;

    @UiThread
    public ChangePhotoActivity_ViewBinding(ChangePhotoActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhotoActivity_ViewBinding(ChangePhotoActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // iv_first is both a field and a click target, so one lookup serves both, and a missing or
        // wrongly typed view fails at once with the quoted description.
        view = Utils.findRequiredView(source, R.id.iv_first, "field 'mIvFirst' and method 'onViewClicked'");
        target.mIvFirst = Utils.castView(view, R.id.iv_first, "field 'mIvFirst'", RoundImageView.class);
        view2131362885 = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap cannot start two
        // dialogs or two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", RoundTextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131362021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view2131362125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhotoActivity target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mIvFirst = null;
        target.mState = null;

        // Removing the listeners stops the views from holding references to the activity after
        // unbinding.
        view2131362885.setOnClickListener(null);
        view2131362885 = null;
        view2131362021.setOnClickListener(null);
        view2131362021 = null;
        view2131362125.setOnClickListener(null);
        view2131362125 = null;
    }
}
