package com.solravio.jtg.bgt.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * description: 权限动态申请注解，放在方法上面
 */
@Retention(RetentionPolicy.RUNTIME )
@Target(ElementType.METHOD)
public @interface Permissions {

    /**
     * 需要申请的权限
     */
    String[] value();

    /**
     * 申请权限的提示
     */
    String permissionTip();
}
