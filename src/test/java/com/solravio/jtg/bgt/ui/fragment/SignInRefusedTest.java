package com.solravio.jtg.bgt.ui.fragment;

import static org.junit.Assert.assertEquals;

import com.solravio.jtg.bgt.BackendTestBase;
import com.solravio.jtg.bgt.entity.TokenResponse;
import com.solravio.jtg.bgt.knet.ApiRequests;

import org.junit.Test;


/** A wrong password is refused by the token route and takes LoginFragment's refusal path. */
public class SignInRefusedTest extends BackendTestBase {

    @Test
    public void wrongPasswordGivesServerMessageAndNoToken() {
        String phone = "13900000002";
        ApiRequests.fetchSignUpCodeForProject(phone).blockingFirst();
        ApiRequests.registerUser(phone, backend.lastCode(phone), "right").blockingFirst();

        TokenResponse result = ApiRequests.loginWithEncryptedPassword(phone, "wrong")
                .flatMap(new TokenCheckFunction(null, ApiRequests.login(phone, "wrong")))
                .blockingFirst();

        assertEquals(1, result.getCode());
        assertEquals("用户名或密码错误", result.getMsg());
    }
}
