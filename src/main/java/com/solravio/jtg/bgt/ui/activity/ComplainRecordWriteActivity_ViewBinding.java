/*
 * Connects a ComplainRecordWriteActivity to its inflated layout: the constructor looks up each
 * required view by id, stores it in the activity's fields and wires the commit and back buttons to
 * the activity's onViewClicked(View). unbind reverses this by nulling the fields and detaching
 * both listeners, and it can succeed only once per instance because it clears target. The
 * one-argument constructor searches the window's decor view, so the layout must already be set on
 * the activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.widget.InfoDisplayView;
import com.solravio.jtg.bgt.ui.widget.ProjectTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ComplainRecordWriteActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after the first unbind, and the null check there turns a second call into an
     * IllegalStateException.
     */
    private ComplainRecordWriteActivity target;

    /**
     * These plain views are kept only so that unbind can remove their click listeners.
     */
    private View commitView;
    private View backView;

    @UiThread
    public ComplainRecordWriteActivity_ViewBinding(ComplainRecordWriteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplainRecordWriteActivity_ViewBinding(final ComplainRecordWriteActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", InfoDisplayView.class);
        target.mCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", InfoDisplayView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", InfoDisplayView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
        target.mContentLen = Utils.findRequiredViewAsType(source, R.id.content_len, "field 'mContentLen'", TextView.class);

        // The view is fetched as a plain View first because it is needed twice: as the typed
        // mCommit field and as the holder of the listener. castView then fails, naming the field,
        // if the view is not a RoundTextView.
        View view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
        target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", RoundTextView.class);
        commitView = view;
        // Both buttons call the same onViewClicked(View), so the activity has to tell them apart
        // by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", ProjectTextView.class);

        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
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
        ComplainRecordWriteActivity target = this.target;
        // The check runs before anything is cleared, so a repeated call throws without touching
        // the activity's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mName = null;
        target.mCompany = null;
        target.mPhone = null;
        target.mContent = null;
        target.mContentLen = null;
        target.mCommit = null;
        target.mProject = null;

        commitView.setOnClickListener(null);
        commitView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
