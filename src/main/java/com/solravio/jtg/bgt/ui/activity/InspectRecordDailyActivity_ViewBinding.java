/*
 * Binds InspectRecordDailyActivity's four view fields and sends clicks on the back view to its
 * no-argument onViewClicked, following the Butter Knife binding pattern. The constructor must run
 * after the layout is in place, because each required lookup throws when its id is absent or the
 * view has the wrong type. unbind then releases the fields and the listener, and a second unbind
 * throws.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;

public class InspectRecordDailyActivity_ViewBinding implements Unbinder {
    private InspectRecordDailyActivity target;
    /**
     * The only clickable view, held so unbind can remove its listener.
     */
    private View viewBack;

    @UiThread
    public InspectRecordDailyActivity_ViewBinding(InspectRecordDailyActivity inspect_record_daily_activity) {
        // Uses the window's decor view as the lookup root, so the content layout must already be
        // set.
        this(inspect_record_daily_activity, inspect_record_daily_activity.getWindow().getDecorView());
    }

    @UiThread
    public InspectRecordDailyActivity_ViewBinding(final InspectRecordDailyActivity inspect_record_daily_activity, View view) {
        this.target = inspect_record_daily_activity;
        View back = Utils.findRequiredView(view, R.id.back, "field 'mBack' and method 'onViewClicked'");
        inspect_record_daily_activity.mBack = Utils.castView(back, R.id.back, "field 'mBack'", ImageView.class);
        this.viewBack = back;
        // The click is forwarded without the view, matching the handler's empty parameter list.
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                inspect_record_daily_activity.onViewClicked();
            }
        });
        inspect_record_daily_activity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        inspect_record_daily_activity.mCheckSite = Utils.findRequiredViewAsType(view, R.id.check_site, "field 'mCheckSite'", TextView.class);
        inspect_record_daily_activity.mCheckRate = Utils.findRequiredViewAsType(view, R.id.check_rate, "field 'mCheckRate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectRecordDailyActivity inspect_record_daily_activity = this.target;
        // A null target means unbind already ran. target is cleared before the fields, so that
        // condition holds for any later call.
        if (inspect_record_daily_activity != null) {
            this.target = null;
            inspect_record_daily_activity.mBack = null;
            inspect_record_daily_activity.mTitle = null;
            inspect_record_daily_activity.mCheckSite = null;
            inspect_record_daily_activity.mCheckRate = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
