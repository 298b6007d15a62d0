// Stand-in for XXPermissions (com.hjq.permissions.PermissionFragment).
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that runs one request: first the settings pages of special permissions, then
 * the system dialog for the others; the results go through the interceptor to the callback.
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x4B1;
    private static final int SETTINGS_CODE = 0x4B2;

    private List<String> allPermissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;
    private boolean started;
    private final List<String> specialsShown = new ArrayList<>();

    /** Starts the system request for permissions in activity. */
    public static void launch(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.allPermissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor != null ? interceptor : new IPermissionInterceptor() {
        };
        fragment.callback = callback;
        fragment.setArguments(new Bundle());
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    static void openSettings(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.allPermissions = new ArrayList<>(permissions);
        fragment.pageCallback = callback;
        fragment.setArguments(new Bundle());
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) {
            return;
        }
        started = true;
        if (allPermissions == null) {
            detach();
            return;
        }
        if (pageCallback != null) {
            startSettings(XXPermissions.settingsIntent(getActivity(), allPermissions));
        } else {
            nextStep();
        }
    }

    private void startSettings(Intent intent) {
        try {
            startActivityForResult(intent, SETTINGS_CODE);
        } catch (ActivityNotFoundException e) {
            onActivityResult(SETTINGS_CODE, Activity.RESULT_CANCELED, null);
        }
    }

    /** Shows the next special permission's settings page, or asks for the ordinary ones. */
    private void nextStep() {
        Activity activity = getActivity();
        for (String permission : allPermissions) {
            if (XXPermissions.isSpecial(permission) && !specialsShown.contains(permission)
                    && !XXPermissions.isGranted(activity, permission)) {
                specialsShown.add(permission);
                List<String> one = new ArrayList<>();
                one.add(permission);
                startSettings(XXPermissions.settingsIntent(activity, one));
                return;
            }
        }
        List<String> ordinary = new ArrayList<>();
        for (String permission : allPermissions) {
            if (!XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(activity, permission)) {
                ordinary.add(permission);
            }
        }
        if (ordinary.isEmpty()) {
            deliver();
        } else {
            requestPermissions(ordinary.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != SETTINGS_CODE) {
            return;
        }
        if (pageCallback != null) {
            OnPermissionPageCallback page = pageCallback;
            boolean granted = XXPermissions.isGranted(getActivity(), allPermissions);
            detach();
            if (granted) {
                page.onGranted();
            } else {
                page.onDenied();
            }
        } else {
            nextStep();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            deliver();
        }
    }

    private void deliver() {
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : allPermissions) {
            if (XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (XXPermissions.isSpecial(permission)
                        || !activity.shouldShowRequestPermissionRationale(permission)) {
                    doNotAskAgain = true;
                }
            }
        }
        detach();
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, allPermissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, allPermissions, denied, doNotAskAgain, callback);
        }
        interceptor.finishPermissionRequest(activity, allPermissions, false, callback);
    }

    private void detach() {
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
