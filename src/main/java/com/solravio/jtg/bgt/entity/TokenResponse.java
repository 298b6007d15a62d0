/*
 * Plain mutable holder for a token result: the access and refresh token strings, token type,
 * expiry, scope, user, tenant and department identifiers, plus code and msg. The field names keep
 * their underscores, and each accessor reads or writes its field directly. No expiry moment is
 * computed and no token is checked.
 */
package com.solravio.jtg.bgt.entity;

public class TokenResponse {

    private String access_token;
    private String token_type;
    private String refresh_token;
    /**
     * expires_in is kept only as the int received; no absolute expiry time is derived, so a caller
     * that needs one has to pair this value with its own receive time.
     */
    private int expires_in;
    private String scope;
    private String license;
    /**
     * user_id, tenant_id and dept_id are ints that default to 0, while user_uid is a separate
     * string; none of them is cross-checked.
     */
    private int user_id;
    private String username;
    /**
     * active is a boolean that defaults to false, so an unset value reads as inactive.
     */
    private boolean active;
    private int code;
    private String msg;
    private int tenant_id;
    private int dept_id;
    private String user_uid;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getScope() {
        return scope;
    }

    public String getLicense() {
        return license;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public boolean isActive() {
        return active;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTenant_id() {
        return tenant_id;
    }

    public int getDept_id() {
        return dept_id;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTenant_id(int tenant_id) {
        this.tenant_id = tenant_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }
}
