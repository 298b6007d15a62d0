package com.solravio.jtg.bgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solravio.backend.BackendStandIn;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.entity.TokenResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;
import com.solravio.jtg.bgt.utils.SpHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the tests against the backend stand-in share: the stand-in on this machine for the test class, set as the
 * app's server (bgt.apiBaseUrl) as the app is started with it, and the records a test puts into it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    protected static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn().start(0);
        System.setProperty("bgt.apiBaseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("bgt.apiBaseUrl");
    }

    /** A record of these keys and values (texts, numbers, booleans, lists and records as JSON gives them). */
    protected static JsonObject record(Object... keysAndValues) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            record.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
        }
        return record;
    }

    /** Registers the phone through the app's sign-up calls and stores the token as the login does. */
    protected static void signInThroughApi(String phone, String password) {
        ApiRequests.fetchSignUpCodeForProject(phone).blockingFirst();
        assertEquals(0, ApiRequests.registerUser(phone, backend.lastCode(phone), password).blockingFirst().getCode());
        TokenResponse token = ApiRequests.login(phone, password).blockingFirst();
        assertNotNull(token.getAccess_token());
        SpHelper.getInstance(MyApplication.getInstance(), "bgt_sp_file").putValue("token3", token.getAccess_token());
    }
}
