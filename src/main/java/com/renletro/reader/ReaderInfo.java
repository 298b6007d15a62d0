/*
 * Mutable, serializable holder of a reader's settings and of the outcome of its last card
 * operation. It covers identity, credentials, versions, retry count, user and organisation
 * details, card data, two lists of ServerEndpoint configs and a parameter map. Setters for
 * configuration return this so calls can be chained, while setters for result and user fields
 * return void. Other classes read and change it in place; for example, a read thread writes
 * hospital and session into it. Getters hand out the live lists and map, not copies.
 */
package com.renletro.reader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReaderInfo implements Serializable{
    //设备标识
    private String identifier;
    //读卡器标识
    private String readerId;
    //读卡器名称
    private String name;
    //读卡器地址
    private String address;
    //读卡器程序密钥
    private String appKey = "";
    //读卡器秘钥
    private String appSecret = "";
    //应用程序版本号
    private String appVersion = "";
    //重试次数
    private int retryCount = 1;
    //读卡器Session
    private String session;
    //SDK版本
    private String sdkVersion = "3.0.0.12";
    //协议版本号
    private String protocolVersion = "3.8";
    //卡类型
    private String cardType;
    //读卡器启用状态
    private boolean enabled = true;
    //是否调试模式
    private boolean debugMode = false;
    //状态
    private int status;
    //应用标识
    private String token;

    //应用返回码
    private int code;
    //应用返回信息
    private String message;
    //应用返回数据
    private String resultData = "";

    //用户ID
    private String userId = "";
    //用户名
    private String userName = "";
    //用户工号
    private String userCode = "";

    //机构标识
    private String organId = "";
    //医院名称
    private String hospital = "";
    //终端编号
    private String terminalNo = "";
    //终端类型
    private String terminalType = "";
    //终端设备信息
    private String deviceInfo = "";

    //卡片UID
    private String uid = "";
    //卡片数据
    private String cardData = "";
    //卡片Tag数据
    private String tagData = "";
    //密码
    private String password = "";
    //密钥数据
    private String keyData = "";

    //是否启用
    private boolean active = true;

    /**
     * These are raw lists, so nothing checks that elements are ServerEndpoint until
     * getFirstReaderConfig casts them.
     */
    private List readerConfigs = new ArrayList();
    /**
     * Card configs are read by position; ChinaTelecomThread takes element 0 as the server to
     * exchange the device id with.
     */
    private List cardConfigs = new ArrayList();
    /**
     * customParams starts as an empty map and is merged into, whereas extras stays null until
     * setExtras is called.
     */
    private Map customParams = new HashMap();
    private Map extras;

    public String getUserId() {
        return this.userId;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public String getUserName() {
        return this.userName;
    }

    public boolean isActive() {
        return this.active;
    }

    public String getPassword() {
        return this.password;
    }

    public String getOrganId() {
        return this.organId;
    }

    public String getKeyData() {
        return this.keyData;
    }

    public String getHospital() {
        return this.hospital;
    }

    public String getCardData() {
        return this.cardData;
    }

    public String getTerminalNo() {
        return this.terminalNo;
    }

    public String getTerminalType() {
        return this.terminalType;
    }

    public String getUid() {
        return this.uid;
    }

    public ReaderInfo setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    /**
     * The caller's map itself is kept, so later changes to it show through getExtras.
     */
    public ReaderInfo setExtras(Map extras) {
        this.extras = extras;
        return this;
    }

    public Map getExtras() {
        return this.extras;
    }

    public ReaderInfo setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * The primitive flag is autoboxed, so this never returns null.
     */
    public Boolean isEnabled() {
        return this.enabled;
    }

    public ReaderInfo setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public String getCardType() {
        return this.cardType;
    }

    public ReaderInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public int getStatus() {
        return this.status;
    }

    public ReaderInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * Duplicates are skipped by contains, which uses ServerEndpoint.equals, so insertion order is
     * kept and each config appears at most once.
     */
    public ReaderInfo addReaderConfig(ServerEndpoint readerConfig) {
        if (!this.readerConfigs.contains(readerConfig)) {
            this.readerConfigs.add(readerConfig);
        }
        return this;
    }

    public ServerEndpoint getFirstReaderConfig() {
        // An empty list gives null instead of an exception; callers must check before using the
        // endpoint.
        return this.readerConfigs.size() > 0 ? (ServerEndpoint)this.readerConfigs.get(0) : null;
    }

    public ReaderInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    /**
     * The returned list is the live one, so adding through it skips the duplicate check in
     * addReaderConfig.
     */
    public List getReaderConfigs() {
        return this.readerConfigs;
    }

    public String getAddress() {
        return this.address;
    }

    public ReaderInfo setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }

    public ReaderInfo setToken(String token) {
        this.token = token;
        return this;
    }

    public String getAppSecret() {
        return this.appSecret;
    }

    public String getToken() {
        return this.token;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public ReaderInfo setProtocolVersion(String protocolVersion) {
        // String concatenation turns a null argument into the text "null"; for example,
        // setProtocolVersion(null) stores "null", never null.
        this.protocolVersion = "" + protocolVersion;
        return this;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getProtocolVersion() {
        return this.protocolVersion;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ReaderInfo setReaderId(String readerId) {
        this.readerId = readerId;
        return this;
    }

    public ReaderInfo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public void setTagData(String tagData) {
        this.tagData = tagData;
    }

    public String getReaderId() {
        return this.readerId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ReaderInfo setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * The list is emptied in place, so any reference obtained earlier from getCardConfigs is
     * emptied too.
     */
    public void clearCardConfigs() {
        this.cardConfigs.clear();
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns 1 unless setRetryCount has been called.
     */
    public int getRetryCount() {
        return this.retryCount;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public ReaderInfo setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public ReaderInfo putCustomParams(Map params) {
        // putAll overwrites keys already present with the new values; a null map makes
        // HashMap.putAll throw NullPointerException.
        this.customParams.putAll(params);
        return this;
    }

    public void setKeyData(String keyData) {
        this.keyData = keyData;
    }

    public Map getCustomParams() {
        return this.customParams;
    }

    /**
     * Besides callers, the non-telecom path of ChinaTelecomThread writes the formatted card id
     * here and into session.
     */
    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public ReaderInfo setSession(String session) {
        this.session = session;
        return this;
    }

    public void setCardData(String cardData) {
        this.cardData = cardData;
    }

    public String getSession() {
        return this.session;
    }

    public ReaderInfo addCardConfig(ServerEndpoint cardConfig) {
        // Same duplicate rule as addReaderConfig: equal endpoints are added once, in
        // first-insertion order.
        if (!this.cardConfigs.contains(cardConfig)) {
            this.cardConfigs.add(cardConfig);
        }

        return this;
    }

    public ReaderInfo setSdkVersion(String sdkVersion) {
        // Like setProtocolVersion, a null argument is stored as the text "null".
        this.sdkVersion = "" + sdkVersion;
        return this;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getResultData() {
        return this.resultData;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeviceInfo() {
        return this.deviceInfo;
    }

    public List getCardConfigs() {
        return this.cardConfigs;
    }

    public int getCode() {
        return this.code;
    }

    public ReaderInfo setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public String getTagData() {
        return this.tagData;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        // A name that is null, empty or only whitespace falls back to identifier, which can itself
        // be null; for example, a name of "  " with identifier "R1" gives "R1".
        return this.name != null && this.name.trim().length() != 0 ? this.name : this.identifier;
    }
}
