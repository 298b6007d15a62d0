/*
 * Holds a token refresh reply's three values in capitalized fields that match the sample keys
 * exactly. The setters assign without this because their lowercase parameters do not shadow the
 * fields.
 */
package com.solravio.jtg.bgt.entity;

public class SaasTokenRefreshResponse {

    /**
     * State : 1
     * Token : <token>
     * WebApiPath : api.example
     */

    private int State;
    private String Token;
    private String WebApiPath;

    public int getState() {
        return State;
    }

    public String getToken() {
        return Token;
    }

    public String getWebApiPath() {
        return WebApiPath;
    }

    public void setState(int state) {
        State = state;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setWebApiPath(String webApiPath) {
        WebApiPath = webApiPath;
    }
}
