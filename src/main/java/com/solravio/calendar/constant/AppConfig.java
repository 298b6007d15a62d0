/*
 * Shared constants: a default page number and page size for paged lists, an app id, and three
 * durations in milliseconds.
 */
package com.solravio.calendar.constant;

public class AppConfig {

    public static final int DEFAULT_PAGE_NUM = 1; // 默认页码
    public static final int PAGE_SIZE = 25; // 每页条数

    public static final String WX_APP_ID = "YOUR_WX_APP_ID"; // 微信AppId
    /**
     * 2 * 1000 gives 2000 ms. Five and fifty minutes give 300000 and 3000000 ms, all well inside
     * int range.
     */
    public static final int DELAY_MILLIS = 2 * 1000;
    public static final int FIVE_MINUTES_MILLIS = 5 * 60 * 1000;
    public static final int FIFTY_MINUTES_MILLIS = 50 * 60 * 1000;
}
