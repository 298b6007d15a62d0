package com.solravio.jtg.bgt.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.solravio.jtg.bgt.AppJobsBase;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.ui.fragment.MeFragment;

import org.junit.Test;

/** The Me tab's jobs, each from the app's start as a user runs it. */
public class MeJobsTest extends AppJobsBase {

    private static JsonObject record(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /** Back to the main screen (what was opened over it closes), then its Me tab. */
    private View openMe() {
        while (!(host.current() instanceof MainActivity)) {
            host.back();
        }
        selectTab(R.id.action_tab3);
        return page(MeFragment.class);
    }

    /** The Me tab opens; its badges count complaints and vouchers, not the unread messages. */
    @Test
    public void meTabCountsComplaintsAndVouchersNotMessages() {
        signedUpWithProject("13960000001", "一号工地");
        for (int i = 0; i < 3; i++) {
            backend.seed("/admin/umsmsg/pages", record("title", "消息" + i, "readFlag", "0"));
        }
        backend.seed("/workmanagerapp/workercomplaint/page/gg", record("workerName", "张三"));
        backend.seed("/workmanagerapp/workercomplaint/page/gg", record("workerName", "李四"));
        View me = openMe();
        host.settleUntil(() -> view(me, "complaint_number").getVisibility() == View.VISIBLE);
        assertEquals("2", text(me, "complaint_number"));
        assertEquals(View.GONE, view(me, "prize_count").getVisibility());
    }
}
