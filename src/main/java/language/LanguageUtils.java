/*
 * Picks between a Chinese and an English string by the system locale's language, which is read
 * again on every call through a lazily created singleton.
 */
package language;

import logging.Logger;

import android.content.res.Resources;

public class LanguageUtils {
    private int languageCode; // 语言代码,0:未初始化 ,1:默认|中文，2:英文
    private static LanguageUtils instance;

    private LanguageUtils() {

    }

    /**
     * Creation happens under the class lock, so concurrent first calls still share a single
     * instance.
     */
    public static LanguageUtils getInstance() {
        synchronized (LanguageUtils.class) {
            if (instance == null) {
                instance = new LanguageUtils();
            }
        }
        return instance;
    }

    private int detectLanguage() {
        try {
            String lang = Resources.getSystem().getConfiguration().locale.getLanguage().toString();
            if (lang.equals("zh")) {
                Logger.info(getClass(), "当前系统语言为中文");
                languageCode = 1;
            } else if (lang.equals("en")) {
                Logger.info(getClass(), "The current system language is English");
                languageCode = 2;
            } else {
                Logger.info(getClass(), "当前系统语言为默认");
                languageCode = 1;
            }
        } catch (NullPointerException e) {
        	Logger.error(getClass(), "LanguageUtils未初始化，请先调用LanguageUtils.getInstanse().init(context);进行初始化");
        }
        // After a NullPointerException languageCode keeps its previous value, which is 0 before
        // any successful detection; localize treats 0 like Chinese.
        return languageCode;
    }


    /**
     * For example, locale "fr" gives code 1 and returns china; only "en" gives code 2 and returns
     * english.
     */
    public String localize(String china, String english) {
        switch (detectLanguage()) {
            case 1:
            default:
                return china;
            case 2:
                return english;
        }
    }
}
