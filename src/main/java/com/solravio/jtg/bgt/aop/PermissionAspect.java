/*
 * Around advice that runs methods annotated with Permissions only after the permissions in value()
 * are granted. It takes the current activity from ActivityStackManager and asks PermissionHelper
 * to request the permissions, with a PermissionRequestHelper built from permissionTip(). The
 * original method then runs from the onGranted callback rather than from the advice itself. A
 * denial, or a grant that does not cover every permission, leaves the method unrun.
 */
package com.solravio.jtg.bgt.aop;

import android.app.Activity;
import android.util.Log;

import com.solravio.jtg.bgt.helper.ActivityStackManager;
import com.solravio.jtg.bgt.helper.PermissionHelper;
import com.solravio.jtg.bgt.helper.PermissionRequestHelper;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import java.util.List;

@Aspect
public class PermissionAspect {

    /** The one instance that the woven call sites use (what ajc generates for a singleton aspect). */
    private static final PermissionAspect INSTANCE = new PermissionAspect();

    public static PermissionAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    private static final String TAG = "PermissionAspect";

    /**
     * 这里表示 Permission 这个注解用在方法中
     */
    @Pointcut("execution(@com.solravio.jtg.bgt.aop.Permissions * *(..))")
    public void pointcut() {
    }

    @Around("pointcut() && @annotation(permissions)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, Permissions permissions) {
        Log.d(TAG, "aroundJoinPoint() called with: joinPoint = [" + joinPoint + "], permissions = [" + permissions + "]");
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        // With no live activity there is nothing to request from, so the method is skipped without
        // any message.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        PermissionHelper.requestPermissions(activity, new PermissionRequestHelper(permissions.permissionTip()), new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied(List<String> permissionList, boolean isAll) {

            }

            @Override
            public void onGranted(List<String> permissionList, boolean isAll) {
                // Only a full grant runs the method; with a partial grant (isAll false) nothing
                // happens, and throwables from the method are printed, not rethrown.
                if (isAll) {
                    try {
                        joinPoint.proceed();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }, permissions.value());
    }
}
