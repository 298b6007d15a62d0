package com.solravio.jtg.bgt.knet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.solravio.backend.BackendStandIn;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.entity.Event;
import com.solravio.jtg.bgt.entity.TeamBean;
import com.solravio.jtg.bgt.entity.TokenResponse;
import com.solravio.jtg.bgt.entity.WorkTeamResponse;
import com.solravio.jtg.bgt.helper.EventBusHelper;
import com.solravio.jtg.bgt.utils.SpHelper;

import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

/** The data layer against the backend stand-in, started as the app starts it (bgt.apiBaseUrl). */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = new BackendStandIn().start(0);
        System.setProperty("bgt.apiBaseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("bgt.apiBaseUrl");
    }

    /** Registers the phone through the app's sign-up calls and stores the token as the login does. */
    static void signIn(BackendStandIn backend, String phone, String password) {
        ApiRequests.fetchSignUpCodeForProject(phone).blockingFirst();
        assertEquals(0, ApiRequests.resetPassword(phone, backend.lastCode(phone), password).blockingFirst().getCode());
        TokenResponse token = ApiRequests.login(phone, password).blockingFirst();
        assertNotNull(token.getAccess_token());
        SpHelper.getInstance(MyApplication.getInstance(), "bgt_sp_file").putValue("token3", token.getAccess_token());
    }

    @Test
    public void savedTeamIsReadBackAsEntities() {
        signIn(backend, "13900000001", "secret1");
        TeamBean team = new TeamBean();
        team.setTeamName("木工一班");
        team.setProjectJid("P1");
        assertEquals(0, ApiRequests.addTeam(team).blockingFirst().getCode());

        WorkTeamResponse page = ApiRequests.getWorkTeamList("P1", 1, 20, null, "").blockingFirst();

        assertEquals(0, page.getCode());
        assertEquals(1, page.getData().getTotal());
        assertEquals("木工一班", page.getData().getRecords().get(0).getTeamName());
        assertEquals("P1", page.getData().getRecords().get(0).getProjectJid());
    }

    @Test
    public void callWithoutTokenIs401AndPostsLogoutEvent() {
        MyApplication.getInstance().clearUserData(); // signed out: no token is sent
        EventCollector collector = new EventCollector();
        EventBusHelper.register(collector);
        try {
            ApiRequests.getUserInfo().blockingFirst();
            fail("a call without a token must fail");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        } finally {
            EventBusHelper.unregister(collector);
        }
        assertEquals(2, collector.events.get(collector.events.size() - 1).getEventCode());
    }

    public static class EventCollector {
        final List<Event> events = new ArrayList<>();

        @Subscribe
        public void onEvent(Event event) {
            events.add(event);
        }
    }
}
