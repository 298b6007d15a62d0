package com.solravio.jtg.bgt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solravio.jtg.bgt.AppHost;
import com.solravio.jtg.bgt.entity.AppliedAuthCodeResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab's device codes, authorized apps and code applications, each from the app's start as a user runs it. */
public class MeAppsJobsTest extends MeJobsBase {

    private int rows() {
        return ((BaseQuickAdapter<?, ?>) list(screen()).getAdapter()).getData().size();
    }

    /** Types as the keyboard does: the field tapped, then its keys (a view that takes no typing keeps its text). */
    private void keyIn(String idName, String text) {
        View field = host.find(idName);
        AppHost.click(field);
        field.requestFocus();
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
    }

    /** A finger's tap on the wheel's row below its centre: the wheel turns there (drawn frame by frame, as the screen does). */
    private void turnDown(com.contrarywind.view.WheelView wheel) {
        touch(wheel, wheel.getWidth() / 2f, wheel.getHeight() * 9 / 14f);
        View shown = (View) wheel.getParent();
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, shown.getWidth()), Math.max(1, shown.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            host.settle(50);
            shown.draw(frame);
        }
    }

    /** The 增值服务 / 增值服务增强 form's last steps: 实付金额, the OA number, one photo in each of its three grids, 确定. */
    private void payOaAttachAndConfirm(String paid, String oaNumber) throws java.io.IOException {
        host.type("actual_amount", paid);
        keyIn("code_input", oaNumber);
        for (String grid : new String[]{"application_nine_photo", "material_nine_photo", "payment_nine_photo"}) {
            attachPhoto(grid);
        }
        host.tap("confirm");
    }

    /** The grid's add tile → 选择图片 (→ 从相册选择); in the gallery the user picks one photo (handed back as its 完成 does), and it uploads. */
    private void attachPhoto(String gridId) throws java.io.IOException {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA);
        ViewGroup grid = (ViewGroup) host.find(gridId);
        AppHost.click(grid.getChildAt(grid.getChildCount() - 1));
        host.settle(300);
        tapShown("选择图片");
        if (!host.current().getClass().getName().startsWith("com.luck")) {
            tapOnDialog("select_photo"); // 从相册选择 (the 增值服务 grids ask first)
        }
        host.settleUntil(() -> host.current().getClass().getName().startsWith("com.luck")); // the gallery
        java.io.File photo = java.io.File.createTempFile("proof", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        com.luck.picture.lib.entity.LocalMedia media = com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(
                RuntimeEnvironment.getApplication(), photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new java.util.ArrayList<>(java.util.List.of(media)));
        host.current().finish(); // the gallery closes
        host.settle(300);
        host.settleUntil(() -> !((cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) host.find(gridId)).getData().isEmpty());
    }

    /** 设备授权码 lists the codes bought; an unused one is copied; the filter 未使用的授权码 leaves only it. */
    @Test
    public void deviceAuthCodesListCopyAndFilter() {
        String phone = "13960000051";
        signedUpWithProject(phone, "设备工地");
        for (String[] code : new String[][]{{"DA-1001", "1", "考勤机一号"}, {"DA-1002", "0", ""}}) {
            JsonObject bought = record("createBy", phone, "atdmacCode", code[0], "deviceName", code[2],
                    "deviceTypeStr", "考勤机", "customerUnit", "华东建设", "isUse", Integer.parseInt(code[1]), "payStatus", 1, "validityDays", 200);
            backend.seed("/workmanagerapp/atdmacCode/pageCode", bought);
        }
        tap(openMe(), "device_auth_code");
        host.settleUntil(() -> text(screen(), "tv_num").equals("共2个授权码"));
        assertEquals("共2个授权码", text(screen(), "tv_num"));
        RecyclerView codes = list(screen());
        int unused = rowShowing(codes, "tv_code", "DA-1002");
        assertEquals("已绑设备：无", text(row(codes, unused, null), "tv_device_name"));
        assertEquals(View.GONE, row(codes, 1 - unused, "copy").getVisibility()); // a used code cannot be copied
        tapRow(codes, unused, "copy");
        assertEquals("复制成功", lastToast());
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) host.current()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("DA-1002", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        host.tap("tv_filter");
        tapRowOnDialog("未使用的授权码");
        tapOnDialog("tv_ensure");
        assertEquals("未使用的授权码", text(screen(), "tv_filter"));
        host.settleUntil(() -> text(screen(), "tv_num").equals("共1个授权码"));
        assertEquals("DA-1002", text(row(list(screen()), 0, null), "tv_code"));
        assertEquals(1, rows());
    }

    /** 账号授权 lists the apps authorized; one opens with its terms; revoking it leaves only the other. */
    @Test
    public void authorizedAppRevokedLeavesTheList() {
        String phone = "13960000052";
        signedUpWithProject(phone, "授权工地");
        backend.seed("/workmanagerapp/userAppAuthManage/userAppAuthPage", record("createBy", phone, "appId", "demo-app",
                "appName", "DemoApp", "authTime", "2026-12-01 09:00:00", "authCause", "获取手机号", "validityType", "0"));
        backend.seed("/workmanagerapp/userAppAuthManage/userAppAuthPage", record("createBy", phone, "appId", "gdb",
                "appName", "工地宝", "authTime", "2026-12-10 09:00:00", "authCause", "获取姓名和手机号", "validityType", "1"));
        tap(openMe(), "setting");
        host.tap("authorize_manage");
        host.settleUntil(() -> firstList(screen()) != null && firstList(screen()).getAdapter().getItemCount() == 2);
        RecyclerView apps = list(screen());
        tapRow(apps, rowShowing(apps, "name", "工地宝"), null);
        host.settleUntil(() -> host.current() instanceof AuthorizedAppDetailActivity);
        assertEquals("单次有效", text(screen(), "validity"));
        assertEquals("获取姓名和手机号", text(screen(), "content"));
        host.tap("protocol");
        assertEquals("https://platform.example/#/userAgree",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) host.find("browser")).getLastLoadedUrl());
        host.back();
        host.tap("unbind");
        tapOnDialog("tv_cancel");
        assertTrue(host.toString(), host.current() instanceof AuthorizedAppDetailActivity);
        host.tap("unbind");
        tapOnDialog("tv_ensure");
        host.settleUntil(() -> host.current() instanceof AuthorizedAppListActivity && rows() == 1);
        assertEquals("操作成功", lastToast());
        assertEquals("DemoApp", text(row(list(screen()), 0, null), "name"));
    }

    /** 授权码申请: no row before any application; no package and no customer are refused; the application made (2 years, 2 codes) opens with its details and its audit; one 已支付 with its typed 付款凭证编号 and its 付款凭证 is listed 待审核. */
    @Test
    public void appliedAuthCodeOpensItsDetailAndAudit() throws Exception {
        signedUpWithProject("13960000053", "申请工地");
        tap(openMe(), "authorization_code_apply");
        host.settle(1000);
        assertEquals(0, list(screen()).getAdapter().getItemCount()); // no row before any application
        host.tap("subtitle");
        host.tap("commit");
        assertEquals("请选择产品套餐", lastToast());
        host.tap("package_name");
        host.settleUntil(() -> wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        pick(1);
        assertEquals("专业版", text(screen(), "package_name"));
        for (String plus : new String[]{"year_add", "year_add", "amount_add", "amount_add"}) {
            host.tap(plus);
        }
        host.type("gg_account", "13960000053");
        host.tap("commit");
        assertEquals("请填写客户单位", lastToast());
        host.type("customer", "江南劳务公司");
        host.tap("ll_pay_status");
        pick(2);
        host.tap("commit");
        host.settleUntil(() -> host.current() instanceof com.solravio.jtg.bgt.wxapi.WXPayEntryActivity);
        host.back(); // the pay screen: leaves without paying
        host.settleUntil(() -> host.current() instanceof MyAppliedAuthCodeActivity
                && firstList(screen()) != null && firstList(screen()).getAdapter().getItemCount() == 1);
        RecyclerView applied = list(screen());
        assertEquals("待审核", text(row(applied, 0, null), "tv_status"));
        assertEquals("申请数量：2", text(row(applied, 0, null), "tv_quantity"));
        String id = ((AppliedAuthCodeResponse) ((BaseQuickAdapter<?, ?>) applied.getAdapter()).getData().get(0)).getId();
        backend.seed("/workmanagerapp/projectAuthCodeApply/detailApply", record("jid", id, "codeAuditList",
                java.util.List.of(record("remark", "平台受理", "createTime", "2026-12-15 10:00:00", "status", 1)))); // the platform's audit so far
        tapRow(applied, 0, null);
        host.settleUntil(() -> host.current() instanceof AppliedAuthCodeInfoActivity && firstList(screen()) != null
                && firstList(screen()).getAdapter().getItemCount() == 1);
        assertEquals("平台受理", text(row(list(screen()), 0, null), "title"));
        ((TabLayout) host.find("tab_Layout")).getTabAt(1).select();
        host.settle(500);
        assertEquals("专业版", text(screen(), "package_name"));
        assertEquals("2", text(screen(), "tv_year"));
        assertEquals("2", text(screen(), "tv_amount"));
        assertEquals("江南劳务公司", text(screen(), "customer"));
        // an application 已支付: its 付款凭证编号 typed and its 付款凭证 attached
        host.back();
        host.tap("subtitle");
        host.tap("package_name");
        host.settleUntil(() -> wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        pick(0);
        host.type("gg_account", "13960000053");
        host.type("customer", "江南建设集团");
        host.tap("ll_pay_status");
        pick(1);
        assertEquals(com.solravio.calendar.constant.PaymentStatus.PAID.getDesc(), text(screen(), "pay_status"));
        keyIn("code_input", "PAY-2026-0001");
        host.type("remark", "请加急审核"); // its 备注
        attachPhoto("nine_photo");
        host.tap("commit");
        host.settleUntil(() -> host.current() instanceof MyAppliedAuthCodeActivity && rows() == 2);
        assertEquals("待审核", host.current() instanceof MyAppliedAuthCodeActivity
                ? text(row(list(screen()), rowShowing(list(screen()), "package_name", "标准版"), null), "tv_status") : lastToast());
        androidx.viewpager.widget.ViewPager tabs = (androidx.viewpager.widget.ViewPager) host.find("fragment_container");
        StringBuilder listed = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            ((TabLayout) host.find("tab_Layout")).getTabAt(i).select();
            host.settle(500);
            listed.append(((BaseQuickAdapter<?, ?>) list(((androidx.fragment.app.FragmentPagerAdapter) tabs.getAdapter()).getItem(i).getView()).getAdapter()).getData().size()).append(' ');
        }
        assertEquals("2 2 0 0 ", listed.toString()); // 全部, 待审核, 审核通过, 审核不通过: both wait for audit
    }

    /** 增值服务: an application with its OA流程编号 and its 申请书, OA物料单 and OA收款流程图 is listed; 应付金额 follows the days picked. */
    @Test
    public void valueAddedServiceAppliedWithAttachmentsIsListed() throws Exception {
        signedUpWithProject("13960000054", "增值工地");
        backend.seed("/workmanagerapp/addValueService/queryPage", record("serviceType", 5, "serviceName", "增值服务",
                "serviceIntroduce", "考勤导入")); // the platform's service
        backend.seed("/workmanagerapp/addValueService/queryPage", record("serviceType", 6, "serviceName", "增值服务增强",
                "serviceIntroduce", "考勤补传"));
        tap(openMe(), "ll_valued");
        tapShown("考勤导入");
        host.tap("subtitle");
        host.tap("project_container");
        tapShown("增值工地");
        host.tap("start_time");
        tapOnDialog("确定"); // 30 days ago
        host.tap("end_time");
        tapOnDialog("确定"); // today
        host.settleUntil(() -> !text(screen(), "amount_payable").isEmpty());
        String first = text(screen(), "application_days") + "天 " + text(screen(), "amount_payable");
        host.tap("end_time");
        turnDown(wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        tapOnDialog("确定"); // a year on
        int days = Integer.parseInt(text(screen(), "application_days"));
        host.settleUntil(() -> text(screen(), "amount_payable").equals(String.valueOf(days * 20)));
        assertEquals("30天 600, " + days + "天 " + days * 20, first + ", " + days + "天 " + text(screen(), "amount_payable")); // 20 a day
        host.type("rework_count", "5");
        payOaAttachAndConfirm("500", "OA-2026-0101");
        host.settleUntil(() -> host.current() instanceof ValueAddedServiceActivity && firstList(screen()) != null
                && firstList(screen()).getAdapter().getItemCount() == 1);
        assertEquals("增值工地 实付金额：500元", host.current() instanceof ValueAddedServiceActivity
                ? text(row(list(screen()), 0, null), "title") + " " + text(row(list(screen()), 0, null), "value2") : lastToast());
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) host.find("fragment_container");
        pager.setCurrentItem(1);
        host.settle(500);
        androidx.fragment.app.FragmentPagerAdapter pages = (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
        assertEquals(0, list(pages.getItem(1).getView()).getAdapter().getItemCount()); // 已通过: not yet audited
        // 增值服务增强: the application listed 待审核 with its 提交时间, opened as it is (no 确定) with the platform's audit
        host.back();
        tapShown("考勤补传");
        host.tap("subtitle");
        host.tap("project_container");
        tapShown("增值工地");
        host.tap("start_time");
        tapOnDialog("确定");
        host.tap("end_time");
        tapOnDialog("确定");
        payOaAttachAndConfirm("300", "OA-2026-0102");
        host.settleUntil(() -> host.current() instanceof ValueAddedServiceProActivity && firstList(screen()) != null
                && firstList(screen()).getAdapter().getItemCount() == 1);
        androidx.viewpager.widget.ViewPager proPager = (androidx.viewpager.widget.ViewPager) host.find("fragment_container");
        proPager.setCurrentItem(1);
        host.settle(500);
        int approved = ((BaseQuickAdapter<?, ?>) list(((androidx.fragment.app.FragmentPagerAdapter) proPager.getAdapter()).getItem(1).getView()).getAdapter()).getData().size();
        proPager.setCurrentItem(0);
        host.settle(500);
        String listed = text(row(list(screen()), 0, null), "time2").replaceAll("[0-9]", "#");
        String id = ((com.solravio.jtg.bgt.entity.AttendanceUploadApplyVo) ((BaseQuickAdapter<?, ?>) list(screen()).getAdapter()).getData().get(0)).getJid();
        backend.seed("/workmanagerapp/attendUpload/detail", record("jid", id, "msgList",
                java.util.List.of(record("createName", "平台财务", "createTime", "2026-12-15 10:00:00", "status", 0)))); // the platform's audit so far
        tapRow(list(screen()), 0, null);
        host.settleUntil(() -> host.current() instanceof ValueAddedServiceProFillActivity && "300".equals(text(screen(), "actual_amount")));
        View audit = host.find("audit_container");
        assertEquals("提交时间：####-##-## ##:##:## 已通过 0, 确定 false, 平台财务 审核中", listed + " 已通过 " + approved + ", 确定 " + host.find("confirm").isShown()
                + ", " + (host.find("rl_audit").isShown() && audit instanceof ViewGroup && ((ViewGroup) audit).getChildCount() > 0
                ? text(((ViewGroup) audit).getChildAt(0), "title") : "no audit"));
    }
}
