package com.solravio.jtg.bgt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;

/**
 * The Android host's part of a run: starts the activities the app asks for (as the system would), hands a
 * finished screen's result back to the screen that started it for one, lets the main looper and the app's background work run, passes a user's taps and text to the screen, and saves
 * what the screen shows as PNG files. It creates nothing the app creates itself.
 */
public final class AppHost {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Every activity class started, in order. */
    public final List<Class<? extends Activity>> started = new ArrayList<>();
    private final File screens;
    private int shots;
    /** The starts the app made, with their request codes (the list is the host's, any activity's shadow reads it). */
    private ShadowActivity starts;
    /** An activity started for a result: who asked for it, the intent it asked with and its request code (kept here:
     *  a later plain start of the same intent takes over Robolectric's intent-to-code record, as a restarting screen does). */
    private final Map<ActivityController<? extends Activity>, ResultTo> resultTo = new HashMap<>();
    /** The system's permission dialog the app opened last and the user has not answered yet. */
    private ResultTo permissionAsk;
    /** Results handed back to an activity that it receives when it comes to the front again, before onResume. */
    private final Map<ActivityController<? extends Activity>, List<Runnable>> results = new HashMap<>();

    private record ResultTo(ActivityController<? extends Activity> caller, Intent request, int requestCode) {
    }

    public AppHost(File screens) {
        this.screens = screens;
    }

    /** Starts the launcher activity that the manifest names, as tapping the app's icon does. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    public Activity start(Intent intent) {
        push(intent);
        settle(300);
        return current();
    }

    private ActivityController<? extends Activity> push(Intent intent) {
        Class<? extends Activity> type = activityClass(intent);
        started.add(type);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        starts = starts != null ? starts : shadowOf(controller.get());
        stack.push(controller.setup());
        return controller;
    }

    /** The activity on top, or null when the task is empty. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("task:");
        for (ActivityController<? extends Activity> c : stack) {
            b.append(' ').append(c.get().getClass().getSimpleName()).append(c.get().isFinishing() ? "(finishing)" : "");
        }
        return b.toString();
    }

    /** The started, unfinished activity of that type, or null. */
    public <T extends Activity> T find(Class<T> type) {
        for (ActivityController<? extends Activity> c : stack) {
            if (type.isInstance(c.get()) && !c.get().isFinishing()) {
                return type.cast(c.get());
            }
        }
        return null;
    }

    /** Runs the main looper (the clock moving ms milliseconds) and waits for the app's background work. */
    public void settle(long ms) {
        long step = 20;
        for (long spent = 0; spent <= ms; spent += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            followActivities();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        followActivities();
    }

    /** Lets the app run (its network calls take real time) until the condition holds, for 5 s at most. */
    public void settleUntil(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            settle(100);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void followActivities() {
        for (ShadowActivity.IntentForResult next; starts != null
                && (next = starts.getNextStartedActivityForResult()) != null; ) {
            shadowOf(app).getNextStartedActivity(); // the same start in the application's list
            ActivityController<? extends Activity> caller = stack.peek();
            if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction()) && caller != null) {
                permissionAsk = new ResultTo(caller, next.intent, next.requestCode);
            }
            if (next.intent.getComponent() != null) {
                ActivityController<? extends Activity> callee = push(next.intent);
                if (next.requestCode >= 0 && caller != null) {
                    resultTo.put(callee, new ResultTo(caller, next.intent, next.requestCode));
                }
            }
        }
        boolean topGone = false;
        for (java.util.Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (c.get().isFinishing()) {
                topGone |= c == stack.peek();
                it.remove();
                results.remove(c);
                ResultTo to = resultTo.remove(c);
                if (to != null && stack.contains(to.caller())) {
                    int code = shadowOf(c.get()).getResultCode();
                    Intent data = shadowOf(c.get()).getResultIntent();
                    results.computeIfAbsent(to.caller(), k -> new ArrayList<>()).add(
                            () -> shadowOf(to.caller().get()).internalCallDispatchActivityResult(null, to.requestCode(), code, data));
                }
                end(c);
            }
        }
        if (topGone && !stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.peek().restart();
            for (Runnable result : results.getOrDefault(top, new ArrayList<>())) {
                result.run();
            }
            results.remove(top);
            top.resume();
        }
    }

    private static void end(ActivityController<? extends Activity> c) {
        c.pause().stop().destroy();
    }

    /** Ends the task: every activity left is destroyed, as when the process goes away. */
    public void close() {
        while (!stack.isEmpty()) {
            end(stack.pop());
        }
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /** The view of that id name on the showing dialog, else on the top activity. */
    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        View view = current() == null ? null : onScreen(current().getWindow().getDecorView(), id);
        if (view == null) {
            throw new IllegalStateException("no view '" + idName + "' on " + current());
        }
        return view;
    }

