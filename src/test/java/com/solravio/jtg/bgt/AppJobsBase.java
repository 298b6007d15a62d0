package com.solravio.jtg.bgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.entity.ModuleSection;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.ui.activity.AddWorkerActivity;
import com.solravio.jtg.bgt.ui.activity.CreateProjectActivity;
import com.solravio.jtg.bgt.ui.activity.MainActivity;
import com.solravio.jtg.bgt.ui.activity.ProjectTypeSelectActivity;
import com.solravio.jtg.bgt.ui.activity.UnitDetailActivity;
import com.solravio.jtg.bgt.ui.fragment.LoginFragment;
import com.solravio.jtg.bgt.ui.fragment.SignUpFragment;
import com.solravio.jtg.bgt.ui.fragment.WorkStationFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What the app's job tests share: the backend stand-in on this machine, a fresh app per test, the start chain
 * (launch, agree, sign up, create a project through the app, the Work tab) and the user's taps. An error the app
 * leaves unhandled (on a device its crash reporter ends the app) fails the test.
 */
public abstract class AppJobsBase extends BackendTestBase {
    protected AppHost host;
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void setUpApp() {
        // One process holds one Application; the app's static SpHelper outlives Robolectric's per-test one.
        MyApplication.getInstance().clearUserData();
        MmkvStore.getInstance(RuntimeEnvironment.getApplication())
                .put(MmkvStore.StorageType.PERPETUAL, "app_mode", 0);
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        // A new process remembers no click and has no storage client yet: the click throttles' static state would
        // outlive Robolectric's clock, which starts again with each test, and drop the first taps of the next test;
        // the storage client would keep the stand-in address of an earlier test class.
        try {
            java.lang.reflect.Field last = com.solravio.jtg.bgt.helper.ClickThrottle.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
            java.lang.reflect.Field gallery = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime"); // the gallery's own
            gallery.setAccessible(true);
            gallery.setLong(null, 0);
            // ButterKnife's click debouncer turns itself on again by a post that a test ending right after a tap drops
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            for (String name : new String[] {"instance", "client"}) {
                java.lang.reflect.Field oss = com.solravio.jtg.bgt.utils.OssFileTransfer.class.getDeclaredField(name);
                oss.setAccessible(true);
                oss.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        host = new AppHost(new File("target/screens-test/" + getClass().getSimpleName()));
    }

    @After
    public void tearDownApp() {
        host.close();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed: " + crashes.get(0), crashes.get(0));
        }
    }

    /** The text of the last toast the app showed (its toasts carry their own text view). */
    protected static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() instanceof TextView ? String.valueOf(((TextView) toast.getView()).getText())
                : ShadowToast.getTextOfLatestToast();
    }

