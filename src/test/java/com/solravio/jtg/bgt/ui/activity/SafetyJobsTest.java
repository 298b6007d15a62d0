package com.solravio.jtg.bgt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solravio.jtg.bgt.AppHost;
import com.solravio.jtg.bgt.AppJobsBase;
import com.solravio.jtg.bgt.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The safety (安全管理), quality (质量管理) and quality-safety (质安管理) screens' jobs, each from the app's start as a
 * user runs it. What the PC side configures (the user's app menu, flows, scopes, check types, rectifiers, inspection
 * points, tasks) the test puts into the backend stand-in with its own calls.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SafetyJobsTest extends AppJobsBase {
    private static final String PROJECT = "滨江花园工地";

    private static JsonObject record(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Number) {
                o.addProperty((String) pairs[i], (Number) pairs[i + 1]);
            } else if (pairs[i + 1] instanceof Boolean) {
                o.addProperty((String) pairs[i], (Boolean) pairs[i + 1]);
            } else {
                o.addProperty((String) pairs[i], (String) pairs[i + 1]);
            }
        }
        return o;
    }

    /**
     * Signed up with a project that has a package; on the PC side the user's app menu was given these modes
     * (ManagementMode types); the app is opened again and shows the Work tab.
     */
    private void signedUpWithModes(String phone, int... modes) {
        signedUpWithProject(phone, PROJECT);
        giveModes(phone, modes);
    }

    private void giveModes(String phone, int... modes) {
        backend.grantPackage(PROJECT);
        JsonArray menu = new JsonArray();
        for (int mode : modes) {
            menu.add(mode);
        }
        JsonObject user = record("phone", phone, "name", "王工");
        user.add("appMenu", menu);
        backend.seed("/admin/app/user/baseInfo", user);
        reopenApp();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && withText(d.getWindow().getDecorView(), "不开启") != null) {
                tapOnDialog("不开启"); // the notification prompt of the main screen
            }
        }
        selectTab(R.id.action_tab2);
    }

    /** Taps the Work tab's item of that mode; the safety screen opens and shows its current project. */
    private SafetyManagementMainActivity openMode(String title) {
        return openMode(title, PROJECT);
    }

    private SafetyManagementMainActivity openMode(String title, String project) {
        tapWorkItem(title);
        host.settleUntil(() -> host.current() instanceof SafetyManagementMainActivity && project.equals(projectShown()));
        assertEquals(project, projectShown());
        return (SafetyManagementMainActivity) host.current();
    }

    private String projectShown() {
        return String.valueOf(((TextView) host.find("project_name")).getText());
    }

    /** Taps the row showing that text in a list of the top screen. */
    private void tapRow(String text) {
        host.settleUntil(() -> rowWith(host.current().getWindow().getDecorView(), text) != null);
        View row = rowWith(host.current().getWindow().getDecorView(), text);
        assertNotNull("no row " + text + " on " + host, row);
        row.performClick();
        host.settle(1000);
    }

    private static View rowWith(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = rowWith(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the cell of the safety screen's grid (or its task grid) showing that title. */
    private void tapCell(String listId, String title) {
        RecyclerView list = (RecyclerView) host.find(listId);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            list.scrollToPosition(i);
            host.settle(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && withText(holder.itemView, title) != null) {
                holder.itemView.performClick();
                host.settle(1000);
                return;
            }
        }
        throw new AssertionError("no cell " + title + " in " + listId);
    }

    /** An image of the QR code for that text, as the camera sees it (the camera stand-ins read bgt.camera.frame). */
    private static void cameraSees(String text) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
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

    private String screenTitle() {
        return String.valueOf(((TextView) host.current().findViewById(R.id.title)).getText());
    }

    /**
     * Job 1: each mode the user's menu allows opens on its current project; the project is chosen per mode; the
     * drawer switches between the modes and back to labour management; a returning user lands in the last mode; a
     * mode the menu does not allow keeps its actions behind the "not configured" notice.
     */
    @Test
    public void job1_modesOpenOnTheProjectChosenForEach() {
        String phone = "13950000011";
        signedUpWithProject(phone, PROJECT);
        // The user also works on a project the PC side added (with its package): the last one is current at first.
        JsonObject other = record("name", "城西安置房项目", "createBy", phone, "projectStatus", 0);
        other.add("projectPackageVO", record("packageName", "标准版", "days", 365));
        backend.seed("/workmanagerapp/project", other);
        giveModes(phone, 1, 2);
        openMode("安全管理", "城西安置房项目");
        assertEquals("安全管理", screenTitle());

        host.tap("change_project");
        tapRow(PROJECT);
        host.settleUntil(() -> PROJECT.equals(projectShown()));
        assertEquals(PROJECT, projectShown());

        host.tap("back"); // with the mode allowed, the back icon opens the drawer of modes
        host.tap("quality_control");
        host.settleUntil(() -> "质量管理".equals(screenTitle()) && "城西安置房项目".equals(projectShown()));
        assertEquals("城西安置房项目", projectShown()); // the quality mode keeps its own project
        host.tap("back");
        host.tap("safety_management");
        host.settleUntil(() -> "安全管理".equals(screenTitle()) && PROJECT.equals(projectShown()));
        assertEquals(PROJECT, projectShown());

        host.close(); // the user leaves and opens the app again: it opens where the user was
        host = new AppHost(new File("target/screens-test/SafetyJobsTest"));
        host.launch();
        host.settleUntil(() -> host.current() instanceof SafetyManagementMainActivity && PROJECT.equals(projectShown()));
        assertEquals("安全管理", screenTitle());

        host.tap("back");
        host.tap("labor_management");
        host.settleUntil(() -> host.current() instanceof MainActivity);
        assertTrue(host.toString(), host.current() instanceof MainActivity);

        // The menu does not allow 质安管理: its actions show the configuration notice instead.
        selectTab(R.id.action_tab2);
        tapWorkItem("质安管理");
        host.settleUntil(() -> host.current() instanceof SafetyManagementMainActivity);
        host.tap("send");
        tapOnDialog("我知道了");
        assertTrue(host.toString(), host.current() instanceof SafetyManagementMainActivity);
    }

    /**
     * Job 6: 扫一扫 with the camera granted; the QR code of an inspection point (JSON or link form) opens the
     * record form for that point; a QR code of something else is refused and the scanner goes on.
     */
    @Test
    public void job6_scanOpensTheRecordFormOfThePointShown() throws Exception {
        signedUpWithModes("13950000061", 1);
        JsonObject crane = backend.seed("/wk/security/inspection/point/project",
                record("name", "塔吊巡检点", "frequency", 1, "frequencyType", 1));
        JsonObject power = backend.seed("/wk/security/inspection/point/project",
                record("name", "临时用电巡检点", "frequency", 2, "frequencyType", 1));
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA);
        openMode("安全管理");
        try {
            cameraSees("{\"page\":\"other\"}");
            host.tap("scan");
            host.settleUntil(() -> "暂无法处理该二维码".equals(lastToast()));
            assertEquals("暂无法处理该二维码", lastToast());
            assertTrue(host.toString(), host.current() instanceof ScanCodeActivity);

            cameraSees("{\"page\":\"inspection\",\"id\":\"" + crane.get("jid").getAsString() + "\"}");
            host.settleUntil(() -> host.current() instanceof InspectRecordWriteActivity);
            assertEquals("塔吊巡检点", String.valueOf(((TextView) host.find("check_site")).getText()));
            host.back();

            cameraSees("https://app.example/qr?page=inspection&id=" + power.get("jid").getAsString());
            host.tap("scan");
            host.settleUntil(() -> host.current() instanceof InspectRecordWriteActivity);
            assertEquals("临时用电巡检点", String.valueOf(((TextView) host.find("check_site")).getText()));
        } finally {
            System.clearProperty("bgt.camera.frame");
        }
    }
}
