package com.solravio.jtg.bgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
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
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.helper.MmkvStore;
import com.solravio.jtg.bgt.ui.activity.CreateProjectActivity;
import com.solravio.jtg.bgt.ui.activity.MainActivity;
import com.solravio.jtg.bgt.ui.activity.ProjectTypeSelectActivity;
import com.solravio.jtg.bgt.ui.fragment.SignUpFragment;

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

/** The start chain's job 6: a project created through the app shows on the Home and Work tabs' first screens. */
@RunWith(RobolectricTestRunner.class)
public class TabDataTest {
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
        MyApplication.getInstance().clearUserData();
        MmkvStore.getInstance(RuntimeEnvironment.getApplication())
                .put(MmkvStore.StorageType.PERPETUAL, "app_mode", 0);
        host = new AppHost(new File("target/screens-test"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Taps the view of that id name, or else showing that text, on the latest showing dialog that has one. */
    private void tapOnDialog(String idOrText) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View root = shown.get(i).getWindow().getDecorView();
            View byId = view(root, idOrText);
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

    /** Registers through the sign-up page, as StartChainTest does; the app then signs in by itself. */
    private void signUp(String phone, String password) {
        host.tap("tv_registered");
        View page = null;
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            page = f instanceof SignUpFragment ? f.getView() : page;
        }
        ((TextView) view(page, "phone")).setText(phone);
        view(page, "send_code").performClick();
        host.settleUntil(() -> backend.lastCode(phone) != null);
        ((TextView) view(page, "ver_code")).setText(backend.lastCode(phone));
        ((TextView) view(page, "password")).setText(password);
        ((TextView) view(page, "confirm_pwd")).setText(password);
        ((CheckBox) view(page, "cb_user_agreement")).setChecked(true);
        view(page, "commit").performClick();
        host.settleUntil(() -> host.current() instanceof MainActivity);
    }

    private static View view(View root, String idName) {
        return root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
    }

    @Test
    public void createdProjectShowsOnHomeAndWorkTabs() {
        host.launch();
        host.tap("agree");
        signUp("13800000061", "abc12345");
        assertTrue(host.toString(), host.current() instanceof MainActivity);

        // A new account has no project: the main screen asks to create one.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(ask), ask instanceof AlertDialog && ask.isShowing());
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
