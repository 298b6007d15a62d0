/*
 * Reports clicks on push notifications that open an activity. init registers an activity tracker
 * at most once; whenever a tracked activity resumes, its intent goes to handleIntent. handleIntent
 * parses the push payload and builds a click report on the task executor. A set of handled ids,
 * shared by markHandled and the report task, stops the same work id from being reported twice by
 * this instance. reportWithRetry saves the first payload to PushCache, sends it, removes the saved
 * copy on success and resends on failure up to a fixed limit.
 */
package com.mob.pushsdk.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.pushsdk.MobPushUtils;
import com.mob.pushsdk.base.ActivityCallbackAdapter;
import com.mob.pushsdk.base.log.SdkLogger;
import com.mob.pushsdk.base.task.HttpCallback;
import com.mob.pushsdk.base.task.TaskExecutor;
import com.mob.pushsdk.net.RequestSender;
import com.mob.pushsdk.util.BundleSerializer;
import com.mob.pushsdk.util.PushChecks;
import com.mob.pushsdk.pushcache.PushCache;
import com.mob.tools.utils.ActivityTracker;
import com.mob.tools.utils.Hashon;
import com.mob.tools.utils.ResHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

class PushClickReporter {
    /**
     * The single instance, created eagerly; the private constructor prevents any other.
     */
    private static PushClickReporter instance = new PushClickReporter();
    /**
     * Static guard, so the tracker is added at most once even if init runs again.
     */
    private static AtomicBoolean trackerRegistered = new AtomicBoolean(false);

    /**
     * Work ids already reported or claimed. Nothing here clears it, so a repeated id is skipped
     * for the life of the instance.
     */
    private Set<String> handledIds = new HashSet<>();

    private final ActivityTracker.Tracker activityTracker = new ActivityCallbackAdapter() {
        @Override
        public void onActivityResumed(Activity activity, String name) {
            // Every resume re-reads the activity's intent. The handled-id check later stops the
            // same push from being reported again when the activity resumes a second time.
            handleIntent(activity.getIntent());
        }
    };

    private PushClickReporter() {

    }

    /**
     * Any Throwable from registration is logged rather than passed to the caller.
     */
    public void init() {
        try {
            registerTracker(MobSDK.getContext().getApplicationContext());
        } catch (Throwable e) {
            SdkLogger.getInstance().error(e);
        }
    }

    public static PushClickReporter getInstance() {
        return instance;
    }

    private void registerTracker(Context context) {
        // When the check blocks registration, no tracker is added and the guard stays false, so a
        // later init can still register.
        if (PushChecks.isBlocked(context)) {
            return;
        }

        if (trackerRegistered.compareAndSet(false, true)) {
            ActivityTracker.getInstance(context).addTracker(activityTracker);
        }
    }

    /**
     * Returns false for an empty or already seen id; otherwise it adds the id and returns true, so
     * a caller can claim an id before handling it.
     */
    public boolean markHandled(String id) {
        try {
            if (TextUtils.isEmpty(id)) {
                return false;
            }
            if (handledIds.contains(id)) {
                return false;
            }
            handledIds.add(id);
        } catch (Throwable e) {
            SdkLogger.getInstance().error(e);
        }

        return true;
    }

