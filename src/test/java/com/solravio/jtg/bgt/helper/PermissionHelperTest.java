package com.solravio.jtg.bgt.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The permission flow: a granted permission reaches onGranted(all = true) without asking; a missing
 * one is asked for through the system dialog, and no result is reported before the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private static class Recorder implements PermissionHelper.PermissionCallback {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onGranted(List<String> permissions, boolean all) {
            calls.add("granted " + permissions + " " + all);
        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {
            calls.add("denied " + permissions + " " + never);
        }
    }

    @Test
    public void grantedPermissionIsReportedAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Recorder recorder = new Recorder();

        assertTrue(PermissionHelper.hasPermissions(activity, Manifest.permission.CAMERA));
        PermissionHelper.requestPermissions(activity, new PermissionRequestHelper("相机"), recorder,
                Manifest.permission.CAMERA);

        assertEquals(Collections.singletonList("granted [" + Manifest.permission.CAMERA + "] true"), recorder.calls);
    }

    @Test
    public void missingPermissionIsAskedFor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        Recorder recorder = new Recorder();

        PermissionHelper.requestPermissions(activity, new PermissionRequestHelper("录音"), recorder,
                Manifest.permission.RECORD_AUDIO);
        shadowOf(Looper.getMainLooper()).idle();

        // the system permission dialog is started for the missing permission
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertNotNull(request);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        assertTrue(recorder.calls.isEmpty());
    }
}
