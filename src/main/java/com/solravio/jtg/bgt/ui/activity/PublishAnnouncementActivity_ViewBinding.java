/*
 * Connects PublishAnnouncementActivity's annotated fields and its click handler to the inflated
 * layout. The two-argument constructor looks up each required view by id, casts it into the
 * matching typed field, and attaches debouncing click listeners to six views. Each listener
 * forwards to onViewClicked. unbind reverses all of this: it nulls the fields and removes the
 * listeners.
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

public class PublishAnnouncementActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which also makes it serve as the already-unbound marker.
     */
    private PublishAnnouncementActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners; back, again,
     * choose_time and publish have no field in the activity.
     */
    private View viewChange;

    private View viewBack;

    private View viewChooseTime;

    private View viewPlay;

    private View viewAgain;

    private View viewPublish;

    @UiThread
    public PublishAnnouncementActivity_ViewBinding(PublishAnnouncementActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishAnnouncementActivity_ViewBinding(final PublishAnnouncementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or of another type; the quoted
        // description goes into that exception's message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", LinearLayout.class);
        target.mRecordAudio = Utils.findRequiredViewAsType(source, R.id.record_audio, "field 'mRecordAudio'", LinearLayout.class);
        // change is both a bound field and a click target, so it is found once, cast into the
        // field, and given a listener.
        view = Utils.findRequiredView(source, R.id.change, "field 'mChange' and method 'onViewClicked'");
        target.mChange = Utils.castView(view, R.id.change, "field 'mChange'", TextView.class);
        viewChange = view;
        // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked sees them;
        // the play case adds its own ClickThrottle check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
        target.mRecording = Utils.findRequiredViewAsType(source, R.id.recording, "field 'mRecording'", ImageView.class);
        target.mHaveAudio = Utils.findRequiredViewAsType(source, R.id.have_audio, "field 'mHaveAudio'", LinearLayout.class);
        target.mAudioTime = Utils.findRequiredViewAsType(source, R.id.audio_time, "field 'mAudioTime'", TextView.class);
        target.mProject = Utils.findRequiredViewAsType(source, R.id.project, "field 'mProject'", TextView.class);
        view = Utils.findRequiredView(source, R.id.play, "field 'mPlay' and method 'onViewClicked'");
        target.mPlay = Utils.castView(view, R.id.play, "field 'mPlay'", ImageView.class);
        viewPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // back is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.again, "method 'onViewClicked'");
        viewAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_time, "method 'onViewClicked'");
        viewChooseTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish, "method 'onViewClicked'");
        viewPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PublishAnnouncementActivity target = this.target;
        // A second unbind call fails here instead of running on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mContent = null;
        target.mText = null;
        target.mRecordAudio = null;
        target.mChange = null;
        target.mTime = null;
        target.mNumber = null;
        target.mRecording = null;
        target.mHaveAudio = null;
        target.mAudioTime = null;
        target.mProject = null;
        target.mPlay = null;

        // Removing the listeners drops their references to the activity held through the views.
        viewChange.setOnClickListener(null);
        viewChange = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewChooseTime.setOnClickListener(null);
        viewChooseTime = null;
        viewPlay.setOnClickListener(null);
        viewPlay = null;
        viewAgain.setOnClickListener(null);
        viewAgain = null;
        viewPublish.setOnClickListener(null);
        viewPublish = null;
    }
}
