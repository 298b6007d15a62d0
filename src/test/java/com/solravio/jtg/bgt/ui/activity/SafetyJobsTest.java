package com.solravio.jtg.bgt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.solravio.jtg.bgt.AppHost;
import com.solravio.jtg.bgt.AppJobsBase;
import com.solravio.jtg.bgt.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * The safety (安全管理), quality (质量管理) and quality-safety (质安管理) screens' jobs, each from the app's start as a
 * user runs it. What the PC side configures (the user's app menu, flows, scopes, check types, rectifiers, inspection
 * points, tasks) the test puts into the backend stand-in with its own calls.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SafetyJobsTest extends AppJobsBase {
    private static final String PROJECT = "滨江花园工地";

    /** The phone's gallery (MediaStore) holds one photo of the site; a pick hands back its file. */
    public static class Gallery extends android.content.ContentProvider {
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, android.os.Bundle args,
                android.os.CancellationSignal signal) {
            android.database.MatrixCursor rows = new android.database.MatrixCursor(projection);
            if (args != null && args.getInt(android.content.ContentResolver.QUERY_ARG_OFFSET, 0) > 0) {
                return rows; // one page holds the whole gallery
            }
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_data": row[i] = photo.getPath(); break;
                    case "mime_type": row[i] = "image/png"; break;
                    case "_size": row[i] = photo.length(); break;
                    case "width": case "height": row[i] = 96; break;
                    case "bucket_display_name": row[i] = "Camera"; break;
                    case "_display_name": row[i] = photo.getName(); break;
                    default: row[i] = 1;
                }
            }
            rows.addRow(row);
            return rows;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            return query(uri, projection, (android.os.Bundle) null, null);
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(photo, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @org.junit.Before
    public void phoneWithGalleryAndCamera() throws Exception {
        android.graphics.Bitmap site = android.graphics.Bitmap.createBitmap(96, 96, android.graphics.Bitmap.Config.ARGB_8888);
        java.util.Random noise = new java.util.Random(7);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                site.setPixel(x, y, 0xFF000000 | noise.nextInt(0xFFFFFF));
            }
        }
        Gallery.photo = File.createTempFile("site", ".png");
        Gallery.photo.deleteOnExit();
        try (java.io.OutputStream out = new java.io.FileOutputStream(Gallery.photo)) {
            site.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
        java.nio.file.Path appData = org.robolectric.RuntimeEnvironment.getTempDirectory().create("sdcard").resolve("Android/data");
        java.nio.file.Files.createDirectories(appData); // the app's own storage lies under Android/data/, as on a phone
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(appData);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Adds the gallery's photo to the photo grid: its + cell, 从相册选择, tick the photo, done. */
    private void pickPhoto(View photos) {
        android.app.Activity form = host.current();
        RecyclerView grid = (RecyclerView) photos;
        AppHost.click(grid.getChildAt(grid.getChildCount() - 1));
        host.settle(500);
        tapOnDialog("select_photo");
        host.settleUntil(() -> host.current() != form && hasView("tvCheck"));
        host.tap("tvCheck"); // the photo's tick circle
        host.tap("ps_complete_select");
        host.settleUntil(() -> host.current() == form);
        host.settle(1500); // the upload
    }

    private boolean hasView(String id) {
        try {
            host.find(id);
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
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
        backend.seed("/admin/app/user/baseInfo", record("phone", phone, "name", "王工", "appMenu", modes));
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
        host.settleUntil(() -> row(text) != null);
        View row = row(text);
        assertNotNull("no row " + text + " on " + host, row);
        AppHost.click(row);
        host.settle(1000);
    }

    /** The row of a list on the top screen that shows the text (in a text of its own or a part of one), scrolled to. */
    private View row(String text) {
        for (int pass = 0; pass < 2; pass++) { // a list inside a row of another is laid out once that row is
            for (RecyclerView list : shownLists(host.current().getWindow().getDecorView())) {
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                    list.scrollToPosition(i);
                    host.settle(20);
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                    if (holder != null && showing(holder.itemView, text)) {
                        return holder.itemView;
                    }
                }
            }
        }
        return null;
    }

    private static List<RecyclerView> shownLists(View view) {
        return all(view, RecyclerView.class).stream().filter(View::isShown).collect(java.util.stream.Collectors.toList());
    }

    private static boolean showing(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (showing(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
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
        // The user makes a second project (我的 → 项目管理 → 新增项目): the last one made is current at first.
        tap(selectTab(R.id.action_tab3), "project_num_container");
        host.tap("subtitle");
        createConstructionProject("城西安置房项目");
        host.settleUntil(() -> host.current() instanceof ProjectListActivity);
        backend.grantPackage("城西安置房项目");
        giveModes(phone, 1, 2);
        openMode("安全管理", "城西安置房项目");
        assertEquals("安全管理", screenTitle());

        host.tap("change_project");
        tapRow(PROJECT);
        host.settleUntil(() -> PROJECT.equals(projectShown()));
        assertEquals(PROJECT, projectShown());

        openModesDrawer(); // with the mode allowed, the back icon opens the drawer of modes
        host.tap("quality_control");
        host.settleUntil(() -> "质量管理".equals(screenTitle()) && "城西安置房项目".equals(projectShown()));
        assertEquals("城西安置房项目", projectShown()); // the quality mode keeps its own project
        openModesDrawer();
        host.tap("safety_management");
        host.settleUntil(() -> "安全管理".equals(screenTitle()) && PROJECT.equals(projectShown()));
        assertEquals(PROJECT, projectShown());

        host.close(); // the user leaves and opens the app again: it opens where the user was
        host = new AppHost(new File("target/screens-test/SafetyJobsTest"));
        host.launch();
        host.settleUntil(() -> host.current() instanceof SafetyManagementMainActivity && PROJECT.equals(projectShown()));
        assertEquals("安全管理", screenTitle());

        openModesDrawer();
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

    /** Taps the back icon, which opens the drawer of modes: it slides in over the frames the screen draws. */
    private void openModesDrawer() {
        host.tap("back");
        View decor = host.current().getWindow().getDecorView();
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        View drawer = host.find("left");
        for (int i = 0; i < 50 && !((androidx.drawerlayout.widget.DrawerLayout) host.find("drawer")).isDrawerOpen(drawer); i++) {
            decor.draw(frame);
            host.settle(16);
        }
    }

    private String nextStep() {
        View next = host.find("next");
        return next.getVisibility() == View.VISIBLE ? String.valueOf(((TextView) next).getText()) : "";
    }

    /** The picker (option or date) shown now: its current choice is confirmed. */
    private void confirmPicker() {
        tapOnDialog("确定");
    }

    /** Fills one danger row of the notice form: content, level, problem type and part, deadline, place, photo. */
    private void fillDanger(int row, String content) {
        RecyclerView rows = (RecyclerView) host.find("rv_issue");
        View item = rows.getChildAt(row);
        AppHost.click(view(item, "content"));
        host.settle(300);
        type(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "edit", content);
        tapOnDialog("confirm");
        for (String choose : new String[]{"choose_level", "choose_section1", "choose_section2", "choose_time"}) {
            AppHost.click(view(rows.getChildAt(row), choose));
            host.settle(800);
            confirmPicker();
        }
        AppHost.click(view(rows.getChildAt(row), "addr"));
        host.settleUntil(() -> host.current() instanceof SelectSiteActivity);
        host.tap("locate");
        host.settle(1000);
        host.tap("subtitle");
        host.settleUntil(() -> host.current() instanceof IssueNoticeActivity);
        pickPhoto(view(((RecyclerView) host.find("rv_issue")).getChildAt(row), "photo"));
    }

    /**
     * Job 2: 发起 with two audit flows configured picks one (下一步 without one is refused), a bill of two dangers
     * is reported with its rectifier; the list shows both, the detail shows a danger; its rectifier rectifies it and
     * the inspector rechecks it.
     */
    @Test
    public void job2_hiddenDangersAreReportedListedRectifiedAndRechecked() {
        String phone = "13950000021";
        signedUpWithModes(phone, 1);
        // What the PC side configured: two audit flows, check types, the responsibility scopes, the rectifiers.
        for (String[] flow : new String[][]{{"日常巡查流程", "李工"}, {"专项检查流程", "赵工"}}) {
            backend.seed("/wk/security/bill/getAuditFlow", record("name", flow[0], "identitySettings",
                    List.of(record("auditTypeName", "审核", "identityName", "安全员", "identityJoinPeopleNum", "1",
                            "personSettingVos", List.of(record("personName", flow[1]))))));
        }
        backend.seed("/wk/security/bill/checkType/listCheckType", record("checkTypeDetail", "日常检查"));
        backend.seed("/wk/security/inspection/scope/listAppInspectionScope",
                record("name", "高处作业", "children", List.of(record("name", "脚手架"))));
        backend.seed("/wk/security/bill/rectification/userlist",
                record("inspectionUserName", "王工", "inspectionUserPhone", phone, "inspectionUserUid", "U-WANG"));
        System.setProperty("bgt.location", "30.2085,120.2120,江南大道1号3号楼东侧");
        try {
            openMode("安全管理");
            host.tap("send");
            host.settleUntil(() -> host.current() instanceof FlowSelectActivity);
            host.tap("next");
            assertEquals("请选择一个流程", lastToast());
            tapRow("流程二");
            host.tap("next");
            host.settleUntil(() -> host.current() instanceof IssueNoticeActivity);

            host.tap("choose_classification");
            confirmPicker();
            fillDanger(0, "脚手架连墙件缺失，3号楼东侧");
            AppHost.click(view(((RecyclerView) host.find("rv_issue")).getChildAt(0), "action")); // 添加
            host.settle(500);
            fillDanger(1, "临边防护栏杆松动，5号楼12层");
            RecyclerView form = (RecyclerView) host.find("rv_issue");
            form.scrollToPosition(form.getAdapter().getItemCount() - 1); // the footer: request and rectifiers
            host.settle(300);
            host.tap("choose_rectifier");
            host.settleUntil(() -> host.current() instanceof ChooseRectifierActivity);
            tapRow("王工");
            host.tap("subtitle");
            host.settleUntil(() -> host.current() instanceof IssueNoticeActivity);
            ShadowToast.reset();
            host.tap("publish");
            host.settleUntil(() -> host.current() instanceof SafetyManagementMainActivity);
            assertEquals("通知单发布成功", lastToast());

            tapRow("排查总数");
            host.settleUntil(() -> host.current() instanceof DangerInvestigationActivity);
            host.settleUntil(() -> row("临边防护栏杆松动，5号楼12层") != null);
            assertNotNull(row("临边防护栏杆松动，5号楼12层"));
            tapRow("脚手架连墙件缺失，3号楼东侧");
            host.settleUntil(() -> host.current() instanceof HiddenDangerDetailActivity && "填写整改记录".equals(nextStep()));
            assertNotNull(host.toString(), withText(host.current().getWindow().getDecorView(), "低风险"));
            host.tap("subtitle"); // 审核流程: the steps of the flow the bill was reported under, with who acts at each
            host.settleUntil(() -> host.current() instanceof AuditListActivity && row("审核") != null);
            assertEquals("审核（专项检查流程） 赵工", texts(row("审核")));
            host.back();

            host.tap("next"); // the rectifier's record
            host.settleUntil(() -> host.current() instanceof AmendmentWriteActivity);
            host.type("content", "连墙件已按方案补齐");
            pickPhoto(host.find("photo"));
            pickPhoto(host.find("photo")); // a second photo joins the first
            assertEquals(2, ((BGASortableNinePhotoLayout) host.find("photo")).getItemCount());
            assertTrue(((BGASortableNinePhotoLayout) host.find("photo")).getData().get(0).endsWith(".jpg")); // compressed
            host.tap("commit");
            tapOnDialog("tv_ensure");
            host.settleUntil(() -> host.current() instanceof HiddenDangerDetailActivity && "填写复检结果".equals(nextStep()));

            host.tap("next"); // the inspector's recheck
            host.settleUntil(() -> host.current() instanceof RecheckInfoWriteActivity);
            pickPhoto(host.find("photo"));
            pickPhoto(host.find("photo")); // a second photo joins the first
            assertEquals(2, ((BGASortableNinePhotoLayout) host.find("photo")).getItemCount());
            host.tap("recheck_state");
            tapOnDialog("确定");
            host.type("content", "复检合格");
            host.tap("commit");
            tapOnDialog("tv_ensure");
            host.settleUntil(() -> host.current() instanceof HiddenDangerDetailActivity
                    && row("复检合格") != null);
            assertNotNull(row("连墙件已按方案补齐"));

            assertEquals("填写抽查结果", nextStep()); // a qualified danger is spot-checked (SamplingResultActivity)
            host.tap("next");
            host.settleUntil(() -> host.current() instanceof SamplingResultActivity);
            host.type("content", "抽查合格，整改到位");
            host.tap("commit");
            assertEquals("请选择抽查结果", lastToast());
            host.tap("state");
            tapOnDialog("确定");
            host.tap("commit");
            host.settleUntil(() -> host.current() instanceof HiddenDangerDetailActivity && row("抽查合格，整改到位") != null);
            assertEquals("", nextStep());
        } finally {
            System.clearProperty("bgt.location");
        }
    }

    /** Publishes one notice with 发布并继续 and a second with 发布 (danger, rectification, rectifier each), back to the main screen. */
    private void publishTwoNotices(String[] first, String[] second) {
        fillNotice(first[0], first[1], first[2]);
        host.settle(1000); // a second publish tap within a second is dropped
        host.tap("publish_and_renew");
        host.settleUntil(() -> host.current() instanceof IssueNoticeFillActivity
                && String.valueOf(((TextView) host.find("content")).getText()).isEmpty());
        fillNotice(second[0], second[1], second[2]);
        host.settle(1000);
        host.tap("publish");
        host.settleUntil(() -> host.current() instanceof SafetyManagementMainActivity);
    }

    /** Fills the rectification notice form (质安管理) up to its rectifier and notifier. */
    private void fillNotice(String content, String request, String rectifier) {
        host.type("content", content);
        host.type("request", request);
        for (String choose : new String[]{"choose_q_type", "choose_level", "choose_state"}) {
            host.tap(choose);
            host.settle(500);
            confirmPicker();
        }
        host.tap("choose_rectifier");
        host.settleUntil(() -> host.current() instanceof ChooseProcessorActivity);
        if (row(rectifier) == null) { // not yet a rectifier of the project: 添加 from the project's safety staff
            host.tap("subtitle");
            host.settleUntil(() -> host.current() instanceof AddProcessorActivity);
            tapRow(rectifier);
            host.tap("subtitle");
            host.settleUntil(() -> host.current() instanceof ChooseProcessorActivity);
        }
        tapRow(rectifier);
        host.tap("confirm");
        host.settleUntil(() -> host.current() instanceof IssueNoticeFillActivity);
        host.tap("choose_alerter");
        host.settleUntil(() -> host.current() instanceof ChooseNotifierActivity);
        tapRow("赵经理");
        host.tap("confirm");
        host.settleUntil(() -> host.current() instanceof IssueNoticeFillActivity);
    }

    /**
     * Job 3: rectification notices of 质安管理 (an empty one is refused): two are published, each with its
     * rectifier (the first, a worker entered through the app, added to the project's rectifiers on the way) and
     * notifier; both are listed; one is deleted from its detail.
     */
    @Test
    public void job3_rectificationNoticesArePublishedListedAndOneDeleted() {
        signedUpWithModes("13950000031", 3);
        teamWithWorkers("安全班", "杭州建工劳务有限公司", "91330100MA2ABCDE1X", "13950000032", "李四");
        backend.seed("/wk/quality/safety/inspection/scope/list", record("name", "施工用电", "children", List.of(record("name", "配电箱"))));
        backend.seed("/wk/quality/safety/bill/rectification/userlist",
                record("inspectionUserName", "孙工", "inspectionUserPhone", "13950000033", "inspectionUserUid", "U-SUN"));
        backend.seed("/wk/quality/safety/bill/informant/userlist",
                record("userName", "赵经理", "phone", "13950000034", "userUid", "U-ZHAO", "post", "项目经理"));
        openMode("质安管理");
        host.tap("send");
        host.settleUntil(() -> host.current() instanceof IssueNoticeFillActivity);
        host.settle(1000);
        host.tap("publish");
        assertEquals("请输入隐患内容描述", lastToast());

        publishTwoNotices(new String[]{"配电箱未上锁，2号楼一层", "配电箱立即上锁并挂牌", "李四"},
                new String[]{"塔吊限位器失灵，1号塔吊", "停用塔吊，更换限位器后复检", "孙工"});

        tapRow("检查总数");
        host.settleUntil(() -> host.current() instanceof DangerInvestigationActivity && row("配电箱未上锁，2号楼一层") != null);
        tapRow("塔吊限位器失灵，1号塔吊");
        host.settleUntil(() -> host.current() instanceof HiddenDangerDetailActivity
                && host.find("subtitle").getVisibility() == View.VISIBLE);
        assertEquals("删除", String.valueOf(((TextView) host.find("subtitle")).getText()));
        host.tap("subtitle");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> host.current() instanceof DangerInvestigationActivity);
        host.settleUntil(() -> row("塔吊限位器失灵，1号塔吊") == null);
        assertNotNull(row("配电箱未上锁，2号楼一层"));
        assertEquals(null, row("塔吊限位器失灵，1号塔吊"));
    }

    /** The text the app hands to another app to share (ACTION_SEND), waiting for it up to 5 s; null when none. */
    private String sharedText() {
        for (int i = 0; i < 50; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                    .getNextStartedActivity();
            if (next != null && android.content.Intent.ACTION_SEND.equals(next.getAction())) {
                return next.getStringExtra(android.content.Intent.EXTRA_TEXT);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Job 4: two bills of 质安管理 are merged into a notice (long press, choose both, 发送); the notice is listed,
     * opened and shared printed with a template; the tasks given are listed and one is filled in (an item left open
     * is refused).
     */
    @Test
    public void job4_noticesAreSharedAndATaskIsFilledIn() {
        signedUpWithModes("13950000041", 3);
        backend.seed("/wk/quality/safety/inspection/scope/list", record("name", "消防安全", "children", List.of(record("name", "消防通道"))));
        backend.seed("/wk/quality/safety/bill/rectification/userlist",
                record("inspectionUserName", "孙工", "inspectionUserPhone", "13950000043", "inspectionUserUid", "U-SUN"));
        backend.seed("/wk/quality/safety/bill/informant/userlist",
                record("userName", "赵经理", "phone", "13950000044", "userUid", "U-ZHAO", "post", "项目经理"));
        backend.seed("/wk/wksecuritybillnotice/template/list", record("templateName", "标准通知书模板", "contractTemplateJid", "TPL-1"));
        backend.seed("/wk/quality/safety/project/task/app/page", record("taskJid", "T-1", "jid", "T-1",
                "taskName", "节前安全大检查", "createName", "项目部", "startDate", "2026-12-15", "endDate", "2026-12-20", "hasWrite", true));
        backend.seed("/wk/quality/safety/project/task/app/page", record("taskJid", "T-2", "jid", "T-2",
                "taskName", "冬季防火专项检查", "createName", "项目部", "startDate", "2026-12-16", "endDate", "2026-12-25", "hasWrite", true));
        openMode("质安管理");
        host.tap("send");
        host.settleUntil(() -> host.current() instanceof IssueNoticeFillActivity);
        host.settle(1000);
        publishTwoNotices(new String[]{"消防通道堆放钢筋", "当日清理，保持通道畅通", "孙工"},
                new String[]{"灭火器压力不足", "更换灭火器", "孙工"});

        tapRow("检查总数");
        host.settleUntil(() -> host.current() instanceof DangerInvestigationActivity && row("灭火器压力不足") != null);
        // the row names its rectifiers: every 孙工 the class's jobs configured, as the form sends all
        assertEquals(List.of("孙工"), List.of(text(row("消防通道堆放钢筋"), "name").split("、")).stream().distinct().toList());
        row("消防通道堆放钢筋").performLongClick(); // choosing bills to merge
        host.settle(500);
        AppHost.click(row("消防通道堆放钢筋"));
        AppHost.click(row("灭火器压力不足"));
        host.tap("send_action");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> host.current() instanceof SafetyManagementMainActivity);
        tapRow("通知书");
        host.settleUntil(() -> host.current() instanceof QSafeNoticeActivity && row("灭火器压力不足") != null);
        assertEquals("孙工 赵经理", text(row("消防通道堆放钢筋"), "name") + " " + text(row("消防通道堆放钢筋"), "manager"));
        tapRow("消防通道堆放钢筋");
        host.settleUntil(() -> host.current() instanceof QSafeNoticeDetailActivity && host.find("sign").getVisibility() == View.VISIBLE);
        assertEquals("项目部签字确认", String.valueOf(((TextView) host.find("sign")).getText()));
        touch(host.find("sign"), 5, 5); // the user (the project's maker) signs: a finger's tap opens the pad only when enabled
        host.settle(1000);
        for (int letter = 0; letter < 2 && host.current() instanceof SignatureActivity; letter++) { // a stroke per letter of 王工
            draw(host.find("signature_view"), 20 + 10 * letter);
            host.tap("next");
        }
        host.settleUntil(() -> host.current() instanceof QSafeNoticeDetailActivity && text(screen(), "sign").startsWith("检查人"));
        assertEquals("检查人签字确认 true", text(screen(), "sign") + " " + host.find("sign").isEnabled()); // the inspector's turn
        host.tap("print");
        tapOnDialog("value");
        View templates = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView(); // the template list drops down under the field
        AppHost.click(shownLists(templates).get(0).getChildAt(0));
        host.settle(300);
        tapOnDialog("confirm");
        host.settleUntil(() -> host.current() instanceof QSafeNoticeShareActivity);
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm"; // the phone has WeChat, which the notice is shared to
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        AppHost.click(host.find("share"));
        String shared = sharedText();
        assertNotNull(shared);
        assertTrue(shared, shared.startsWith("通知书请查收") && shared.endsWith(".txt"));
        host.back();
        host.back();
        host.settleUntil(() -> host.current() instanceof QSafeNoticeActivity && "待检查人确认".equals(text(row("消防通道堆放钢筋"), "state")));
        assertEquals("待检查人确认", text(row("消防通道堆放钢筋"), "state")); // the list shows the signature
        host.back();

        host.settleUntil(() -> host.current() instanceof SafetyManagementMainActivity);
        String tasks = text(row("检查任务"), "number");
        tapRow("检查任务");
        host.settleUntil(() -> host.current() instanceof QSafeTaskListActivity && row("冬季防火专项检查") != null);
        tapRow("节前安全大检查");
        host.settleUntil(() -> host.current() instanceof QsafeTaskFillActivity);
        host.tap("publish");
        assertEquals("检查项01：隐患内容未填写", lastToast());
        AppHost.click(view(row("检查项"), "content"));
        host.settle(300);
        type(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "edit", "消防通道畅通");
        tapOnDialog("confirm");
        AppHost.click(view(row("检查项"), "choose_result")); // 无: a problem was found
        host.settle(300);
        confirmPicker();
        AppHost.click(view(row("检查项"), "request"));
        host.settle(300);
        type(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "edit", "2号楼消防通道堆放材料");
        tapOnDialog("confirm");
        AppHost.click(view(row("检查项"), "choose_state"));
        host.settle(800);
        confirmPicker();
        host.settle(1000);
        host.tap("publish");
        host.settleUntil(() -> host.current() instanceof QSafeTaskListActivity);
        assertEquals("提交成功", lastToast());
        host.settleUntil(() -> text(row("节前安全大检查"), "state").equals("已检查"));
        assertEquals("2 已检查", tasks + " " + text(row("节前安全大检查"), "state")); // the main screen's count; the filled task

        host.back(); // the mode opened again from its drawer counts afresh; the task grid's 待整改 lists the item's danger
        host.settleUntil(() -> host.current() instanceof SafetyManagementMainActivity);
        android.app.Activity shown = host.current();
        openModesDrawer();
        host.tap("qsafe_management");
        host.settleUntil(() -> host.current() != shown && host.current() instanceof SafetyManagementMainActivity
                && row("检查任务") != null && tasks.equals(text(row("检查任务"), "number")));
        View toRectify = ((RecyclerView) host.find("task_rv")).getChildAt(1);
        String count = text(toRectify, "number");
        AppHost.click(toRectify);
        host.settleUntil(() -> host.current() instanceof DangerInvestigationActivity && row("消防通道畅通") != null);
        RecyclerView list = shownLists(screen()).get(0);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData(); // not the daily bills above
        assertEquals("1 1 消防通道畅通", count + " " + rows.size() + " " + text(list.getChildAt(0), "content"));
        tapRow("消防通道畅通"); // the row opens its danger, as a daily bill's does: a task's, described by the item's 情况描述
        host.settleUntil(() -> host.current() instanceof HiddenDangerDetailActivity && !text(screen(), "amendment_desc").isEmpty());
        String shownDanger = text(screen(), "task_type") + " " + text(screen(), "amendment_desc");
        assertTrue(shownDanger, shownDanger.startsWith("专项检查 2号楼消防通道堆放材料"));
    }

    /** Scans the point's QR code from the safety screen and writes a record of that state and content. */
    private void inspect(JsonObject point, String state, String content) throws Exception {
        cameraSees("{\"page\":\"inspection\",\"id\":\"" + point.get("jid").getAsString() + "\"}");
        host.settle(1000);
        host.tap("scan");
        host.settleUntil(() -> host.current() instanceof InspectRecordWriteActivity);
        host.tap("container1");
        tapOnDialog(state);
        tapOnDialog("确定");
        host.type("content", content);
        host.tap("commit");
        host.settleUntil(() -> host.current() instanceof SafetyManagementMainActivity);
    }

    /** Taps the day of the month calendar on the screen, as a finger does. */
    private void tapDay(java.util.Calendar day) {
        View month = first(host.current().getWindow().getDecorView(), com.haibin.calendarview.MonthView.class);
        java.util.Calendar first = (java.util.Calendar) day.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int index = first.get(java.util.Calendar.DAY_OF_WEEK) - 1 + day.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        float x = (index % 7 + 0.5f) * month.getWidth() / 7;
        float y = (index / 7 + 0.5f) * 56 * month.getResources().getDisplayMetrics().density; // a week's row is 56dp
        touch(month, x, y);
        host.settle(1000);
    }

    /**
     * Job 5: two inspection records are written against the point scanned (one without its state is refused);
     * the statistics list the point, its month shows it inspected today and the day shows both records.
     */
    @Test
    public void job5_inspectionRecordsAreWrittenAndShownByMonthAndDay() throws Exception {
        signedUpWithModes("13950000051", 1);
        JsonObject crane = backend.seed("/wk/security/inspection/point/project",
                record("name", "塔吊巡检点", "frequency", 1, "frequencyType", 1, "userStr", "王工"));
        openMode("安全管理");
        try {
            cameraSees("{\"page\":\"inspection\",\"id\":\"" + crane.get("jid").getAsString() + "\"}");
            host.tap("scan");
            host.settleUntil(() -> host.current() instanceof InspectRecordWriteActivity);
            host.tap("commit");
            assertEquals("请选择巡检状态", lastToast());
            host.back();
            inspect(crane, "正常", "塔吊基础无积水，螺栓紧固");
            inspect(crane, "不正常", "塔吊标准节螺栓松动一处，已通知维保");
        } finally {
            System.clearProperty("bgt.camera.frame");
        }

        host.settleUntil(() -> "巡检总点数：1".contentEquals(((TextView) host.find("total_point")).getText()));
        host.tap("total_point");
        host.settleUntil(() -> host.current() instanceof InspectRecordStatisticsActivity);
        tapRow("塔吊巡检点");
        host.settleUntil(() -> host.current() instanceof InspectRecordMonthlyActivity
                && withText(host.current().getWindow().getDecorView(), "塔吊巡检点") != null);
        tapDay(java.util.Calendar.getInstance());
        host.settleUntil(() -> host.current() instanceof InspectRecordDailyActivity && row("已通知维保") != null);
        assertNotNull(row("塔吊基础无积水，螺栓紧固"));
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