    /** The view of that id that is on screen (a pager keeps its other pages off screen), else the first one. */
    private static View onScreen(View root, int id) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(root, id, found);
        for (View v : found) {
            if (v.getGlobalVisibleRect(new android.graphics.Rect())) {
                return v;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, int id, java.util.List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    public void tap(String idName) {
        click(find(idName));
        settle(300);
    }

    public void type(String idName, String text) {
        typeInto(find(idName), text);
        settle(50);
    }

    /** Types the text as a user can: only into a text box that is shown, enabled and on the page its pager shows
     *  (a label, hidden or disabled box, or one on a pager's other page, refuses). */
    public static void typeInto(View view, String text) {
        if (!(view instanceof android.widget.EditText) || !view.isShown() || !view.isEnabled() || !onShownPage(view)) {
            throw new AssertionError("a user can't type into " + view);
        }
        ((TextView) view).setText(text);
    }

    /** Taps the view as a user can: only one that is shown, enabled, on the page its pager shows, and shows a word (its own
     *  text or hint, or a shown child's) or a picture (an image view's image or placeholder, an image background, a check
     *  box or switch); a blank strip, a disabled control or one on a pager's other page refuses. */
    public static void click(View view) {
        if (!view.isShown() || !showsWordOrPicture(view) || !view.isEnabled() || !onShownPage(view)) {
            throw new AssertionError("a user can't tap " + view + (!view.isShown() ? ": not shown" : !showsWordOrPicture(view)
                    ? ": it shows no word or picture" : !view.isEnabled() ? ": disabled" : ": on a pager's page not on screen"));
        }
        view.performClick();
    }

    /** Whether each pager above the view shows the page that holds it: a ViewPager lays its other pages out beside the
     *  one on screen, where they count as shown; a user reaches them only through their tab or a swipe. */
    private static boolean onShownPage(View view) {
        for (View page = view; page.getParent() instanceof View; page = (View) page.getParent()) {
            if (page.getParent() instanceof androidx.viewpager.widget.ViewPager) {
                androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) page.getParent();
                androidx.viewpager.widget.ViewPager.LayoutParams params = (androidx.viewpager.widget.ViewPager.LayoutParams) page.getLayoutParams();
                try {
                    java.lang.reflect.Field position = params.getClass().getDeclaredField("position");
                    position.setAccessible(true);
                    if (!params.isDecor && position.getInt(params) != pager.getCurrentItem()) {
                        return false;
                    }
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return true;
    }

    private static boolean showsWordOrPicture(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && (((TextView) view).getText().length() > 0
                || ((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0)
                || view instanceof android.widget.ImageView && (((android.widget.ImageView) view).getDrawable() != null
                || view.getBackground() != null) // an image, or its placeholder
                || view instanceof android.widget.CompoundButton || isPicture(view.getBackground())) {
            return true;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (showsWordOrPicture(((android.view.ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** An image (not a plain colour or shape), after the state the view is in picks one. */
    private static boolean isPicture(android.graphics.drawable.Drawable drawable) {
        while (drawable instanceof android.graphics.drawable.DrawableContainer && drawable.getCurrent() != drawable) {
            drawable = drawable.getCurrent();
        }
        return drawable instanceof android.graphics.drawable.BitmapDrawable
                || drawable instanceof android.graphics.drawable.NinePatchDrawable
                || drawable instanceof android.graphics.drawable.VectorDrawable;
    }

    /** Answers the permission dialog the app opened (once it opens), as the user does: grants or denies what it asks for. */
    public void answerPermissions(boolean grant) {
        settleUntil(() -> permissionAsk != null);
        ResultTo ask = permissionAsk;
        permissionAsk = null;
        String[] names = ask.request().getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, grant ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(app).grantPermissions(names);
        } else {
            shadowOf(app).denyPermissions(names);
        }
        shadowOf(ask.caller().get()).receiveResult(ask.request(), Activity.RESULT_OK, new Intent()
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        settle(300);
    }

    public void back() {
        current().onBackPressed();
        settle(300);
    }

    /** Turns the device: the top activity is made again from its saved state, as the system does. */
    public void rotate() {
        stack.peek().recreate();
        settle(300);
    }

    /** Saves the top activity, with any showing dialog drawn over it, as NN-Name.png. */
    public File snap() throws IOException {
        Activity activity = current();
        if (activity == null) {
            return null;
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        screens.mkdirs();
        File file = new File(screens, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