    protected <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + host.current());
    }

    protected <T extends Fragment> View page(Class<T> type) {
        return fragment(type).getView();
    }

    protected static View view(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View v = root.findViewById(id);
        assertNotNull(idName, v);
        return v;
    }

    protected static String text(View root, String idName) {
        return String.valueOf(((TextView) view(root, idName)).getText());
    }

    protected void type(View root, String idName, String text) {
        AppHost.typeInto(view(root, idName), text);
    }

    protected void tap(View root, String idName) {
        AppHost.click(view(root, idName));
        host.settle(500);
    }

    /** Taps the view of that id name, or else showing that text, on the latest showing dialog that has one. */
    protected void tapOnDialog(String idOrText) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!shown.get(i).isShowing()) {
                continue;
            }
            View root = shown.get(i).getWindow().getDecorView();
            int id = root.getResources().getIdentifier(idOrText, "id", root.getContext().getPackageName());
            View byId = id == 0 ? null : root.findViewById(id);
            View found = byId != null ? byId : withText(root, idOrText);
            if (found != null) {
                AppHost.click(found);
                host.settle(300);
                return;
            }
        }
        throw new AssertionError("no '" + idOrText + "' on a showing dialog");
    }

    /** The user pulls the list under root down to reload it. */
    protected void pullDown(View root) {
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(view(root, "swipeLayout"))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        host.settle(300);
    }

    /** The first view under root showing exactly that text, or null. */
    protected static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The top screen's window. */
    protected View screen() {
        return host.current().getWindow().getDecorView();
    }

    /** The texts shown under the view (visible, not empty), one space between them. */
    protected static String texts(View view) {
        List<String> shown = new ArrayList<>();
        collectTexts(view, shown);
        return String.join(" ", shown);
    }

    private static void collectTexts(View view, List<String> shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), shown);
        }
    }

    /** The toast the action makes the app show. */
    protected String toastOf(Runnable action) {
        ShadowToast.reset();
        action.run();
        host.settleUntil(() -> lastToast() != null);
        return lastToast();
    }

    /** The views of that type under the view (the view itself first), in layout order. */
    protected static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(view, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** The first view of that type under the view, or null. */
    protected static <T extends View> T first(View view, Class<T> type) {
        List<T> found = all(view, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first option wheel under the view, or null. */
    protected static com.contrarywind.view.WheelView wheel(View view) {
        return first(view, com.contrarywind.view.WheelView.class);
    }

    /** A finger's tap at (x, y) of the view. */
    protected static void touch(View view, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The user's finger across the signature pad (taking a second, as the pad's next button ignores faster taps). */
    protected void draw(View pad, int from) {
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, from, 0));
        for (int i = 1; i < 8; i++) {
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE,
                    from + i * 9, from + i * 5, 0));
        }
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, from + 80, from + 50, 0));
        host.settle(1000);
    }

    /** Taps the screen's map that many pixels off its centre, as a finger does. */
    protected void tapMap(float dx, float dy) {
        View map = ((ViewGroup) host.find("map_view")).getChildAt(0);
        if (map.getWidth() == 0) {
            View frame = host.find("map_view");
            frame.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            frame.layout(0, 0, 320, 400);
            host.settle(100);
        }
        touch(map, map.getWidth() / 2f + dx, map.getHeight() / 2f + dy);
        host.settle(300);
    }

    /** Turns the showing picker's wheel to that row and confirms, as the user does. */
    protected void pick(int row) {
        wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setCurrentItem(row);
        tapOnDialog("确定");
    }

    /** Taps the list row (or else the view) showing exactly that text on a showing dialog, or else the top screen. */
    protected void tapShown(String text) {
        host.settleUntil(() -> shownRow(text) != null);
        assertNotNull("no '" + text + "' on " + host, shownRow(text));
        AppHost.click(shownRow(text));
        host.settle(500);
    }

    private View shownRow(String text) {
        View shown = withText(screen(), text);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View inDialog = d.isShowing() ? withText(d.getWindow().getDecorView(), text) : null;
            shown = inDialog != null ? inDialog : shown;
        }
        View row = shown;
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        return row != null ? row : shown;
    }

    /** On UnitDetailActivity: fills the form as the user does and saves it; the toast. */
    protected String saveUnit(String name, String code) {
        host.type("et_company_name", name);
        host.settle(700); // the name search runs; its suggestion list hides on the next tap
        host.type("et_company_id", code);
        host.tap("company_type_container");
        tapShown("施工总承包");
        host.tap("region_container");
        for (String level : new String[]{"浙江省", "杭州市", "滨江区"}) {
            tapShown(level);
        }
        host.type("et_address", "长河路100号");
        host.tap("date_container");
        tapOnDialog("确定");
        return toastOf(() -> host.tap("tv_create"));
    }

    /**
     * On CreateWorkTeamActivity: fills and saves a team of the work type at that row of the wheel, making its unit
     * through the unit dialog when a code for a new one is given; the toast.
     */
    protected String saveTeam(String name, int workType, String unit, String newUnitCode) {
        host.type("et_name", name);
        host.tap("tv_work_type");
        host.settleUntil(() -> shownRow("工种选择") != null);
        pick(workType);
        host.tap("ll_select_company");
        if (newUnitCode != null) {
            tapOnDialog("create");
            assertTrue(host.toString(), host.current() instanceof UnitDetailActivity);
            assertEquals("新增成功", saveUnit(unit, newUnitCode));
        }
        tapShown(unit);
        host.type("et_price", "350");
        return toastOf(() -> host.tap("tv_right"));
    }

    /** From the Work tab: registers a worker by phone into the team (实名入职) as a construction worker. */
    protected void registerWorker(String phone, String name, String team) {
        registerWorker(phone, name, team, -1);
    }

    /** The same, or for a role (its place in 管理人员角色) as a 管理人员 of that role. */
    protected void registerWorker(String phone, String name, String team, int role) {
        tapWorkItem("实名入职");
        host.type("et_phone", phone);
        host.tap("btn_next");
        host.settleUntil(() -> host.current() instanceof AddWorkerActivity);
        assertTrue(host + " " + lastToast(), host.current() instanceof AddWorkerActivity);
        host.type("name", name);
        host.tap("group_select");
        tapShown(team);
        host.tap("confirm_action");
        for (String choice : new String[]{"work_type_select", "worker_category_select", "education_select", "politics_status_select"}) {
            host.tap(choice);
            if (choice.startsWith("worker_category")) {
                pick(role < 0 ? 0 : 1); // 建筑工人 (not the preselected 管理人员), or 管理人员
            } else {
                tapOnDialog("确定"); // as preselected (the work type: the team's)
            }
        }
        if (role >= 0) {
            host.tap("manager_category_select");
            assertTrue("no 管理人员角色 offered", ShadowDialog.getLatestDialog().isShowing());
            pick(role);
        }
        host.type("salary", "300");
        host.tap("finish");
        host.settleUntil(() -> shownRow("入职成功") != null);
        tapOnDialog("稍后再说");
        backToTab(R.id.action_tab2);
    }

    /**
     * From the Work tab, as the user brings workers in: a team (班组管理) of the first work type, its unit made on the
     * way, then each worker registered into it by phone (实名入职); back on the Work tab.
     */
    protected void teamWithWorkers(String team, String unit, String unitCode, String... phonesAndNames) {
        tapWorkItem("班组管理");
        host.tap("subtitle");
        assertEquals("创建班组成功", saveTeam(team, 0, unit, unitCode));
        backToTab(R.id.action_tab2);
        for (int i = 0; i < phonesAndNames.length; i += 2) {
            registerWorker(phonesAndNames[i], phonesAndNames[i + 1], team);
        }
    }

    /** Registers phone/password through the sign-up page; the app then signs in by itself. */
    protected void signUp(String phone, String password) {
        host.tap("tv_registered");
        View signUp = page(SignUpFragment.class);
        type(signUp, "phone", phone);
        tap(signUp, "send_code");
        host.settleUntil(() -> backend.lastCode(phone) != null);
        type(signUp, "ver_code", backend.lastCode(phone));
        type(signUp, "password", password);
        type(signUp, "confirm_pwd", password);
        ((CheckBox) view(signUp, "cb_user_agreement")).setChecked(true);
        tap(signUp, "commit");
        host.settleUntil(() -> host.current() instanceof MainActivity);
    }

    /** On the login screen: signs in with the password; true when the main screen opens. */
    protected boolean signIn(String phone, String password) {
        View login = page(LoginFragment.class);
        type(login, "account", phone);
        type(login, "password", password);
        ((CheckBox) view(login, "cb_user_agreement")).setChecked(true);
        ShadowToast.reset();
        tap(login, "login_view");
        host.settleUntil(() -> host.current() instanceof MainActivity || lastToast() != null);
        return host.current() instanceof MainActivity;
    }

    /**
     * On the main screen of a new account, which asks for a project: creates one through the app and waits
     * until the main screen shows it.
     */
    protected MainActivity createProject(String name) {
        // the main screen asks once its project list has come back
        host.settleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing()));
        Dialog ask = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            ask = shown instanceof AlertDialog && shown.isShowing() ? shown : ask;
        }
        assertNotNull(String.valueOf(ShadowDialog.getShownDialogs()), ask);
        AppHost.click(((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE));
        host.settle(300);
        createConstructionProject(name);
        host.settleUntil(() -> host.find(MainActivity.class) != null && name.contentEquals(
                ((TextView) view(host.find(MainActivity.class).getWindow().getDecorView(), "project_name")).getText()));
        return host.find(MainActivity.class);
    }

    /** On the project type choice: fills the construction project form and creates the project. */
    protected void createConstructionProject(String name) {
        createConstructionProject(name, null);
    }

    /** The same, as joint (对接) with the platform of that name picked from its list when one is given, with those 生活区 dorms; the create toast. */
    protected String createConstructionProject(String name, String platform, String... livingAreas) {
        assertTrue(host.toString(), host.current() instanceof ProjectTypeSelectActivity);
        host.tap("construction_project_enter");
        assertTrue(host.toString(), host.current() instanceof CreateProjectActivity);
        host.type("et_project_name", name);
        host.type("sum_package", "总包建设公司");
        host.type("sub_package", "劳务分包公司");
        host.tap("ll_project_address"); // the region, picked level by level
        for (String level : new String[]{"浙江省", "杭州市", "滨江区"}) {
            tapShown(level);
        }
        host.type("et_project_address", "江南大道1号");
        host.tap("ll_industry");
        tapOnDialog("确定"); // the picker's confirm button
        host.tap("ll_commencement_date");
        tapOnDialog("确定");
        host.tap("ll_completion_date");
        tapOnDialog("确定");
        host.type("et_manager_name", "张三");
        host.type("et_manager_phone", "13800000062");
        if (platform != null) {
            host.tap("rb_joint");
            host.tap("platform_choose");
            tapShown(platform);
        }
        for (String area : livingAreas) { // 新建宿舍, at the project's address
            host.tap("tv_create_dorm");
            host.type("et_name", area);
            for (String choice : new String[]{"tv_position", "tv_nature"}) {
                host.tap(choice);
                host.settleUntil(() -> wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
                pick(0);
            }
            host.type("et_num", "SH-1");
            host.tap("btn_save");
        }
        String toast = toastOf(() -> host.tap("tv_create"));
        tapOnDialog("tv_cancel"); // the success dialog: close the create screen without applying for docking
        return toast;
    }

    /** Launch, agree, sign up the phone, create the project through the app; the main screen shows it. */
    protected MainActivity signedUpWithProject(String phone, String projectName) {
        host.launch();
        host.tap("agree");
        signUp(phone, "abc12345");
        assertTrue(host.toString(), host.current() instanceof MainActivity);
        return createProject(projectName);
    }

    /**
     * The user closes the app and opens it again: the main screen reads the current project anew (as it must after
     * backend.grantPackage, since the app reads a project's package only when it loads the project).
     */
    protected MainActivity reopenApp() {
        host.close();
        host.launch();
        host.settleUntil(() -> host.find(MainActivity.class) != null
                && host.find(MainActivity.class).chooseProjectData != null);
        return host.find(MainActivity.class);
    }

    /** Selects a tab of the main screen (R.id.action_tab1 Home, action_tab2 Work, action_tab3 Me). */
    protected View selectTab(int tabId) {
        MainActivity main = host.find(MainActivity.class);
        View tabs = main.getWindow().getDecorView();
        ((BottomNavigationView) view(tabs, "navigation_view")).setSelectedItemId(tabId);
        host.settle(500);
        return tabs;
    }

    /**
     * Signs up, creates the project, gives it a package (the test's own call) and opens the app again, which reads
     * it; the Work tab shows. The project's jid.
     */
    protected String onWorkTab(String phone, String projectName) {
        signedUpWithProject(phone, projectName);
        backend.grantPackage(projectName);
        reopenApp();
        selectTab(R.id.action_tab2);
        return host.find(MainActivity.class).chooseProjectData.getProjectJid();
    }

    /** Back on the main screen (what is open above it closed), on that tab. */
    protected View backToTab(int tabId) {
        while (!(host.current() instanceof MainActivity)) {
            host.current().finish();
            host.settle(200);
        }
        return selectTab(tabId);
    }

    /** Taps the Work tab's grid item with that title, as the user does. */
    protected void tapWorkItem(String title) {
        WorkStationFragment work = null;
        for (Fragment f : host.find(MainActivity.class).getSupportFragmentManager().getFragments()) {
            work = f instanceof WorkStationFragment ? (WorkStationFragment) f : work;
        }
        assertNotNull("no Work tab", work);
        RecyclerView list = (RecyclerView) view(work.getView(), "rv_station");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            ModuleSection s = (ModuleSection) adapter.getData().get(i);
            position = s.t != null && title.equals(s.t.type.title) ? i : position;
        }
        assertTrue("no Work item " + title, position >= 0);
        int row = position + adapter.getHeaderLayoutCount();
        list.scrollToPosition(row);
        host.settle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        assertNotNull("Work item " + title + " is not laid out", holder);
        ShadowToast.reset();
        AppHost.click(holder.itemView);
        host.settle(500);
    }

    /** The camera stand-ins (setting bgt.camera.frame) see the QR code of that text. */
    protected static void cameraSees(String text) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE,
                240, 240, java.util.Map.of(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File frame = File.createTempFile("qrcode", ".png");
        frame.deleteOnExit();
        javax.imageio.ImageIO.write(image, "png", frame);
        System.setProperty("bgt.camera.frame", frame.getAbsolutePath());
    }
}
