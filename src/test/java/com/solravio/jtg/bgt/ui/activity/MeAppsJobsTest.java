package com.solravio.jtg.bgt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solravio.jtg.bgt.entity.AppliedAuthCodeResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab's device codes, authorized apps and code applications, each from the app's start as a user runs it. */
public class MeAppsJobsTest extends MeJobsBase {

    private int rows() {
        return ((BaseQuickAdapter<?, ?>) list(screen()).getAdapter()).getData().size();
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

    /** 授权码申请: no row before any application; no package and no customer are refused; the application made (2 years, 2 codes) opens with its details and its audit. */
    @Test
    public void appliedAuthCodeOpensItsDetailAndAudit() {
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
    }
}