    public void handleIntent(final Intent intent) {
        if (intent == null) {
            return;
        }
        if (MobSDK.isForb()) {
            return;
        }
        try {

            // Intents flagged from_tcp are skipped here.
            boolean fromTcp = intent.getBooleanExtra("from_tcp", false);
            if (fromTcp) {
                return;
            }

            final JSONObject pushJson = MobPushUtils.parsePushIntent(intent, false);
            // Parsing and validation run on the calling thread, so a task is submitted only for
            // payloads that pass the check.
            if (PushChecks.isInvalid(pushJson)) {
                return;
            }

            TaskExecutor.submit(new TaskExecutor.PushTask() {
                @Override
                public void run() {
                    String workId = null;
                    String channel = null;
                    try {
                        // If either key is missing, the exception is swallowed and the value stays
                        // null, which the empty check below then rejects.
                        workId = pushJson.getString("id");
                        channel = pushJson.getString("channel");
                    } catch (Throwable ignore) {
                    }

                    SdkLogger.getInstance().debug("i=" + workId + ";ch=" + channel);

                    if (TextUtils.isEmpty(workId) || TextUtils.isEmpty(channel)) {
                        return;
                    }

                    // The id is marked before sending, so a later resume with the same intent is
                    // dropped even if this report fails.
                    if (handledIds.contains(workId)) {
                        return;
                    }
                    handledIds.add(workId);

                    // retryNum starts at 1; reportWithRetry rewrites it before each resend.
                    HashMap<String, Object> pushReportMap = new HashMap<>();
                    pushReportMap.put("triggerType", 2);
                    pushReportMap.put("retryNum", 1);

                    HashMap<String, Object> workExtrasItem = new HashMap<>();
                    workExtrasItem.put("workId", workId);
                    workExtrasItem.put("eventTime", System.currentTimeMillis());
                    workExtrasItem.put("msgSubtype", 1);

                    Bundle extrasBundle = intent.getExtras();
                    try {
                        // A failure here only drops traceExtras; the report is still sent.
                        String extrasJson = BundleSerializer.serialize(extrasBundle);
                        if (!TextUtils.isEmpty(extrasJson)) {
                            HashMap<String, Object> extendsMap = new Hashon().fromJson(extrasJson);
                            workExtrasItem.put("traceExtras", extendsMap);
                        }

                    } catch (Throwable t) {
                        SdkLogger.getInstance().warn(t);
                    }

                    try {
                        // 读取按钮点击
                        if (PushChecks.hasPushData(extrasBundle)) {
                            // Button details are added only when pushData holds non-empty values
                            // for both mobpush_btn_id and mobpush_btn_name.
                            String rawPushData = ResHelper.forceCast(extrasBundle.get("pushData"));
                            if (!TextUtils.isEmpty(rawPushData)) {
                                HashMap<String, Object> pushDataMap = new Hashon().fromJson(rawPushData);
                                String buttonId = ResHelper.forceCast(pushDataMap.get("mobpush_btn_id"));
                                String buttonName = ResHelper.forceCast(pushDataMap.get("mobpush_btn_name"));
                                if (!TextUtils.isEmpty(buttonId) && !TextUtils.isEmpty(buttonName)) {
                                    HashMap<String, Object> extraMap = new HashMap<>();
                                    extraMap.put("clickButtonId", buttonId);
                                    extraMap.put("clickButtonName", buttonName);
                                    workExtrasItem.put("extras", extraMap);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        SdkLogger.getInstance().warn(t);
                    }


                    // The single work item is wrapped in a one-element list.
                    ArrayList<HashMap<String, Object>> workExtras = new ArrayList<>();
                    workExtras.add(workExtrasItem);
                    pushReportMap.put("workExtras", workExtras);

                    pushReportMap.put("type", 4);

                    pushReportMap.put("channel", channel);

                    // retryCount 1 marks the first attempt, which is also the attempt that saves
                    // the payload to the cache.
                    reportWithRetry(workId, pushReportMap, 1);

                }
            });
        } catch (Throwable e) {
            SdkLogger.getInstance().error(e);
        }
    }

    /**
     * Trace: the call with retryCount 1 saves and sends. On failure, retryNum becomes 2 and the
     * call with 2 sends again. On a second failure, the call with 3 returns before sending, so at
     * most two sends occur and the saved copy remains when both fail.
     */
    private void reportWithRetry(final String workId, final Map<String, Object> pushReportMap, final int retryCount) {
        final String json = new Hashon().fromObject(pushReportMap);
        // The cached copy is the first attempt's payload, which carries retryNum 1.
        final Object retryNum = pushReportMap.put("retryNum", 1);
        final String cachedJson = new Hashon().fromObject(pushReportMap);
        // put returns the previous value, and writing it back means the map keeps the current
        // attempt's retryNum for the send below.
        pushReportMap.put("retryNum", retryNum);
        if (retryCount == 1) {
            // Only the first attempt saves the payload, and it does so before sending.
            PushCache.saveReport(json);
        }

        if (retryCount >= 3) {
            return;
        }
        RequestSender.getInstance().send(null, "mobpush", pushReportMap, new HttpCallback() {
            @Override
            protected void onSuccess(Object result) {
                super.onSuccess(result);
                SdkLogger.getInstance().debug("au ac ok");
                List<String> remove = new ArrayList<>();
                remove.add(cachedJson);
                // Removal uses the retryNum 1 form, which matches the entry saved on the first
                // attempt even when the success comes from a resend.
                PushCache.removeReports(remove);
            }

            @Override
            protected void onFailure(int code, Throwable throwable) {
                super.onFailure(code, throwable);

                SdkLogger.getInstance().info("request failed, retry count: " + retryCount + ", error: " + code);

                // The same map is changed and passed on, so the next call serializes and sends the
                // raised retryNum.
                pushReportMap.put("retryNum", retryCount + 1);
                reportWithRetry(workId, pushReportMap, retryCount + 1);
            }
        });
    }
}
