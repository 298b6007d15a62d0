package com.renletro.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renletro.server.ReaderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReaderServerManagerTest {
    private ReaderServer server;
    private ReaderServerManager manager;

    @Before
    public void setUp() throws Exception {
        server = new ReaderServer();
        server.addAccount("acct", "secret");
        manager = ReaderServerManager.obtainInstance(RuntimeEnvironment.getApplication());
        manager.setServerAddress("127.0.0.1", server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void fetchesServerListAndMeasuresLatency() {
        manager.setCredentials("acct", "secret");
        assertEquals(0, manager.fetchServers());
        ServerEndpoint first = (ServerEndpoint) manager.getServers().get(0);
        assertEquals("127.0.0.1", first.getHost());
        assertEquals(server.getPort(), first.getPort());
        assertTrue(manager.measureLatency(first, 2) >= 0);
    }

    @Test
    public void refusedAccountAndUnreachableServer() throws Exception {
        manager.setCredentials("acct", "wrong");
        assertEquals(-2, manager.fetchServers());

        server.close();
        manager.setCredentials("acct", "secret");
        assertEquals(-1, manager.fetchServers());
        assertEquals(-1, manager.measureLatency(new ServerEndpoint().setHost("127.0.0.1").setControlPort(server.getPort()), 1));
    }

    @Test
    public void authorizationStaysRequired() {
        // no authorization server answers here: the SDK refuses to read (-9), it never assumes a licence
        assertEquals(-9, AuthServerClient.INSTANCE.authenticateOverHttp(new ReaderInfo().setAddress("acct").setToken("secret")));
    }
}
