package com.solravio.jtg.bgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solravio.calendar.constant.ManagementMode;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.ui.activity.LoginActivity;
import com.solravio.jtg.bgt.ui.activity.MainActivity;
import com.solravio.jtg.bgt.ui.activity.SafetyManagementMainActivity;
import com.solravio.jtg.bgt.ui.fragment.LoginFragment;
import com.solravio.jtg.bgt.utils.SpHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The start chain's jobs, from the launcher as the manifest names it, against the backend stand-in. */
public class StartChainTest extends AppJobsBase {
    private static SpHelper sp() {
        return MyApplication.getInstance().getSpUtils();
    }

    private static Object appMode() {
        return MmkvStore.getInstance(RuntimeEnvironment.getApplication())
                .get(MmkvStore.StorageType.PERPETUAL, "app_mode", 0);
    }

    private static void agreementAnswered() {
        MmkvStore.getInstance(RuntimeEnvironment.getApplication())
                .put(MmkvStore.StorageType.PERPETUAL, "app_mode", 1);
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
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。")); // at start nor sign-in
    }

    @Test
    public void refusedSignInsShowTheMessageAndStay() {
        agreementAnswered();
        host.start(new android.content.Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        signIn("", "abc12345");
        assertEquals("请输入正确的手机号", lastToast());
        assertTrue(host.toString(), host.current() instanceof LoginActivity);

        signUp("13800000002", "abc12345");
        restartSignedOut();
        signIn("13800000002", "wrong999x");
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

    /** Job 6: a project created through the app shows on the Home and Work tabs' first screens. */
    @Test
    public void createdProjectShowsOnHomeAndWorkTabs() {
        signedUpWithProject("13800000061", "滨江花园工地");
        MainActivity main = host.find(MainActivity.class);
        assertTrue(host.toString(), main != null);
        View tabs = main.getWindow().getDecorView();
        assertEquals("滨江花园工地", String.valueOf(((TextView) view(tabs, "project_name")).getText()));
        ((BottomNavigationView) view(tabs, "navigation_view")).setSelectedItemId(R.id.action_tab2); // to the Work tab
        host.settleUntil(() -> "滨江花园工地".contentEquals(((TextView) view(tabs, "tv_project_name")).getText()));
        assertEquals("滨江花园工地", String.valueOf(((TextView) view(tabs, "tv_project_name")).getText()));
    }
}
