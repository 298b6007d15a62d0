/*
 * Binds AIChatActivity's tip field on top of the base web activity's bindings, and clears it on
 * unbind.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseWebActivity_ViewBinding;

public class AIChatActivity_ViewBinding extends BaseWebActivity_ViewBinding {
    private AIChatActivity target;

    @UiThread
    public AIChatActivity_ViewBinding(AIChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AIChatActivity_ViewBinding(AIChatActivity target, View source) {
        // The base binding runs first, so inherited fields are bound before tip.
        super(target, source);

        this.target = target;

        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    }

    @Override
    public void unbind() {
        AIChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tip = null;

        // The subclass field is cleared before delegating; a repeated unbind throws above, before
        // the base is reached.
        super.unbind();
    }
}
