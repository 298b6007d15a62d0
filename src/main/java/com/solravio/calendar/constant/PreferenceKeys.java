/*
 * String keys for stored values: login account and password, several kinds of token, user and
 * account identity, permissions, reminder lists, app mode and screen state. The string value is
 * the name an entry is stored under. If data has been saved with a value, changing that string
 * means the old entry is no longer found, while the Java constant name can be renamed freely.
 */
package com.solravio.calendar.constant;

public class PreferenceKeys {
    // 移动端个人中心数据
    public static final String PERSONAL_CENTER_DATA = "personal_center_data";
    public static final String LOGINED_PASSWORD = "logined_password";
    // 账号类型
    public static final String ACCOUNT_TYPE = "account_type";
    public static final String PUBLIC_TOKEN = "public_token";
    public static final String CURRENT_PROJECT_ID = "current_project_id";
    public static final String NEED_LOGIN_AGAIN = "need_login_again";
    public static final String LOGINED_ACCOUNT = "logined_account";
    public static final String ELE_FENCE_REMIND_CHECKED = "ele_fence_remind_checked";
    public static final String OS_AUTH = "os_auth";
    // 已阅读隐私政策
    public static final String PRIVACY_POLICY_HAVE_READ6 = "privacy_policy_have_read6";
    public static final String ACCOUNT = "account";
    public static final String PHONE = "phone";
    public static final String PASSWORD = "password";
    public static final String ID_CARD_DEVICE = "id_card_device";
    public static final String MAP_KEY = "map_key";
    public static final String UPLOAD_ID_CARD_TIP = "upload_id_card_tip";

    public static final String APP_MODE = "app_mode";
    /**
     * TOKEN3, NEW_TOKEN2, HAIS_TOKEN, HEALTH_TOKEN and JAVA_TOKEN are unrelated string values, so
     * each entry has to be written and cleared on its own.
     */
    public static final String TOKEN3 = "token3";
    public static final String NEW_TOKEN2 = "new_token2";
    public static final String HAIS_TOKEN = "hais_token";
    public static final String USER_UID = "user_uid";
    public static final String HEALTH_TOKEN = "health_token";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String PERMISSION_LIST = "permission_list";
    public static final String USER_TYPE = "user_type";
    public static final String ADMIN_TYPE = "admin_type";
    public static final String RENEW_NOT_REMIND_LIST = "renew_not_remind_list";
    /**
     * Each reminder list has its own key, and the joint-warning list also has a separate time key.
     */
    public static final String DUE_SOON_NOT_REMIND_LIST = "due_soon_not_remind_list";
    public static final String JOINT_WARNING_REMIND_LIST = "joint_warning_remind_list";
    public static final String JOINT_WARNING_REMIND_TIME = "joint_warning_remind_time";
    public static final String AUTH_TYPE = "auth_type";//登陆方式
    public static final String MAIN_ACTIVITY_STATE2 = "main_activity_state2";
    public static final String NAME = "name";
    /**
     * The value is the camel-case "cropId", unlike the snake_case strings around it, and that
     * exact spelling is what identifies the entry.
     */
    public static final String CROP_ID = "cropId";
    public static final String LOGINED3 = "logined3";
    public static final String CAN_DEL_WORKER = "can_del_worker";//代表是否可以删除
    public static final String ACCOUNT_ID = "account_id";
    /**
     * The attendance account and password keys differ from ACCOUNT_ID and PASSWORD, so the two
     * sets of credentials are stored under separate entries.
     */
    public static final String ATTENDANCE_ACCOUNT_ID = "attendance_account_id";
    public static final String ATTENDANCE_PASSWORD = "attendance_password";
    public static final String COMPANY_ID = "company_id";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String JAVA_TOKEN = "java_token";
    public static final String WEB_API_PATH = "web_api_path";//webapi地址
}
