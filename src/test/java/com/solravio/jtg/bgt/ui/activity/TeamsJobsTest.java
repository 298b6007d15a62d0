package com.solravio.jtg.bgt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravio.jtg.bgt.AppHost;
import com.solravio.jtg.bgt.AppJobsBase;
import com.solravio.jtg.bgt.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Work tab's teams, project workers, worker entry, units and wage-rights jobs, as a user runs them. */
public class TeamsJobsTest extends AppJobsBase {
    private static final String PROJECT = "滨江花园工地";

    /** The view under root that shows text (contained), or null. */
    private static View showing(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The top window: the latest showing dialog, else the top activity. */
    private View top() {
        Dialog latest = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            latest = d.isShowing() ? d : latest;
        }
        return latest != null ? latest.getWindow().getDecorView() : host.current().getWindow().getDecorView();
    }

    /** Taps the list row showing that text, as the user taps it. */
    private void tapRow(View root, String text) {
        assertNotNull("no row '" + text + "' on " + host, showing(root, text));
        AppHost.click(listRow(root, text));
        host.settle(500);
    }

    /** The list row under root that shows the text. */
    private View listRow(View root, String text) {
        View row = showing(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private boolean shows(String text) {
        return showing(host.current().getWindow().getDecorView(), text) != null;
    }

    private String tapForToast(String idName) {
        return toastOf(() -> host.tap(idName));
    }

    /** From the Work tab: two units made through the unit dialog of the team form, one team each. */
    private void twoTeams() {
        tapWorkItem("班组管理");
        host.tap("subtitle");
        assertEquals("创建班组成功", saveTeam("木工一班", 0, "杭州建工劳务有限公司", "91330100MA2ABCDE1X"));
        host.tap("subtitle");
        assertEquals("创建班组成功", saveTeam("钢筋二班", 1, "浙江钢构分包有限公司", "91330100MA2FGHIJ2Y"));
    }

    @Test
    public void teamsAreCreatedListedOpenedAndGetWorkers() {
        signedUpWithProject("13910000001", PROJECT);
        selectTab(R.id.action_tab2);
        tapWorkItem("班组管理"); // no package yet: the app offers to apply for one instead of opening the screen
        assertTrue(host.toString(), host.current() instanceof MainActivity && showing(top(), "申请") != null && showing(top(), "取消") != null);
        backend.grantPackage(PROJECT);
        reopenApp();
        selectTab(R.id.action_tab2);
        tapWorkItem("班组管理");
        host.tap("subtitle");
        assertEquals("请输入班组名称", tapForToast("tv_right"));
        host.back();
        backToTab(R.id.action_tab2);
        twoTeams();
        assertTrue(host.toString(), host.current() instanceof WorkTeamListActivity);
        host.settleUntil(() -> shows("钢筋二班"));
        assertTrue(shows("木工一班"));
        backToTab(R.id.action_tab2);
        registerWorker("13911100001", "孙八", "钢筋二班");
        tapWorkItem("班组管理");
        host.settleUntil(() -> shows("木工一班"));
        View team = listRow(host.current().getWindow().getDecorView(), "钢筋二班");
        assertEquals("1", String.valueOf(((TextView) team.findViewById(R.id.tv_member_count)).getText())); // 孙八
        assertTrue(String.valueOf(((TextView) team.findViewById(R.id.tv_create_time)).getText()).matches("创建于：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        tapRow(host.current().getWindow().getDecorView(), "木工一班");
        assertTrue(host.toString(), host.current() instanceof WorkTeamDetailActivity);
        host.settleUntil(() -> "木工一班".equals(((TextView) host.find("et_team_name")).getText().toString()));
        assertEquals("杭州建工劳务有限公司", ((TextView) host.find("tv_company_name")).getText().toString());
        assertEquals("350", ((TextView) host.find("et_price")).getText().toString()); // the 工价 typed when it was made
        host.tap("tv_add_member");
        assertTrue(host.toString(), host.current() instanceof TeamAddWorkerActivity);
        host.settleUntil(() -> shows("孙八"));
        tapRow(host.current().getWindow().getDecorView(), "孙八");
        assertEquals("添加工人成功", tapForToast("subtitle"));
        host.back();
        host.settleUntil(() -> shows("孙八")); // the team's members
        host.tap("tv_search");
        assertTrue(host.toString(), host.current() instanceof TeamWorkerSearchActivity);
        host.type("et_search", "孙");
        host.tap("btn_search");
        host.settleUntil(() -> shows("孙八"));
        assertTrue(shows("孙八"));
    }

    @Test
    public void workersRegisterByPhoneAndShowUnderProjectWorkers() {
        onWorkTab("13910000011", PROJECT);
        twoTeams();
        backToTab(R.id.action_tab2);
        tapWorkItem("实名入职");
        host.type("et_phone", "1391111");
        assertEquals("请输入正确的手机号", tapForToast("btn_next"));
        backToTab(R.id.action_tab2);
        registerWorker("13911110001", "孙八", "木工一班");
        registerWorker("13911110002", "周九", "钢筋二班");
        tapWorkItem("项目工人");
        host.tap("project_worker");
        host.settleUntil(() -> shows("周九"));
        assertTrue(shows("孙八"));
        assertTrue(shows("工种：钢筋工")); // 周九's, as picked at entry (钢筋二班's)
    }

    /** Taps the item of the menu that the screen's more-action opened. */
    private void tapMenu(String item) {
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow(menu.getContentView(), item);
    }

    @Test
    public void projectWorkersAreSearchedOpenedPaidAndLeave() {
        onWorkTab("13910000041", PROJECT);
        twoTeams();
        backToTab(R.id.action_tab2);
        registerWorker("13911120001", "孙八", "木工一班");
        registerWorker("13911120002", "周九", "钢筋二班");
        tapWorkItem("项目工人");
        host.tap("project_worker");
        host.settleUntil(() -> shows("周九"));
        host.tap("sub_action");
        host.type("et_search", "孙八");
        host.tap("btn_search");
        host.settleUntil(() -> !shows("周九"));
        assertTrue(shows("孙八"));
        host.back();

        tapRow(host.current().getWindow().getDecorView(), "孙八");
        assertTrue(host.toString(), host.current() instanceof WorkerDetailActivity);
        host.settleUntil(() -> "孙八".equals(String.valueOf(((TextView) host.find("tv_name")).getText())));
        host.tap("bank_upload");
        assertEquals("请填写银行卡号", tapForToast("confirm"));
        host.type("card_num", "6222 0212 3456 7890");
        host.type("bank_name", "中国工商银行");
        host.type("bank_addr", "杭州滨江支行");
        assertEquals("保存成功", tapForToast("confirm"));
        assertTrue(host.toString(), host.current() instanceof WorkerDetailActivity);
        host.tap("bank_upload");
        host.settleUntil(() -> "6222021234567890".equals(String.valueOf(((TextView) host.find("card_num")).getText())));
        assertEquals("中国工商银行", String.valueOf(((TextView) host.find("bank_name")).getText()));
        host.back();

        host.tap("more_action");
        tapMenu("退场");
        tapOnDialog("确定退场");
        host.settleUntil(() -> host.current() instanceof WorkerListActivity);
        host.settleUntil(() -> !shows("孙八"));
        assertTrue(shows("周九"));
        host.back();
        host.tap("exit_worker");
        assertTrue(host.toString(), host.current() instanceof ExitedWorkerNewActivity);
        host.settleUntil(() -> shows("孙八"));
        assertFalse(shows("周九"));
        assertTrue(shows("全选（最多50人）")); // the platform's batch limit
        assertTrue(text(screen(), "tv_exit_time").matches("退场时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        AppHost.click(listRow(host.current().getWindow().getDecorView(), "孙八").findViewById(R.id.tv_join_team)); // 重新进场
        host.settle(300);
        tapOnDialog("原班组");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> !shows("孙八"));
        assertFalse(host + " " + lastToast(), shows("孙八")); // back at work in his team, off the exited list
    }

    /** In 项目工人's batch mode a ticked worker stays ticked when the list loads again (here through the 认证状态 filter). */
    @Test
    public void aTickedWorkerStaysTickedWhenTheListReloads() {
        onWorkTab("13910000091", PROJECT);
        twoTeams();
        backToTab(R.id.action_tab2);
        registerWorker("13911190001", "吴十", "木工一班");
        tapWorkItem("项目工人");
        host.tap("project_worker");
        host.settleUntil(() -> shows("吴十"));
        host.tap("more_action");
        tapRow(screen(), "吴十");
        java.util.List<?> shown = fragment(com.solravio.jtg.bgt.ui.fragment.WorkerListFragment2.class).adapter.getData();
        host.tap("tv_status");
        pick(0); // 全部
        host.settleUntil(() -> fragment(com.solravio.jtg.bgt.ui.fragment.WorkerListFragment2.class).adapter.getData() != shown);
        host.settle(300);
        assertEquals(View.VISIBLE, listRow(screen(), "吴十").findViewById(R.id.head_top).getVisibility());
    }

    /** In the gallery the screen opened, the user picks one photo (the picker hands it back, as its 完成 does). */
    private void pickPhoto() throws java.io.IOException {
        java.io.File photo = java.io.File.createTempFile("evidence", ".jpg");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "jpg", photo);
        com.luck.picture.lib.entity.LocalMedia media = com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(
                RuntimeEnvironment.getApplication(), photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        host.current().finish();
        host.settle(300);
    }

    @Test
    public void aBlacklistedWorkerIsListedAndNamedAtEntry() throws Exception {
        onWorkTab("13910000051", PROJECT);
        twoTeams();
        backToTab(R.id.action_tab2);
        registerWorker("13911130001", "周九", "钢筋二班");
        tapWorkItem("项目工人");
        host.tap("project_worker");
        host.settleUntil(() -> shows("周九"));
        tapRow(host.current().getWindow().getDecorView(), "周九");
        host.settleUntil(() -> "周九".equals(String.valueOf(((TextView) host.find("tv_name")).getText())));
        // 周九 certifies in his own app, which gives his birth date
        backend.seed("/workmanagerapp/projectworker/app/list", record("jid", host.current().getIntent().getStringExtra("jid"),
                "authType", "0", "birthday", "1990-03-05"));
        host.tap("more_action");
        tapMenu("加入黑名单");
        assertTrue(host.toString(), host.current() instanceof AddToBlackListActivity);
        host.type("content", "多次无故旷工");
        assertEquals("理由应不少于20个字", tapForToast("commit"));
        host.type("content", "多次无故旷工并煽动其他工人停工，经项目部三次书面警告仍不改正");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        View photos = host.find("photo");
        AppHost.click(((ViewGroup) photos).getChildAt(0)); // the add tile
        host.settle(300);
        tapOnDialog("select_photo");
        pickPhoto();
        host.tap("commit");
        ShadowToast.reset();
        tapOnDialog("确定");
        host.settleUntil(() -> "提交成功".equals(lastToast()));
        assertEquals("提交成功", lastToast());

        backToTab(R.id.action_tab2);
        selectTab(R.id.action_tab3);
        host.tap("company_manager");
        host.tap("black_list");
        assertTrue(host.toString(), host.current() instanceof BlackListActivity);
        host.settleUntil(() -> shows("周九"));
        tapRow(host.current().getWindow().getDecorView(), "周九");
        assertTrue(host.toString(), host.current() instanceof BlackWorkerDetailActivity);
        host.settleUntil(() -> shows("经项目部三次书面警告"));
        assertTrue(text(screen(), "record_time").matches("于\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d被加入黑名单"));
        assertEquals(1, ((ViewGroup) host.find("nine_photo")).getChildCount()); // the evidence photo sent
        assertEquals(java.time.Period.between(java.time.LocalDate.of(1990, 3, 5), java.time.LocalDate.now()).getYears() + "岁", text(screen(), "tv_age"));
        backToTab(R.id.action_tab2);
        tapWorkItem("实名入职");
        host.type("et_phone", "13911130001");
        host.tap("btn_next");
        host.settleUntil(() -> showing(top(), "经项目部三次书面警告") != null);
        assertNotNull(showing(top(), "经项目部三次书面警告"));
    }

    /** The photos the screen's photo grid shows. */
    private int photos() {
        return ((cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) host.find("photo")).getItemCount();
    }

    /** On a photo form, the user adds one photo from the gallery through the grid's add tile. */
    private void addPhoto() throws java.io.IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        AppHost.click(((ViewGroup) host.find("photo")).getChildAt(photos())); // the add tile
        host.settle(300);
        tapOnDialog("select_photo");
        pickPhoto();
    }

    @Test
    public void archivesAreUploadedAndASettlementKeepsItsPhotos() throws Exception {
        onWorkTab("13910000061", PROJECT);
        twoTeams();
        backToTab(R.id.action_tab2);
        registerWorker("13911140001", "孙八", "木工一班");
        registerWorker("13911140002", "周九", "钢筋二班");
        tapWorkItem("项目工人");
        host.tap("upload_contract");
        host.settleUntil(() -> shows("周九"));
        AppHost.click(listRow(screen(), "孙八").findViewById(R.id.state)); // 未上传
        host.settle(500);
        addPhoto();
        host.settleUntil(() -> photos() == 1);
        host.tap("upload");
        host.settleUntil(() -> host.current() instanceof WorkerContractListActivity && shows("已上传"));
        assertEquals("已上传 未上传", text(listRow(screen(), "孙八"), "state") + " " + text(listRow(screen(), "周九"), "state"));
        tapRow(screen(), "孙八");
        host.settleUntil(() -> "孙八".equals(text(screen(), "tv_name")));
        host.tap("offsite_upload"); // 离场结算单, open once his archive is uploaded
        host.type("remark", "工资已结清");
        addPhoto();
        host.settleUntil(() -> photos() == 1);
        host.tap("upload");
        host.settleUntil(() -> host.current() instanceof WorkerDetailActivity && "重新上传".equals(text(screen(), "offsite_upload")));
        host.tap("offsite_upload");
        host.settleUntil(() -> "工资已结清".equals(text(screen(), "remark")));
        assertEquals(host + " " + lastToast(), 1, photos()); // the settlement's photo, shown again
    }

    @Test
    public void unitsAreAddedAndListed() {
        onWorkTab("13910000021", PROJECT);
        tapWorkItem("参建单位");
        host.tap("subtitle");
        host.type("et_company_name", "杭州建工劳务有限公司");
        host.type("et_company_id", "12345");
        assertEquals("请输入正确的社会信用代码", tapForToast("tv_create"));
        host.back();
        host.tap("subtitle");
        assertEquals("新增成功", saveUnit("杭州建工劳务有限公司", "91330100MA2ABCDE1X"));
        host.tap("subtitle");
        assertEquals("新增成功", saveUnit("浙江钢构分包有限公司", "91330100MA2FGHIJ2Y"));
        assertTrue(host.toString(), host.current() instanceof UnitManageActivity);
        host.settleUntil(() -> shows("浙江钢构分包有限公司"));
        assertTrue(shows("杭州建工劳务有限公司"));
        assertTrue(shows("施工总承包"));
    }

    /** A worker's complaint about the project, as the workers' app files it. */
    private void complaint(String worker, String content) {
        backend.seed("/workmanagerapp/wkWorkerSafeguardRightGG/listSafeguardRight", record(
                "projectJid", host.find(MainActivity.class).chooseProjectData.getProjectJid(), "projectName", PROJECT,
                "complainType", 1, "createDate", "2026-12-01 10:00:00", "workerName", worker, "workerPhone", "13912340000",
                "labourContractorName", "班组长甲", "labourContractorPhone", "13912340001", "complaintContent", content, "status", 0,
                "firstCorpName", "杭州建工集团有限公司"));
    }

    /** The rights screen's page (待接收 0, 办理中 1, 已办理 2, 转监察 3), as the user swipes to it. */
    private View rightsTab(int index) {
        ((androidx.viewpager.widget.ViewPager) host.find("view_pager")).setCurrentItem(index);
        host.settle(500);
        Class<?>[] tabs = {com.solravio.jtg.bgt.ui.fragment.RightsReceiveFragment.class, com.solravio.jtg.bgt.ui.fragment.RightsHandlingFragment.class,
                com.solravio.jtg.bgt.ui.fragment.RightsHandledFragment.class, com.solravio.jtg.bgt.ui.fragment.RightsTransferFragment.class};
        return page(tabs[index].asSubclass(androidx.fragment.app.Fragment.class));
    }

    @Test
    public void complaintsAreReceivedHandledAndShowTheirResult() {
        onWorkTab("13910000031", PROJECT);
        complaint("赵六", "拖欠3月工资8000元");
        complaint("钱七", "加班费未结算");
        tapWorkItem("维权处理");
        host.settleUntil(() -> shows("加班费未结算"));
        assertTrue(shows("拖欠3月工资8000元"));
        for (String content : new String[]{"拖欠3月工资8000元", "加班费未结算"}) {
            host.settleUntil(() -> showing(rightsTab(0), content) != null);
            AppHost.click(listRow(rightsTab(0), content).findViewById(R.id.receive));
        }
        View handling = rightsTab(1);
        host.settleUntil(() -> showing(handling, "拖欠3月工资8000元") != null && showing(handling, "加班费未结算") != null);
        AppHost.click(listRow(handling, "加班费未结算").findViewById(R.id.transfer)); // 转监察: the project cannot settle it
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> showing(handling, "加班费未结算") == null);
        assertNotNull(showing(handling, "倒计时 48小时")); // just received
        tapRow(handling, "拖欠3月工资8000元");
        assertTrue(host.toString(), host.current() instanceof RightsResultActivity);
        host.settleUntil(() -> shows("办理反馈"));
        assertNotNull(showing(host.find("large_company"), "杭州建工集团有限公司")); // 总包单位, not the project
        AppHost.click(showing(host.current().getWindow().getDecorView(), "办理反馈"));
        host.settle(500);
        assertTrue(host.toString(), host.current() instanceof RightsDisposeActivity);
        assertEquals("请填写处理结果", tapForToast("commit"));
        host.type("content", "已协调总包于12月5日前补发工资");
        host.tap("commit");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> host.current() instanceof RightsActivity);
        host.back(); // the lists show the handled complaint when the screen opens again
        tapWorkItem("维权处理");
        View transferred = rightsTab(3);
        host.settleUntil(() -> showing(transferred, "钱七") != null);
        assertNotNull(showing(transferred, "钱七")); // 加班费未结算 is under 转监察, not 已办理
        View handled = rightsTab(2);
        host.settleUntil(() -> showing(handled, "赵六") != null);
        tapRow(handled, "赵六");
        host.settleUntil(() -> shows("已协调总包于12月5日前补发工资"));
        assertTrue(host.toString(), shows("已协调总包于12月5日前补发工资"));
        assertTrue(shows("处置人：13910000031") && shows("联系方式：13910000031")); // the user who handled it
    }

    /** 更换班组 on a team's worker: the picker lists the teams, each made with its unit, and shows no tip above them. */
    @Test
    public void changeTeamPickerShowsNoTipWhenEveryTeamHasItsUnit() {
        onWorkTab("13911150001", PROJECT);
        twoTeams();
        backToTab(R.id.action_tab2);
        registerWorker("13911150002", "周九", "钢筋二班");
        tapWorkItem("班组管理");
        host.settleUntil(() -> shows("钢筋二班"));
        tapRow(host.current().getWindow().getDecorView(), "钢筋二班");
        host.settleUntil(() -> shows("周九"));
        AppHost.click(listRow(host.current().getWindow().getDecorView(), "周九").findViewById(R.id.tv_change_team));
        host.settleUntil(() -> showing(top(), "木工一班") != null);
        assertEquals(View.GONE, top().findViewById(R.id.tv_tips).getVisibility());
    }
}
