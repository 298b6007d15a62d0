package com.solravio.jtg.bgt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonObject;
import com.solravio.jtg.bgt.AppHost;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.fragment.LoginFragment;
import com.solravio.jtg.bgt.ui.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The Me tab's jobs, each from the app's start as a user runs it. */
public class MeJobsTest extends MeJobsBase {

    /** The Me tab opens; its badges count complaints and vouchers, not the unread messages. */
    @Test
    public void meTabCountsComplaintsAndVouchersNotMessages() {
        String phone = "13960000001";
        signedUpWithProject(phone, "一号工地");
        for (int i = 0; i < 3; i++) {
            backend.seed("/admin/umsmsg/pages", record("createBy", phone, "name", "消息" + i));
        }
        backend.seed("/workmanagerapp/workercomplaint/page/gg", record("createBy", phone, "workerName", "张三", "status", 1));
        backend.seed("/workmanagerapp/workercomplaint/page/gg", record("createBy", phone, "workerName", "李四", "status", 1));
        View me = openMe();
        host.settleUntil(() -> view(me, "complaint_number").getVisibility() == View.VISIBLE);
        assertEquals("2", text(me, "complaint_number"));
        assertEquals(View.GONE, view(me, "prize_count").getVisibility());
        backend.seed("/workmanagerapp/wkWieLottery/count", record("createBy", phone)); // a voucher won since; the tab pulled down shows it
        pullDown(me);
        host.settleUntil(() -> view(me, "prize_count").getVisibility() == View.VISIBLE);
        assertEquals("1张", view(me, "prize_count").isShown() ? text(me, "prize_count") : "hidden");
    }

    /** Signed out, 忘记密码 resets the password with the code sent; the new one signs in. */
    @Test
    public void forgotPasswordResetsWithTheCodeSent() {
        String phone = "13960000002";
        signedUpWithProject(phone, "二号工地");
        signOut();
        tap(page(LoginFragment.class), "forget_view");
        host.type("et_phone", phone);
        host.tap("send_code");
        host.settleUntil(() -> backend.lastCode(phone) != null);
        host.type("et_code", backend.lastCode(phone));
        host.type("et_register_pwd", "reset2024a");
        host.type("et_check_register_pwd", "reset2024b");
        host.tap("tv_commit");
        assertEquals("两次输入的密码不一致", lastToast());
        host.type("et_check_register_pwd", "reset2024a");
        host.tap("tv_commit");
        host.settleUntil(() -> host.current() instanceof LoginActivity);
        assertEquals("修改成功", lastToast());
        assertTrue(lastToast(), !signIn(phone, "abc12345"));
        assertTrue(lastToast(), signIn(phone, "reset2024a"));
    }

    /** Issued codes list with their count; one opens its detail; sharing one checks the phone; 购买授权码 with 人工服务 goes with the salesman tapped. */
    @Test
    public void authorizationCodesListOpenAndShare() {
        signedUpWithProject("13960000003", "三号工地");
        backend.seed("/workmanagerapp/apiProjectAuthCode/getManual", record("userUid", "BIZ-01", "userName", "朱业务"));
        backend.seed("/workmanagerapp/apiProjectAuthCode/getManual", record("userUid", "BIZ-02", "userName", "俞业务"));
        backend.seed("/workmanagerapp/apiProjectAuthCode/list", record("code", "AC-0001", "companyName", "华东建设", "status", 1)); // 未使用: can be shared
        backend.seed("/workmanagerapp/apiProjectAuthCode/list", record("code", "AC-0002", "companyName", "江南劳务",
                "startTime", "2026-12-01 00:00:00", "endTime", "2027-12-01 00:00:00", "validityDays", 365));
        tap(openMe(), "authorization_code");
        host.settleUntil(() -> text(screen(), "tv_num").equals("共2个授权码"));
        assertEquals("共2个授权码", text(screen(), "tv_num"));
        RecyclerView codes = list(screen());
        assertEquals("AC-0002", text(row(codes, 1, null), "tv_code"));
        tapRow(codes, 0, "share");
        host.type("phone", "1396000000");
        tapOnDialog("tv_ensure");
        assertEquals("请输入正确的手机号", lastToast());
        tapRow(codes, 1, null);
        host.settleUntil(() -> text(screen(), "code").equals("AC-0002"));
        assertEquals("2026-12-01至2027-12-01", text(screen(), "indate"));
        assertEquals("365天", text(screen(), "valid_day"));
        host.back();
        host.tap("subtitle"); // 购买授权码
        host.tap("package_name");
        host.settleUntil(() -> wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        pick(0);
        host.tap("ll_manual_service");
        pick(0); // 需要: then the order names a salesman
        host.tap("commit");
        assertEquals("请选择业务员", lastToast());
        host.tap("ll_salesman_name");
        pick(1);
        assertEquals("俞业务", text(screen(), "tv_salesman_name"));
        host.tap("commit");
        host.settleUntil(() -> host.current() instanceof com.solravio.jtg.bgt.wxapi.WXPayEntryActivity);
        String order = com.solravio.jtg.bgt.knet.ApiRequests.getAppliedAuthCodes(1, 10, 0).blockingFirst().getData().getRecords().get(0).getId();
        assertEquals("BIZ-02", com.solravio.jtg.bgt.knet.ApiRequests.getAuthCodeApplyDetail(order).blockingFirst().getData().getBizUserUid());
    }

    /** Another app's sign-in link, opened through the splash screen, asks the signed-in user to agree. */
    private void openAuthorizedLogin(String query) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bgt://app/open?type=authorized_login&" + query));
        link.setClass(host.current(), SplashActivity.class);
        host.start(link);
        host.settleUntil(() -> host.current() instanceof AuthorizeLoginActivity);
        host.settle(300);
        ShadowToast.reset();
        host.tap("agree");
        host.settle(500);
    }

