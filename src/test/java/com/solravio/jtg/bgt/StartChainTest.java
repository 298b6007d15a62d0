package com.solravio.jtg.bgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solravio.backend.BackendStandIn;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.ui.activity.CreateProjectActivity;
import com.solravio.jtg.bgt.ui.activity.LoginActivity;
import com.solravio.jtg.bgt.ui.activity.MainActivity;
import com.solravio.jtg.bgt.ui.activity.ProjectTypeSelectActivity;
import com.solravio.jtg.bgt.ui.activity.SafetyManagementMainActivity;
import com.solravio.jtg.bgt.ui.fragment.LoginFragment;
import com.solravio.jtg.bgt.ui.fragment.SignUpFragment;
import com.solravio.jtg.bgt.utils.SpHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The start chain's jobs, from the launcher as the manifest names it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    private static BackendStandIn backend;
    private AppHost host;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn().start(0);
        System.setProperty("bgt.apiBaseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("bgt.apiBaseUrl");
    }

    @Before
    public void setUp() {
        // One process holds one Application; the app's static SpHelper outlives Robolectric's per-test one.
        MyApplication.getInstance().clearUserData();
        MmkvStore.getInstance(RuntimeEnvironment.getApplication())
                .put(MmkvStore.StorageType.PERPETUAL, "app_mode", 0);
        host = new AppHost(new File("target/screens-test"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    private static SpHelper sp() {
        return MyApplication.getInstance().getSpUtils();
    }

    /** The text of the last toast the app showed (its toasts carry their own text view). */
    private static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.valueOf(((TextView) toast.getView()).getText());
    }

    private static Object appMode() {
        return MmkvStore.getInstance(RuntimeEnvironment.getApplication())
                .get(MmkvStore.StorageType.PERPETUAL, "app_mode", 0);
    }

    private static void agreementAnswered() {
        MmkvStore.getInstance(RuntimeEnvironment.getApplication())
                .put(MmkvStore.StorageType.PERPETUAL, "app_mode", 1);
    }

    private <T extends Fragment> View page(Class<T> type) {
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + host.current());
    }

    private static View view(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View v = root.findViewById(id);
        assertNotNull(idName, v);
        return v;
    }

    private void type(View root, String idName, String text) {
        ((TextView) view(root, idName)).setText(text);
    }

    private void tap(View root, String idName) {
        view(root, idName).performClick();
        host.settle(500);
    }

    /** Registers phone/password through the sign-up page; the app then signs in by itself. */
    private void signUp(String phone, String password) {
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

    private void signInWithPassword(String phone, String password) {
        View login = page(LoginFragment.class);
        type(login, "account", phone);
        type(login, "password", password);
        ((CheckBox) view(login, "cb_user_agreement")).setChecked(true);
        ShadowToast.reset();
        tap(login, "login_view");
        host.settleUntil(() -> host.current() instanceof MainActivity || lastToast() != null);
    }

    /** The user signed out and the app started again at the login screen (a new task). */
    private void restartSignedOut() {
        host.close();
        MyApplication.getInstance().clearUserData();
        host = new AppHost(new File("target/screens-test"));
        host.start(new android.content.Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private void assertMainWithTabs(boolean signedIn) {
        assertTrue(host.current().toString(), host.current() instanceof MainActivity);
        Menu menu = ((BottomNavigationView) host.find("navigation_view")).getMenu();
        assertEquals(signedIn, menu.findItem(R.id.action_tab1) != null);
        assertNotNull(menu.findItem(R.id.action_tab2));
        assertNotNull(menu.findItem(R.id.action_tab3));
    }

    @Test
    public void firstLaunchAgreeingOpensLogin() {
        host.launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        host.tap("agree");
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals(1, appMode());
    }

    @Test
    public void firstLaunchDisagreeingTwiceGoesOnSignedOut() {
        host.launch();
        host.tap("disagree");
        host.tap("disagree");
        assertEquals(1, appMode());
        // As the code says: straight on to the main screen (labour mode), signed out.
        assertTrue(host.started.toString(), host.started.contains(MainActivity.class));
        assertEquals(false, sp().getValue("logined3", false));
    }

    @Test
    public void signUpThenSignInWithPasswordAndWithSmsCode() {
        host.launch();
        host.tap("agree");
        signUp("13800000001", "abc12345");
        assertMainWithTabs(true);
        assertFalse(String.valueOf(sp().getValue("token3", "")).isEmpty());
        assertEquals(true, sp().getValue("logined3", false));

        restartSignedOut();
        View login = page(LoginFragment.class);
        tap(login, "login_way"); // to the SMS-code form
        type(login, "account", "13800000001");
        tap(login, "send_code");
        host.settleUntil(() -> backend.lastCode("13800000001") != null);
        type(login, "ver_code", backend.lastCode("13800000001"));
        ((CheckBox) view(login, "cb_user_agreement")).setChecked(true);
        tap(login, "login_view");
        host.settleUntil(() -> host.current() instanceof MainActivity);
        assertMainWithTabs(true);
        assertFalse(String.valueOf(sp().getValue("token3", "")).isEmpty());
    }

    @Test
    public void refusedSignInsShowTheMessageAndStay() {
        agreementAnswered();
        host.start(new android.content.Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        signInWithPassword("", "abc12345");
        assertEquals("请输入正确的手机号", lastToast());
        assertTrue(host.toString(), host.current() instanceof LoginActivity);

        signUp("13800000002", "abc12345");
        restartSignedOut();
        signInWithPassword("13800000002", "wrong999x");
        assertTrue(host.toString(), host.current() instanceof LoginActivity);
        assertNotNull(lastToast());
        assertTrue(String.valueOf(sp().getValue("token3", "")).isEmpty());

        View login = page(LoginFragment.class);
        tap(login, "login_way");
        type(login, "account", "13800000002");
        type(login, "ver_code", "000000");
        ((CheckBox) view(login, "cb_user_agreement")).setChecked(true);
        ShadowToast.reset();
        tap(login, "login_view");
        host.settleUntil(() -> lastToast() != null);
        assertNotNull(lastToast());
        assertTrue(host.current() instanceof LoginActivity);
        assertTrue(String.valueOf(sp().getValue("token3", "")).isEmpty());
    }

    @Test
    public void returningUserGoesToMainOrToTheSafetyScreen() {
        host.launch();
        host.tap("agree");
        signUp("13800000003", "abc12345");
        host.settle(100);

        host.close();
        host = new AppHost(new File("target/screens-test"));
        Activity splash = host.launch();
        assertFalse(splash.isFinishing());
        host.settle(2100);
        assertTrue(host.toString(), host.current() instanceof MainActivity);

        host.close();
        sp().putValue("main_activity_state2", ManagementMode.SAFETY_MANAGEMENT.getType());
        host = new AppHost(new File("target/screens-test"));
        host.launch();
        host.settle(2100);
        assertTrue(host.toString(), host.current() instanceof SafetyManagementMainActivity);
    }

    @Test
    public void unauthorizedAnswerSignsTheUserOut() {
        host.launch();
        host.tap("agree");
        signUp("13800000004", "abc12345");
        assertTrue(host.current() instanceof MainActivity);

        sp().putValue("token3", "expired");
        ApiRequests.getUserInfo().onErrorResumeNext(io.reactivex.Observable.empty()).blockingSubscribe();
        host.settleUntil(() -> host.started.get(host.started.size() - 1) == LoginActivity.class);

        assertEquals(host.started.toString(), LoginActivity.class, host.started.get(host.started.size() - 1));
        assertEquals(false, sp().getValue("logined3", true));
        assertEquals("", sp().getValue("token3", "x"));
    }

    @Test
    public void backTwiceWithin2000msLeavesTheMainScreen() throws InterruptedException {
        host.launch();
        host.tap("agree");
        signUp("13800000005", "abc12345");
        MainActivity main = host.find(MainActivity.class);
        assertNotNull(host.toString(), main);
        main.getOnBackPressedDispatcher().onBackPressed();
        Thread.sleep(2100); // the screen times the presses by the wall clock
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse("presses 2100 ms apart keep the screen", main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("a second press within 2000 ms leaves", main.isFinishing());
    }

    /** Taps the view of that id name, or else showing that text, on the latest showing dialog that has one. */
    private void tapOnDialog(String idOrText) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View root = shown.get(i).getWindow().getDecorView();
            View byId = root.findViewById(root.getResources().getIdentifier(idOrText, "id", root.getContext().getPackageName()));
            View found = byId != null ? byId : withText(root, idOrText);
            if (shown.get(i).isShowing() && found != null) {
                found.performClick();
                host.settle(300);
                return;
            }
        }
        throw new AssertionError("no '" + idOrText + "' on a showing dialog");
    }

    private static View withText(View view, String text) {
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

    /** Job 6: a project created through the app shows on the Home and Work tabs' first screens. */
    @Test
    public void createdProjectShowsOnHomeAndWorkTabs() {
        host.launch();
        host.tap("agree");
        signUp("13800000061", "abc12345");
        assertTrue(host.toString(), host.current() instanceof MainActivity);

        // A new account has no project: the main screen asks to create one.
        // Other dialogs (e.g. a notice) may open around it: take the showing AlertDialog.
        Dialog ask = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            ask = shown instanceof AlertDialog && shown.isShowing() ? shown : ask;
        }
        assertNotNull(String.valueOf(ShadowDialog.getShownDialogs()), ask);
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(300);
        assertTrue(host.toString(), host.current() instanceof ProjectTypeSelectActivity);
        host.tap("construction_project_enter");
        assertTrue(host.toString(), host.current() instanceof CreateProjectActivity);

        host.type("et_project_name", "滨江花园工地");
        host.type("sum_package", "总包建设公司");
        host.type("sub_package", "劳务分包公司");
        host.type("tv_choose_provinces", "浙江省-杭州市-滨江区"); // the region label, as a location fix fills it
        host.type("et_project_address", "江南大道1号");
        host.tap("ll_industry");
        tapOnDialog("确定"); // the picker's confirm button
        host.tap("ll_commencement_date");
        tapOnDialog("确定"); // the picker's confirm button
        host.tap("ll_completion_date");
        tapOnDialog("确定"); // the picker's confirm button
        host.type("et_manager_name", "张三");
        host.type("et_manager_phone", "13800000062");
        ShadowToast.reset();
        host.tap("tv_create");
        host.settleUntil(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("项目创建成功", String.valueOf(((TextView) toast.getView()).getText()));
        tapOnDialog("tv_cancel"); // the success dialog: close the create screen without applying for docking
        host.settleUntil(() -> host.find(MainActivity.class) != null && "滨江花园工地".contentEquals(
                ((TextView) view(host.find(MainActivity.class).getWindow().getDecorView(), "project_name")).getText()));

        MainActivity main = host.find(MainActivity.class);
        assertTrue(host.toString(), main != null);
        View tabs = main.getWindow().getDecorView();
        assertEquals("滨江花园工地", String.valueOf(((TextView) view(tabs, "project_name")).getText()));
        ((BottomNavigationView) view(tabs, "navigation_view")).setSelectedItemId(R.id.action_tab2); // to the Work tab
        host.settleUntil(() -> "滨江花园工地".contentEquals(((TextView) view(tabs, "tv_project_name")).getText()));
        assertEquals("滨江花园工地", String.valueOf(((TextView) view(tabs, "tv_project_name")).getText()));
    }
}
