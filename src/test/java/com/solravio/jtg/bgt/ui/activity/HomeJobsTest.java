package com.solravio.jtg.bgt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;


import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.solravio.jtg.bgt.AppHost;
import com.solravio.jtg.bgt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The Home tab's jobs, each from the app's start as a user runs it. */
public class HomeJobsTest extends MeJobsBase {

    /** 工人市场 lists the workers' resumes; one opens and is collected; 查看收藏 shows it and not the other. */
    @Test
    public void workerMarketAndCollectedResumes() {
        signedUpWithProject("13960000031", "壹号工地");
        for (String[] worker : new String[][]{{"赵六", "木工"}, {"孙七", "电工"}}) {
            backend.seed("/zg/resume/page", record("workerName", worker[0], "workerJob", worker[1], "workerRole", "3"));
        }
        tap(openTab(R.id.action_tab1), "worker_market");
        host.settleUntil(() -> firstList(screen()) != null && firstList(screen()).getAdapter().getItemCount() >= 2);
        RecyclerView resumes = list(screen());
        tapRow(resumes, rowShowing(resumes, "name", "孙七"), null);
        host.settleUntil(() -> host.current() instanceof ResumeDetailActivity && text(screen(), "name").equals("孙七"));
        assertEquals("电工", text(screen(), "work_type"));
        host.tap("action");
        host.settleUntil(() -> lastToast() != null);
        assertEquals("收藏成功", lastToast());
        host.back();
        host.tap("subtitle");
        host.settleUntil(() -> host.current() instanceof ResumeCollectionActivity && firstList(screen()) != null
                && firstList(screen()).getAdapter().getItemCount() > 0);
        RecyclerView collected = list(screen());
        assertEquals("孙七", text(row(collected, 0, null), "name"));
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) collected.getAdapter()).getData().size());
    }

    /** 发布招聘: no position is refused; a position with its welfare, place, dates and contact is published. */
    @Test
    public void postAJob() {
        signedUpWithProject("13960000032", "贰号工地");
        tap(openTab(R.id.action_tab1), "subscribe_job");
        host.tap("subtitle");
        assertEquals("请选择招聘岗位", lastToast());
        host.tap("work_type_container");
        host.settleUntil(() -> wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        pick(1);
        assertEquals("钢筋工", text(screen(), "tv_work_type"));
        host.settleUntil(() -> withText(screen(), "包吃住") != null);
        ((CheckBox) withText(screen(), "包吃住")).setChecked(true);
        host.tap("address_sel_container");
        for (String level : new String[]{"浙江省", "杭州市", "西湖区"}) {
            host.settleUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), level) != null);
            tapRowOnDialog(level);
        }
        assertEquals("浙江省-杭州市-西湖区", text(screen(), "address_sel"));
        host.tap("start_time");
        tapOnDialog("确定");
        host.tap("end_time");
        tapOnDialog("确定");
        host.type("post_desc", "负责主体结构钢筋绑扎");
        host.type("contact_person", "周八");
        host.type("contact_phone", "13960000042");
        host.tap("subtitle");
        host.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AppHost.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        host.settle(300);
        assertTrue(host.toString(), host.current() instanceof MainActivity);
    }

    /** 监管检查 shows the current project; another one chosen there is shown and its tiles open for it. */
    @Test
    public void inspectionStationFollowsTheChosenProject() {
        signedUpWithProject("13960000033", "叁号工地");
        tap(openMe(), "project_num_container");
        host.tap("subtitle");
        createConstructionProject("肆号工地");
        host.settleUntil(() -> host.current() instanceof ProjectListActivity);
        backend.grantPackage("肆号工地"); // its team and workers entered through the Work tab
        backend.seed("/admin/app/user/baseInfo", record("phone", "13960000033", "hasHsWarnPlatform", true)); // shows 监管检查
        reopenApp();
        selectTab(R.id.action_tab2);
        teamWithWorkers("木工班", "肆号劳务有限公司", "91330100MA2INSP01X", "13960000043", "赵六", "13960000044", "孙七");
        String project = host.find(MainActivity.class).chooseProjectData.getProjectJid();
        String day = java.time.LocalDate.now().toString(); // the day the devices recorded them
        backend.seed("/workerAttendDay/listWorkerAttendDayNum", record("projectId", project, "attendDate", day, "attendNumber", 2));
        backend.seed("/workerAttendDay/listWorkerAttendDay", record("attendDate", day, "workerName", "赵六", "phoneNumber", "13960000043", "teamName", "木工班"));
        backend.seed("/workerAttendDay/listWorkerAttendDay", record("attendDate", day, "workerName", "孙七", "phoneNumber", "13960000044", "teamName", "木工班"));
        tap(openTab(R.id.action_tab1), "inspection");
        host.settleUntil(() -> host.current() instanceof InspectionStationActivity && text(screen(), "tv_project_name").equals("肆号工地"));
        assertEquals("肆号工地", text(screen(), "tv_project_name"));
        tapRowIn(screen(), "考勤统计"); // lists the team made in 班组管理, finds a worker by name
        host.tap("work_group_select");
        pick(1);
        assertEquals("木工班", text(screen(), "work_group"));
        RecyclerView team = list(page(com.solravio.jtg.bgt.ui.fragment.AttendanceListFragment3.class));
        java.util.function.IntSupplier teamRows = () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) team.getAdapter()).getData().size();
        host.settleUntil(() -> teamRows.getAsInt() == 2);
        assertEquals(texts(team), 2, teamRows.getAsInt()); // the team's two workers, 赵六 and 孙七
        host.tap("search_container");
        host.type("et_search", "孙七");
        host.tap("btn_search");
        RecyclerView found = list(page(com.solravio.jtg.bgt.ui.fragment.AttendanceListFragment3.class));
        java.util.function.BooleanSupplier onlyHim = () -> texts(found).startsWith("孙七 木工班 13960000044") && !texts(found).contains("赵六");
        host.settleUntil(onlyHim);
        assertTrue(texts(found), onlyHim.getAsBoolean());
        host.back();
        host.back();
        host.tap("select_project");
        host.settleUntil(() -> firstList(screen()) != null && firstList(screen()).getAdapter().getItemCount() >= 2);
        RecyclerView projects = list(screen());
        tapRow(projects, rowShowing(projects, "tv_project_name", "叁号工地"), null);
        host.settleUntil(() -> host.current() instanceof InspectionStationActivity && text(screen(), "tv_project_name").equals("叁号工地"));
        assertEquals("叁号工地", text(screen(), "tv_project_name"));
    }

    /** 热点新闻 lists the articles given; one opens with its title; 查看 opens the current project's workers. */
    @Test
    public void newsAndProjectWorkers() {
        java.util.List<JsonObject> articles = new java.util.ArrayList<>();
        for (String title : new String[]{"冬季施工安全提示", "新版劳务实名制办法"}) {
            articles.add(record("article", record("id", title.length() + "", "title", title, "pureText", title + "全文", "createTime", "2026-12-15 08:00:00")));
        }
        backend.seed("/api/article/recommend/list", record("pageData", articles)); // the news the server holds when the app starts
        signedUpWithProject("13960000034", "伍号工地");
        openTab(R.id.action_tab1);
        com.solravio.jtg.bgt.ui.fragment.HomePageFragment homePage = fragment(com.solravio.jtg.bgt.ui.fragment.HomePageFragment.class);
        host.settleUntil(() -> firstList(homePage.getView().findViewById(R.id.fragment_container)) != null
                && firstList(homePage.getView().findViewById(R.id.fragment_container)).getAdapter().getItemCount() >= 2);
        RecyclerView news = list(homePage.getView().findViewById(R.id.fragment_container));
        tapRow(news, rowShowing(news, "tv_title", "新版劳务实名制办法"), null);
        assertTrue(host.toString(), host.current() instanceof NewsDetailActivity);
        assertEquals("新版劳务实名制办法", text(screen(), "tv_title"));
        host.back();
        tap(openTab(R.id.action_tab1), "check");
        assertEquals("项目：伍号工地", text(screen(), "project_name"));
    }

    /** The Work tab's banner shows the ads given; one opens its page, the other its own, one without a page opens nothing. */
    @Test
    public void bannerAdsOpenTheirPages() {
        String phone = "13960000035";
        String[] pages = {"https://ads.example/winter-safety", "", "https://ads.example/wage-guarantee"};
        for (int i = 0; i < pages.length; i++) {
            backend.seed("/mallapp/mmAdvertisement/getAdvertisementImg", record("createBy", phone, "productId", "ad" + i,
                    "adUrl", "ads/" + i + ".png", "forwardUrl", pages[i], "forwardCode", 3)); // the ads the platform places
        }
        signedUpWithProject(phone, "陆号工地");
        selectTab(R.id.action_tab2);
        com.youth.banner.Banner<?, ?> banner = (com.youth.banner.Banner<?, ?>) view(
                page(com.solravio.jtg.bgt.ui.fragment.WorkStationFragment.class), "banner");
        host.settleUntil(() -> banner.getRealCount() == 3 && banner.isShown());
        for (int i : new int[]{1, 0, 2}) {
            banner.stop(); // a finger on the banner holds its auto-play
            banner.setCurrentItem(i + 1, false); // the loop puts the first ad at page 1
            host.settle(50);
            RecyclerView shown = (RecyclerView) banner.getViewPager2().getChildAt(0);
            AppHost.click(shown.findViewHolderForAdapterPosition(i + 1).itemView);
            host.settle(500);
            if (pages[i].isEmpty()) {
                assertTrue(host.toString(), host.current() instanceof MainActivity);
                continue;
            }
            assertTrue(host.toString(), host.current() instanceof WebActivity);
            assertEquals(pages[i], org.robolectric.Shadows.shadowOf((android.webkit.WebView) host.find("browser")).getLastLoadedUrl());
            host.back();
            host.settle(1000); // the screen starts the same page screen once a second at most
        }
    }
}
