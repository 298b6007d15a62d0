package com.renletro.base;

import android.content.Context;

import language.LanguageUtils;

/**
 * Base of the device services handed out by ServiceManager2: the context they were built with
 * and the argument checks their public methods start with.
 */
public class BaseService {

    protected Context context;

    /**
     * Throws when value is below min; name is the argument's name in the message.
     */
    protected void checkParam(int value, String name, int min) throws Exception {
        if (value < min) {
            throw new Exception(LanguageUtils.getInstance().localize("参数错误: " + name, "Invalid parameter: " + name));
        }
    }

    /**
     * Throws when value is null; name is the argument's name in the message.
     */
    protected void checkNotNull(Object value, String name) throws Exception {
        if (value == null) {
            throw new Exception(LanguageUtils.getInstance().localize("参数为空: " + name, "Parameter is null: " + name));
        }
    }
}
