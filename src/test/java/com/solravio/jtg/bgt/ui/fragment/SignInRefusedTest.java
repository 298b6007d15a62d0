package com.solravio.jtg.bgt.ui.fragment;

import static org.junit.Assert.assertEquals;

import com.solravio.backend.BackendStandIn;
import com.solravio.jtg.bgt.entity.TokenResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** A wrong password is refused by the token route and takes LoginFragment's refusal path. */
@RunWith(RobolectricTestRunner.class)
public class SignInRefusedTest {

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

    @Test
    public void wrongPasswordGivesServerMessageAndNoToken() {
        String phone = "13900000002";
        ApiRequests.fetchSignUpCodeForProject(phone).blockingFirst();
        ApiRequests.resetPassword(phone, backend.lastCode(phone), "right").blockingFirst();

        TokenResponse result = ApiRequests.loginWithEncryptedPassword(phone, "wrong")
                .flatMap(new TokenCheckFunction(null, ApiRequests.login(phone, "wrong")))
                .blockingFirst();

        assertEquals(1, result.getCode());
        assertEquals("用户名或密码错误", result.getMsg());
    }
}