    /** 同意 on the authorized-login link records the app; 账号授权 lists both, and one can be revoked. */
    @Test
    public void authorizedLoginRecordsTheApp() {
        signedUpWithProject("13960000004", "四号工地");
        installApp("demo-app", "Demo");
        installApp("gdb", "工地宝");
        openAuthorizedLogin("appId=demo-app");
        assertEquals("appId或appName为空", lastToast());
        openAuthorizedLogin("appId=demo-app&appName=DemoApp");
        openAuthorizedLogin("appId=gdb&appName=工地宝");
        tap(openMe(), "setting");
        host.tap("authorize_manage");
        host.settleUntil(() -> firstList(screen()) != null && firstList(screen()).getAdapter().getItemCount() == 2);
        RecyclerView apps = list(screen());
        assertEquals("DemoApp", text(row(apps, 0, null), "name"));
        assertEquals("工地宝", text(row(apps, 1, null), "name"));
        assertTrue(text(row(apps, 1, null), "time"), text(row(apps, 1, null), "time").matches("授权时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        tapRow(apps, 1, null);
        host.tap("unbind");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> lastToast() != null);
        assertEquals("操作成功", lastToast());
        StringBuilder signedIn = new StringBuilder(); // the sign-in goes only to the app named as agreed: demo-app is "Demo", not DemoApp
        for (Intent sent : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            signedIn.append(sent.hasExtra("gg_token") ? sent.getPackage() + " " : "");
        }
        assertEquals("gdb ", signedIn.toString());
    }

    /** An app on the phone, under its name. */
    private static void installApp(String packageName, String name) {
        android.content.pm.PackageInfo app = new android.content.pm.PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new android.content.pm.ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.nonLocalizedLabel = name;
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** 加入企业: a wrong invite code is refused; the right one opens the company, and the projects chosen are applied with. */
    @Test
    public void joinCompanyByInviteCode() {
        signedUpWithProject("13960000005", "五号工地");
        backend.seed("/workmanagerapp/sysGroup/selectByInvitationCode",
                record("invitationCode", "HD2024", "corpName", "华东建设集团"));
        tap(openMe(), "join_company");
        host.type("et_reason", "XYZ789");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> lastToast() != null);
        assertEquals("该企业不存在", lastToast());
        host.type("et_reason", "HD2024");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> host.current() instanceof JointCompanyActivity);
        assertEquals("申请加入：华东建设集团\n企业码：HD2024", text(screen(), "project_name"));
        host.tap("confirm");
        assertEquals("请选择要加入的项目", lastToast());
        host.settleUntil(() -> firstList(screen()) != null && firstList(screen()).getAdapter().getItemCount() > 0);
        ((CheckBox) host.find("select")).setChecked(true);
        host.tap("confirm");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> "申请成功".equals(lastToast()));
        assertEquals("申请成功", lastToast());
    }

    /** 身份识别: starting with no card scanned is refused; scanning ends at the OCR stand-in's licence refusal. */
    @Test
    public void identityRecognitionEndsAtTheOcrLicenceRefusal() {
        signedUpWithProject("13960000006", "六号工地");
        tap(openMe(), "scan_idcard");
        host.tap("start");
        assertEquals("请扫描身份证", lastToast());
        host.tap("figure_side");
        tapOnDialog("tv_ensure");
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertTrue(texts(refusal.getWindow().getDecorView()), texts(refusal.getWindow().getDecorView()).contains("身份证识别鉴权失败"));
    }

    /** 完善资料: an empty name is refused; each save shows on the Me tab. */
    @Test
    public void personalInfoEditsShowOnTheMeTab() {
        signedUpWithProject("13960000007", "七号工地");
        String[][] edits = {{"华东建设集团", "李四", "项目经理"}, {"江南劳务公司", "王五", "劳务员"}};
        for (String[] edit : edits) {
            tap(openMe(), "job_rank");
            host.type("et_company_name", edit[0]);
            host.type("et_name", "");
            host.type("et_post", edit[2]);
            host.tap("tv_apply");
            assertEquals("请输入您的名字", lastToast());
            host.type("et_name", edit[1]);
            host.tap("tv_apply");
            host.settleUntil(() -> host.current() instanceof MainActivity);
            View me = page(MeFragment.class);
            host.settleUntil(() -> edit[1].equals(text(me, "name")));
            assertEquals(edit[1], text(me, "name"));
            assertEquals(edit[2], text(me, "job_rank"));
            assertEquals(edit[0], text(me, "company"));
        }
    }

    /** 修改密码: a mismatch is refused; after the change the new password signs in and the old does not. */
    @Test
    public void changedPasswordSignsInAndTheOldDoesNot() {
        String phone = "13960000008";
        signedUpWithProject(phone, "八号工地");
        tap(openMe(), "setting");
        host.tap("modify_pwd");
        host.type("et_old_password", "abc12345");
        host.type("et_new_password", "xyz98765");
        host.type("et_check_password", "xyz98766");
        host.tap("btn_commit");
        assertEquals("两次输入的密码不一致", lastToast());
        host.type("et_check_password", "xyz98765");
        host.tap("btn_commit");
        host.settleUntil(() -> host.current() instanceof SettingActivity);
        assertEquals("密码修改成功", lastToast());
        host.back();
        signOut();
        assertTrue(lastToast(), !signIn(phone, "abc12345"));
        assertTrue(lastToast(), signIn(phone, "xyz98765"));
    }

    /** 账号移交: no password is refused; the account goes to the new phone with the code sent there, the old phone keeps an empty one. */
    @Test
    public void accountTransferMovesTheAccountToTheNewPhone() {
        String phone = "13960000009";
        String newPhone = "13960000019";
        signedUpWithProject(phone, "九号工地");
        tap(openMe(), "setting");
        host.tap("account_deliver");
        assertEquals(phone, text(screen(), "original_phone")); // the app shows the signed-in account
        host.tap("next");
        assertEquals("请输入原账号密码", lastToast());
        host.type("original_pwd", "abc12345");
        host.tap("next");
        host.settleUntil(() -> host.current() instanceof NewAccountCheckActivity);
        host.type("original_phone", newPhone);
        host.tap("send_code");
        host.settleUntil(() -> backend.lastCode(newPhone) != null);
        host.type("original_pwd", backend.lastCode(newPhone));
        host.tap("finish");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> host.current() instanceof LoginActivity);
        assertTrue(lastToast(), signIn(phone, "abc12345"));
        BooleanSupplier asksForProject = () -> ShadowDialog.getShownDialogs().stream() // the old phone's account has none
                .anyMatch(d -> d.isShowing() && withText(d.getWindow().getDecorView(), "立即创建") != null);
        host.settleUntil(asksForProject);
        assertTrue(texts(screen()), asksForProject.getAsBoolean());
        signOut();
        assertTrue(lastToast(), signIn(newPhone, "abc12345"));
    }

    /** 申请注销, confirmed, asks the server to close the account; 关于我们 names the app and its version. */
    @Test
    public void closeAccountAndAboutUs() {
        signedUpWithProject("13960000010", "十号工地");
        tap(openMe(), "setting");
        host.tap("about_us");
        assertTrue(text(screen(), "version"), text(screen(), "version").matches(".+ V\\d+\\.\\d+\\.\\d+"));
        host.back();
        host.tap("remove_account");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> lastToast() != null);
        assertEquals("ok", lastToast()); // the server's answer to the application
        signOut();
        assertTrue(lastToast(), signIn("13960000010", "abc12345")); // under review, the account still signs in
    }

    /** 消息: the list shows the messages given; one with no request behind it opens nothing, the other its request, sent back. */
    @Test
    public void messagesListAndOpenOne() {
        String phone = "13960000011";
        signedUpWithProject(phone, "十一号工地");
        JsonObject apply = backend.seed("/workmanagerapp/wkworkerapplytoproject/detail",
                record("workerName", "张三", "projectName", "十一号工地", "createDate", "2026-12-15 08:00"));
        JsonObject plain = record("umSid", "m1", "name", "系统通知", "descs", "平台维护", "createTime", "2026-12-15 07:00");
        JsonObject request = record("umSid", "m2", "name", "调入申请", "descs", "张三申请调入", "createTime", "2026-12-15 08:00",
                "workerApplyToProjectJid", apply.get("jid").getAsString());
        for (JsonObject message : new JsonObject[]{plain, request}) {
            message.addProperty("dsType", 2);
            message.addProperty("createBy", phone); // the addressee: the stand-in shows it to that user only
            backend.seed("/admin/umsmsg/pages", message);
        }
        tap(openMe(), "message");
        host.settleUntil(() -> firstList(screen()) != null && firstList(screen()).getAdapter().getItemCount() == 2);
        RecyclerView messages = list(screen());
        assertEquals("系统通知", text(row(messages, 0, null), "title"));
        tapRow(messages, 0, null);
        assertTrue(host.toString(), host.current() instanceof MessageListActivity);
        tapRow(messages, 1, null);
        host.settleUntil(() -> host.current() instanceof MessageDetailActivity && !text(screen(), "content").isEmpty());
        assertEquals("张三 申请加入项目 十一号工地", text(screen(), "content"));
        host.tap("send_back");
        host.settleUntil(() -> host.current() instanceof MessageListActivity);
        assertEquals("操作成功", lastToast());
    }

    /** A tapped push notification opens the screen its sendType names; an unknown one opens nothing. */
    @Test
    public void pushNotificationOpensItsScreen() {
        signedUpWithProject("13960000012", "十二号工地");
        push("unknown");
        assertTrue(host.toString(), host.current() instanceof MainActivity);
        push("badAttend");
        assertTrue(host.toString(), host.current() instanceof MessageListActivity);
    }

    private void push(String sendType) {
        com.mob.pushsdk.MobPushNotifyMessage message = new com.mob.pushsdk.MobPushNotifyMessage();
        message.setTitle("考勤异常通知");
        java.util.HashMap<String, String> extras = new java.util.HashMap<>();
        extras.put("sendType", sendType);
        message.setExtrasMap(extras);
        Intent opened = new Intent(com.mob.pushsdk.MobPush.ACTION_MESSAGE).setPackage(host.current().getPackageName());
        opened.putExtra(com.mob.pushsdk.MobPush.EXTRA_MESSAGE, message);
        opened.putExtra(com.mob.pushsdk.MobPush.EXTRA_OPENED, true);
        host.current().sendBroadcast(opened);
        host.settle(500);
    }

    /** 项目管理 lists both projects made (the second joint, with a platform picked); one opens, a blank name is refused, its new name is kept; the Work tab switches to it. */
    @Test
    public void projectsListEditAndSwitch() {
        signedUpWithProject("13960000013", "甲工地");
        tap(openMe(), "project_num_container");
        host.tap("subtitle");
        backend.seed("/workmanagerapp/wkPlatformInfo/platform", record("jid", "pf-hz", "name", "杭州市智慧工地监管平台")); // the platform side's
        assertEquals("项目创建成功", createConstructionProject("乙工地", "杭州市智慧工地监管平台"));
        host.settleUntil(() -> host.current() instanceof ProjectListActivity && text(screen(), "tv_num").equals("共2个项目"));
        assertEquals("共2个项目", text(screen(), "tv_num"));
        RecyclerView projects = list(screen());
        assertEquals("创建人：13960000013", text(row(projects, 0, null), "tv_create_name"));
        assertTrue(text(row(projects, 0, null), "tv_create_time"), text(row(projects, 0, null), "tv_create_time").matches("创建时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        tapRow(projects, rowShowing(projects, "projectview", "甲工地"), null);
        host.settleUntil(() -> host.current() instanceof ProjectDetailActivity && text(screen(), "et_project_name").equals("甲工地"));
        host.tap("subtitle");
        host.type("et_project_name", "");
        host.tap("subtitle");
        assertEquals("请填写项目/工地名称", lastToast());
        host.type("et_project_name", "甲工地二期");
        host.tap("subtitle");
        host.settleUntil(() -> "修改成功".equals(lastToast()));
        host.back();
        host.settleUntil(() -> host.current() instanceof ProjectListActivity);
        host.back();
        View work = selectTab(R.id.action_tab2);
        assertEquals("乙工地", text(page(com.solravio.jtg.bgt.ui.fragment.WorkStationFragment.class), "tv_project_name"));
        tap(page(com.solravio.jtg.bgt.ui.fragment.WorkStationFragment.class), "select_project");
        host.settleUntil(() -> firstList(screen()) != null && firstList(screen()).getAdapter().getItemCount() == 2);
        RecyclerView choices = list(screen());
        tapRow(choices, rowShowing(choices, "tv_project_name", "甲工地二期"), null);
        host.settleUntil(() -> host.current() instanceof MainActivity
                && "甲工地二期".equals(text(page(com.solravio.jtg.bgt.ui.fragment.WorkStationFragment.class), "tv_project_name")));
        assertEquals("甲工地二期", text(page(com.solravio.jtg.bgt.ui.fragment.WorkStationFragment.class), "tv_project_name"));
        assertEquals("甲工地二期", text(work, "project_name"));
    }

    /** 项目移交: nothing chosen is refused; with the codes sent to both phones the project goes to the new owner. */
    @Test
    public void handOverAProject() {
        String phone = "13960000014";
        String owner = "13960000024";
        signedUpWithProject(phone, "丙工地");
        tap(openMe(), "setting");
        host.tap("change_manager");
        host.tap("next");
        assertEquals("请选择要移交的项目", lastToast());
        host.settleUntil(() -> firstList(screen()) != null && firstList(screen()).getAdapter().getItemCount() == 1);
        host.tap("all_check_container");
        host.tap("next");
        assertEquals(phone, text(screen(), "et_new_phone"));
        host.tap("send_code");
        host.settleUntil(() -> backend.lastCode(phone) != null);
        host.type("et_verification_code", backend.lastCode(phone));
        host.tap("btn_next");
        host.settleUntil(() -> host.current() instanceof UpdateProjectOwnerActivity);
        host.type("et_new_phone", owner);
        host.tap("send_code");
        host.settleUntil(() -> backend.lastCode(owner) != null);
        host.type("et_verification_code", backend.lastCode(owner));
        host.tap("btn_next");
        host.settleUntil(() -> host.current() instanceof MainActivity);
        assertEquals("交接成功", lastToast());
        tap(openMe(), "project_num_container");
        host.settleUntil(() -> text(screen(), "tv_num").equals("共0个项目"));
        assertEquals("共0个项目", text(screen(), "tv_num"));
    }

    /** 家装项目: a nameless one is refused; one with its region, place and role is created and its detail opens. */
    @Test
    public void homeRenovationProject() {
        signedUpWithProject("13960000015", "丁工地");
        tap(openMe(), "project_num_container");
        host.tap("subtitle");
        host.tap("home_project_enter");
        host.tap("confirm");
        assertEquals("请填写装修点名称", lastToast());
        host.type("project_name", "李宅装修");
        host.tap("region_choose");
        host.settleUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "浙江省") != null);
        tapRowOnDialog("浙江省");
        host.settleUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "杭州市") != null);
        tapRowOnDialog("杭州市");
        host.settleUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "西湖区") != null);
        tapRowOnDialog("西湖区");
        host.tap("addr_choose");
        tapMap(0, 0);
        host.tap("subtitle");
        host.tap("role_choose");
        tapOnDialog("确定");
        host.tap("confirm");
        host.settleUntil(() -> "项目创建成功".equals(lastToast()));
        tapOnDialog("tv_cancel");
        host.settleUntil(() -> host.current() instanceof ProjectListActivity && text(screen(), "tv_num").equals("共2个项目"));
        RecyclerView projects = list(screen());
        tapRow(projects, rowShowing(projects, "projectview", "李宅装修"), null);
        host.settleUntil(() -> host.current() instanceof HomeProjectDetailActivity && text(screen(), "project_name").equals("李宅装修"));
        assertEquals("浙江省-杭州市-西湖区", text(screen(), "region"));
        assertEquals("业主", text(screen(), "role"));
    }

    /** 短信设置 shows the messages left; a reminder without a project is refused, one for the project's devices is listed. */
    @Test
    public void smsLeftAndReminders() {
        String phone = "13960000017";
        signedUpWithProject(phone, "己工地");
        backend.seed("/workmanagerapp/addValueService/getResidueNum", record("createBy", phone, "serviceId", "2", "residueNum", 50));
        backend.seed("/workmanagerapp/projectDeviceOffline/listDeviceTypeByProjectJid", record("createBy", phone, "deviceName", "考勤机"));
        tap(openMe(), "ll_sms");
        host.settleUntil(() -> text(screen(), "sms_count").equals("50条"));
        assertEquals("50条", text(screen(), "sms_count"));
        host.tap("subtitle");
        host.tap("confirm_action");
        assertEquals("请选择项目", lastToast());
        host.tap("project_name");
        host.settleUntil(() -> firstList(screen()) != null && firstList(screen()).getAdapter().getItemCount() == 1);
        tapRow(list(screen()), 0, null);
        host.settleUntil(() -> host.current() instanceof SmsReminderActivity);
        host.tap("reminder_type");
        host.settleUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "考勤机") != null);
        AppHost.click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "考勤机"));
        tapOnDialog("confirm_action");
        host.tap("reminder_time");
        host.settleUntil(() -> wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        pick(1);
        host.type("person_name", "王五");
        host.type("person_phone", "13960000027");
        host.tap("add_person");
        type(((android.view.ViewGroup) host.find("reminder_per_container")).getChildAt(0), "name", "赵六"); // a contact row added: typed as the one above
        host.tap("confirm_action");
        host.settleUntil(() -> host.current() instanceof SmsSettingActivity && firstList(screen()) != null
                && firstList(screen()).getAdapter().getItemCount() == 1);
        assertEquals("己工地", text(row(list(screen()), 0, null), "project_name"));
        assertEquals("提醒人数：2人", text(row(list(screen()), 0, null), "reminder_per_count"));
        assertEquals("提醒类型：离线24小时提醒", text(row(list(screen()), 0, null), "reminder_type"));
    }

    /** 邀请: sharing to WeChat or QQ, neither installed, is refused; 联系我们 copies the service QQ. */
    @Test
    public void inviteAndContactUs() {
        signedUpWithProject("13960000018", "庚工地");
        tap(openMe(), "invite");
        host.tap("we_chat");
        host.settleUntil(() -> lastToast() != null);
        assertEquals("您尚未安装微信客户端，无法分享", lastToast());
        ShadowToast.reset();
        host.tap("qq");
        host.settleUntil(() -> lastToast() != null);
        assertEquals("您尚未安装QQ客户端，无法分享", lastToast());
        host.back();
        tap(openMe(), "online_customer_service");
        host.tap("tv_copy_1");
        assertEquals("客服QQ号已复制到剪贴板", lastToast());
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) host.current()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(text(screen(), "tv_qq_number_1"), String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    /** 投诉: the complaints given to handle are listed (not one being handled); after a look at the other pages one opens, an empty handling note is refused, a note is sent; the complaint is then being handled, with its handling. */
    @Test
    public void complaintsListOpenAndReply() {
        String phone = "13960000020";
        signedUpWithProject(phone, "辛工地");
        for (String[] c : new String[][]{{"张三", "工资未按时发放", "1"}, {"李四", "宿舍漏水", "1"}, {"王五", "食堂卫生差", "2"}}) {
            JsonObject complaint = record("createBy", phone, "projectJid", "p1", "projectName", "辛工地",
                    "workerName", c[0], "createName", c[0], "complaintContent", c[1], "createDate", "2026-12-15 08:00",
                    "status", Integer.parseInt(c[2]));
            JsonObject stored = backend.seed("/workmanagerapp/workercomplaint/page/gg", complaint);
            stored.add("workerComplaintJid", stored.get("jid"));
        }
        tap(openMe(), "complaint");
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) host.find("view_pager");
        for (int page : new int[]{1, 2, 0}) { // 处理中, 已处理 (empty) and back: the pager drops 已处理's view
            pager.setCurrentItem(page);
            host.settle(500);
        }
        androidx.fragment.app.FragmentPagerAdapter pages = (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
        host.settleUntil(() -> firstList(pages.getItem(0).getView()) != null && firstList(pages.getItem(0).getView()).getAdapter().getItemCount() > 0);
        RecyclerView complaints = list(pages.getItem(0).getView());
        assertEquals(2, ((BaseQuickAdapter<?, ?>) complaints.getAdapter()).getData().size()); // 待处理: not the one handled
        int row = rowShowing(complaints, "content", "投诉内容：宿舍漏水");
        tapRow(complaints, row, null);
        host.settleUntil(() -> host.current() instanceof ComplainDetailActivity && text(screen(), "complaint_content").equals("宿舍漏水"));
        assertEquals("宿舍漏水", text(screen(), "complaint_content"));
        host.tap("fill_form");
        host.tap("commit");
        assertEquals("请填写处理说明", lastToast());
        host.type("content", "已联系宿管维修");
        host.tap("commit");
        host.settleUntil(() -> host.current() instanceof ComplaintActivity);
        assertEquals("提交成功", lastToast());
        com.flyco.tablayout.SlidingTabLayout tabs = (com.flyco.tablayout.SlidingTabLayout) host.find("tab_Layout");
        host.settleUntil(() -> "1".equals(String.valueOf(tabs.getMsgView(0).getText())));
        assertEquals("1", String.valueOf(tabs.getMsgView(0).getText())); // 待处理's badge: 张三's alone
        pager.setCurrentItem(1);
        host.settleUntil(() -> withText(pages.getItem(1).getView(), "投诉内容：宿舍漏水") != null);
        assertTrue(withText(pages.getItem(1).getView(), "投诉内容：宿舍漏水") != null); // 处理中, and no crash from the page 已处理 without its view
        RecyclerView handling = list(pages.getItem(1).getView());
        tapRow(handling, rowShowing(handling, "content", "投诉内容：宿舍漏水"), null);
        host.settleUntil(() -> host.current() instanceof ComplainDetailActivity && texts(host.find("ll_processing_records")).contains("已联系宿管维修"));
        assertTrue(texts(host.find("ll_processing_records")), texts(host.find("ll_processing_records")).matches(".*" + phone + ".* 20\\d\\d-\\d\\d-\\d\\d .*已联系宿管维修")); // who, when, what
    }

    /** 我的工人资源: no role chosen is refused; saved as a team leader, the share switch then turns on and off. */
    @Test
    public void myWorkerDataAndSharing() {
        signedUpWithProject("13960000021", "壬工地");
        tap(openMe(), "ct_worker_data");
        assertEquals("共享资源不存在,请先创建共享资源", lastToast());
        host.type("name", "吴九");
        host.type("phone", "13960000021");
        host.tap("work_type_container");
        host.settleUntil(() -> wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        pick(2);
        host.type("team_num", "12");
        host.type("introduce", "十二人电工班组");
        host.tap("save");
        assertEquals("请勾选你的身份", lastToast());
        ((android.widget.RadioButton) host.find("group_leader")).setChecked(true);
        host.tap("address_container");
        for (String level : new String[]{"浙江省", "杭州市", "西湖区"}) {
            host.settleUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), level) != null);
            tapRowOnDialog(level);
        }
        host.tap("save");
        host.settleUntil(() -> host.current() instanceof MainActivity);
        assertEquals("保存成功", lastToast());
        android.widget.CheckedTextView share = (android.widget.CheckedTextView) view(openMe(), "ct_worker_data");
        host.settle(1000);
        AppHost.click(share);
        host.settleUntil(share::isChecked);
        assertTrue(share.isChecked());
        host.settle(1000);
        AppHost.click(share);
        host.settleUntil(() -> !share.isChecked());
        assertTrue(!share.isChecked());
    }

    /** 健康订单: without the privacy box ticked it is refused; ticked, the order page opens and an empty email is refused before one is sent. */
    @Test
    public void healthOrders() {
        signedUpWithProject("13960000022", "癸工地");
        tap(openMe(), "health_order_container");
        tapOnDialog("tv_ensure");
        assertEquals("请勾选隐私协议", lastToast());
        ((CheckBox) host.find("remind")).setChecked(true);
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> host.current() instanceof HealthOrderActivity);
        host.tap("bottom");
        tapOnDialog("r_action");
        assertEquals("请输入邮箱", lastToast());
        host.type("input", "wu@example.com");
        tapOnDialog("r_action");
        host.settleUntil(() -> "ok".equals(lastToast()));
        assertEquals("ok", lastToast()); // the server's answer to the email
    }

    /** 在职工人 lists the workers who joined (one entered into the project 已分配); deleting with none chosen is refused, the one chosen is deleted. */
    @Test
    public void inServiceWorkersDelete() {
        String phone = "13960000023";
        onWorkTab(phone, "子工地");
        teamWithWorkers("木工班", "子工地劳务有限公司", "91330100MA2ZIGD01X", "13960000024", "褚十二"); // entered into the project
        for (String name : new String[]{"郑十", "冯十一"}) {
            backend.seed("/admin/user/usersinfo/page", record("createBy", phone, "workerName", name, "workerJid", "w-" + name));
        }
        tap(openMe(), "workers_num_container");
        host.settleUntil(() -> firstList(screen()) != null && firstList(screen()).getAdapter().getItemCount() >= 3);
        assertEquals("已分配", text(row(list(screen()), rowShowing(list(screen()), "tv_name", "褚十二"), null), "tv_status"));
        host.tap("more_action");
        host.tap("tv_exit_group");
        assertEquals("请选择要删除的工人", lastToast());
        RecyclerView workers = list(screen());
        tapRow(workers, rowShowing(workers, "tv_name", "郑十"), null);
        host.tap("tv_exit_group");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> "删除成功".equals(lastToast()));
        host.settleUntil(() -> ((BaseQuickAdapter<?, ?>) list(screen()).getAdapter()).getData().size() == 2);
        assertEquals("冯十一", text(row(list(screen()), 1, null), "tv_name"));
        host.type("et_search", "冯");
        host.tap("btn_search");
        host.settleUntil(() -> ((BaseQuickAdapter<?, ?>) list(screen()).getAdapter()).getData().size() == 1);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list(screen()).getAdapter()).getData().size()); // the search finds 冯十一 alone
    }

    /**
     * 公司管理 opens; 子管理员维护 is refused to an unpaid user; once the platform opens it, sub-managers are added (a
     * nameless one and one without a sub-company refused), listed, their permission screen opens, one gets a project and
     * the right to its team (none chosen refused), and one is deleted; the other, with no password yet, is refused a
     * password sign-in.
     */
    @Test
    public void companyAndSubManagers() {
        String phone = "13960000031";
        String project = signedUpWithProject(phone, "寅工地").chooseProjectData.getProjectJid();
        backend.seed("/workmanagerapp/team/page", record("createBy", phone, "projectJid", project, "teamName", "木工一班"));
        tap(openMe(), "company_manager");
        assertEquals("公司管理", text(screen(), "title"));
        View me = openMe(); // the company's own account is offered 子管理员维护
        host.settleUntil(() -> !texts(view(me, "maintain")).isEmpty());
        assertEquals("子管理员维护", texts(view(me, "maintain")));
        tap(me, "maintain");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("仅为付费用户开放"));
        // the platform opens the paid service to the user and holds its two sub-companies (the test's own calls)
        backend.seed("/admin/app/user/baseInfo", record("phone", phone, "userType", "2"));
        backend.seed("/admin/app/company/listSubCompanyByUser", record("createBy", phone, "name", "杭州分公司"));
        backend.seed("/admin/app/company/listSubCompanyByUser", record("createBy", phone, "name", "宁波分公司"));
        reopenApp();
        tap(openMe(), "maintain");
        host.settleUntil(() -> host.current() instanceof ManagerMaintainActivity);
        for (String[] manager : new String[][]{{"郑经理", "13960000032", "杭州分公司"}, {"王主管", "13960000033", "宁波分公司"}}) {
            host.settle(1000);
            host.tap("subtitle");
            host.settleUntil(() -> host.current() instanceof AddManagerDialogActivity);
            host.tap("confirm");
            assertEquals("请填写姓名", lastToast());
            host.type("name", manager[0]);
            host.type("post", "项目经理");
            host.type("phone", manager[1]);
            host.tap("confirm");
            assertEquals("请选择分子公司", lastToast());
            host.tap("company_name");
            View popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                    .getLatestPopupWindow().getContentView();
            tapRowIn(popup, manager[2]);
            host.tap("confirm");
            host.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            tapOnDialog("tv_ensure");
            host.settleUntil(() -> host.current() instanceof ManagerMaintainActivity);
        }
        host.settleUntil(() -> firstList(screen()) != null && firstList(screen()).getAdapter().getItemCount() == 2);
        RecyclerView managers = list(screen());
        assertEquals("项目经理", text(row(managers, rowShowing(managers, "tv_name", "王主管"), null), "tv_work_type"));
        tapRow(managers, 0, "permission_setting");
        assertEquals("子管理员权限设置", text(screen(), "title"));
        host.back();
        // 王主管 gets the project to manage, and the right to its team
        managers = list(screen());
        tapRow(managers, rowShowing(managers, "tv_name", "王主管"), "add");
        host.settleUntil(() -> host.current() instanceof ManagerProjectListActivity && withText(screen(), "寅工地") != null);
        host.tap("subtitle");
        assertEquals("请勾选要分配的项目", lastToast());
        tapRowIn(screen(), "寅工地");
        host.tap("subtitle");
        host.settleUntil(() -> host.current() instanceof ManagerMaintainActivity);
        assertEquals("分配成功", lastToast());
        for (int open = 0; open < 2; open++) {
            host.settle(1000);
            managers = list(screen());
            View wang = row(managers, rowShowing(managers, "tv_name", "王主管"), null);
            assertEquals("寅工地", text(wang, "tv_project_name"));
            AppHost.click(view(wang, "permission"));
            host.settleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                    && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "木工一班") != null);
            if (open == 0) { // none ticked yet
                tapOnDialog("tv_ensure");
                assertEquals("请选择班组", lastToast());
                tapRowOnDialog("木工一班");
            }
            ShadowToast.reset();
            tapOnDialog("tv_ensure"); // the second time the right saved before is still ticked
            host.settleUntil(() -> lastToast() != null);
            assertEquals("操作成功", lastToast());
        }
        managers = list(screen());
        tapRow(managers, rowShowing(managers, "tv_name", "郑经理"), "delete");
        tapOnDialog("移除");
        host.settleUntil(() -> "操作成功".equals(lastToast()));
        host.settleUntil(() -> list(screen()).getAdapter().getItemCount() == 1);
        assertEquals("王主管", text(row(list(screen()), 0, null), "tv_name"));
        signOut(); // 王主管 has set no password yet: his password sign-in is refused as a wrong one is
        signIn("13960000033", "abc12345");
        assertEquals("用户名或密码错误", lastToast());
    }

    /**
     * 更换手机号: an uncertified user is sent to 实名认证 (committing with no photo refused), where reading the card ends at
     * the OCR stand-in's licence refusal; once certified, the user is sent to face comparison, which ends at the face
     * SDK stand-in's licence refusal and returns to the settings. The screen a passed face check opens (opened
     * directly) moves the account to the new phone: it signs in with the same password, the old phone is refused.
     */
    @Test
    public void changePhoneNeedsCertificationThenTheFace() {
        String phone = "13960000034";
        String newPhone = "13960000044";
        signedUpWithProject(phone, "卯工地");
        tap(openMe(), "setting");
        host.tap("tv_change_phone");
        host.settleUntil(() -> host.current() instanceof CertificationActivity);
        assertEquals("请先完成实名认证", lastToast());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请上传身份证正反面照片"));
        tapOnDialog("tv_ensure");
        host.tap("commit");
        assertEquals("请上传一寸照", lastToast());
        host.settle(1000);
        tap(page(com.solravio.jtg.bgt.ui.fragment.IdCardOcrFragment.class), "figure_side");
        host.answerPermissions(true);
        host.settle(500);
        String refusal = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(refusal, refusal.contains("身份证识别鉴权失败"));
        // the real-name check passed elsewhere (the test's own call)
        backend.seed("/admin/app/user/authInfo", record("phone", phone, "status", "0"));
        while (!(host.current() instanceof SettingActivity)) {
            host.back();
        }
        host.tap("tv_change_phone"); // the camera was granted for the card
        host.settleUntil(() -> host.current() instanceof FaceCompareActivity);
        String face = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(face, face.contains("人脸检测sdk初始化中"));
        tapOnDialog("tv_ensure");
        assertTrue(host.toString(), host.current() instanceof SettingActivity);
        host.start(new Intent(host.current(), ManagerChangePhoneActivity.class));
        newPhoneWithItsCode(newPhone);
        host.settleUntil(() -> host.current() instanceof LoginActivity); // 变更成功, then signed out
        assertTrue(lastToast(), !signIn(phone, "abc12345") && signIn(newPhone, "abc12345"));
    }

    /** On a phone-change screen: types the new phone and the code sent to it, and goes on. */
    private void newPhoneWithItsCode(String newPhone) {
        host.type("et_new_phone", newPhone);
        host.tap("send_code");
        host.settleUntil(() -> backend.lastCode(newPhone) != null);
        host.type("et_verification_code", backend.lastCode(newPhone));
        host.tap("btn_next");
    }

    /**
     * 更换对比照 of a certified worker: submitting with no photo is refused; a photo picked from the gallery becomes the
     * worker's contrast photo, and the screen opened again shows it and submits it as it is. 更换手机号 ends at the face
     * SDK's licence refusal; the screen a passed check opens (opened directly) gives the worker, not the manager, the new phone.
     */
    @Test
    public void workerContrastPhotoIsChanged() throws Exception {
        String phone = "13960000035";
        String project = signedUpWithProject(phone, "辰工地").chooseProjectData.getProjectJid();
        // a team and a certified worker who joined it (entry is another job)
        JsonObject team = backend.seed("/workmanagerapp/team/page", record("createBy", phone, "projectJid", project, "teamName", "木工一班"));
        JsonObject worker = record("createBy", phone, "projectJid", project, "workerName", "钱十二", "name", "钱十二",
                "workerJid", "W13960000036", "phone", "13960000036", "workerPhone", "13960000036", "authType", "0", "teamName", "木工一班",
                "teamJid", team.get("jid"), "onJob", true);
        backend.seed("/workmanagerapp/projectworker/app/list", worker);
        backend.grantPackage("辰工地");
        reopenApp();
        java.awt.image.BufferedImage face = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.util.Random noise = new java.util.Random(7);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                face.setRGB(x, y, noise.nextInt(0xFFFFFF));
            }
        }
        SafetyJobsTest.Gallery.photo = java.io.File.createTempFile("face", ".png");
        SafetyJobsTest.Gallery.photo.deleteOnExit();
        javax.imageio.ImageIO.write(face, "png", SafetyJobsTest.Gallery.photo);
        org.robolectric.Robolectric.setupContentProvider(SafetyJobsTest.Gallery.class, android.provider.MediaStore.AUTHORITY);

        selectTab(R.id.action_tab2);
        tapWorkItem("项目工人");
        host.tap("project_worker");
        host.settleUntil(() -> withText(screen(), "钱十二") != null);
        tapRowIn(screen(), "钱十二");
        host.settleUntil(() -> host.current() instanceof WorkerDetailActivity && "钱十二".equals(text(screen(), "tv_name")));
        for (int change = 0; change < 2; change++) {
            host.settle(1000);
            host.tap("more_action");
            tapRowIn(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                    .getLatestPopupWindow().getContentView(), "更换对比照");
            host.settleUntil(() -> host.current() instanceof ChangePhotoActivity);
            android.app.Activity form = host.current();
            if (change == 0) {
                host.tap("btn_submit");
                assertEquals("请选择或拍摄照片", lastToast());
                host.tap("iv_first");
                tapOnDialog("select_photo");
                host.answerPermissions(true);
                host.settleUntil(() -> host.current() != form);
                host.settle(1000); // the gallery lists its photos
                host.tap("tvCheck"); // the photo's tick circle
                host.tap("ps_complete_select");
                host.settleUntil(() -> host.current() == form);
                host.settle(1500); // the face check of the photo
            } else {
                host.settle(1000); // the current photo loads
            }
            ShadowToast.reset();
            host.tap("btn_submit");
            host.settleUntil(() -> host.current() instanceof WorkerDetailActivity);
            assertEquals("更换对比照成功", lastToast());
        }
        host.tap("tv_change_phone");
        tapOnDialog("tv_ensure");
        host.start(new Intent(host.current(), ChangePhoneActivity.class).putExtra("oldPhone", "13960000036"));
        newPhoneWithItsCode("13960000046");
        host.settleUntil(() -> !(host.current() instanceof ChangePhoneActivity)); // 手机号修改成功
        tapRowIn(screen(), "钱十二");
        host.settleUntil(() -> host.current() instanceof WorkerDetailActivity && "钱十二".equals(text(screen(), "tv_name")));
        String shown = text(screen(), "tv_phone");
        signOut();
        assertTrue(shown, shown.equals("13960000046") && signIn(phone, "abc12345"));
    }

    /** 系统权限管理 lists the app's permissions; a row asks for its own: denied it stays 去设置, granted it shows 已开启. */
    @Test
    public void systemPermissionsAreAskedFromTheirRows() {
        signedUpWithProject("13960000037", "巳工地");
        tap(openMe(), "setting");
        host.tap("permission_manage");
        host.settleUntil(() -> firstList(screen()) != null && firstList(screen()).getAdapter().getItemCount() == 4);
        RecyclerView rows = list(screen());
        int location = rowShowing(rows, "title", "位置信息权限");
        assertEquals("去设置", text(row(rows, location, null), "state"));
        tapRow(rows, location, null);
        host.answerPermissions(false);
        assertEquals("去设置", text(row(list(screen()), location, null), "state"));
        for (String title : new String[]{"相机权限", "麦克风权限"}) {
            int at = rowShowing(list(screen()), "title", title);
            host.settle(1000);
            tapRow(list(screen()), at, null);
            host.answerPermissions(true);
            host.settle(300);
            assertEquals(title, "已开启", text(row(list(screen()), at, null), "state"));
        }
    }
}
