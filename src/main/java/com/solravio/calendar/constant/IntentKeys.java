/*
 * Central string constants used as keys, so that the code storing a value and the code reading it
 * agree on one literal. The class has only static final String fields and no behaviour.
 */
package com.solravio.calendar.constant;

@SuppressWarnings("ALL")
public class IntentKeys {
    public static final String FROM_LOGIN_PAGE = "from_login_page"; //是否从登录界面来
    public static final String NAME = "name";
    public static final String PROJECT_NAME = "project_name";
    public static final String PROJECT_JID = "project_jid";
    public static final String PROJECT_ID = "project_id";
    public static final String PROJECT_ADDR = "project_addr";
    /**
     * USER_JID is the camelCase "userJid" and JID is "jid". These are distinct keys, and a literal
     * must match exactly on both sides for a value to be found.
     */
    public static final String USER_JID = "userJid";
    public static final String JID = "jid";


    public static final String PROJECT_CODE = "project_code";
    /**
     * ATDMAC_PWD, APP_TYPE and HAS_SD_ATTEND also use camelCase literals, unlike the snake_case
     * keys around them.
     */
    public static final String ATDMAC_PWD = "atdmacPwd";
    public static final String APP_TYPE="appType";
    public static final String HAS_SD_ATTEND="hasSdAttend";
    public static final String COMPLAIN_TYPE ="complain_type";
    public static final String WORKER_ID ="worker_id";
    public static final String DEVICE_SERIAL_NUMBER = "device_serial_number";
    public static final String BRAND_NAME = "brand_name";
    public static final String DIRECTION = "direction";
    public static final String DEVICE_NAME = "device_name";
    public static final String REMARK ="remark";
    public static final String DEFAULT_TIME ="default_time";
    public static final String PARTICIPATION_UNIT ="participation_unit";
    public static final String PHONE ="phone";
    public static final String CERTIFICATION_STATUS="certification_status";
    /**
     * PROJECT_WORKER_ID and COMPANY_WORKER_ID are separate keys, and a value stored under one is
     * not found under the other.
     */
    public static final String PROJECT_WORKER_ID = "project_worker_id";

    //劳资账户 需要传company_worker_id
    public static final String COMPANY_WORKER_ID = "company_worker_id";



}
