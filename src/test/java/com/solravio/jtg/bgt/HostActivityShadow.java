package com.solravio.jtg.bgt;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's Activity as Android has it: setResult(code) clears the data of an earlier setResult(code, data)
 * (Robolectric's shadow keeps it), so the screen that started one for a result gets what the finished one gave.
 */
@Implements(Activity.class)
public class HostActivityShadow extends ShadowActivity {
    @Implementation
    @Override
    protected void setResult(int resultCode) {
        setResult(resultCode, (Intent) null);
    }
}
