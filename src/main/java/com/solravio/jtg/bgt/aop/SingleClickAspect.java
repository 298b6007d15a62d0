package com.solravio.jtg.bgt.aop;

import android.util.Log;

import com.solravio.jtg.bgt.helper.ClickThrottle;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * description: 快速点击检测切面类
 */
@Aspect
public class SingleClickAspect {

    /** The one instance that the woven call sites use (what ajc generates for a singleton aspect). */
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    /** Same as aspectOf (the name some woven call sites use). */
    public static SingleClickAspect getInstance() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    private static final String TAG = "SingleClickAspect";

    /**
     * 定义一个切点，所有被 SingleClick 注解的方法都是切点
     */
    @Pointcut("execution(@com.solravio.jtg.bgt.aop.SingleClick * *(..))")
    public void pointcut() {
    }

    //上面是切点，下面定义环绕通知
    /*
    annotation 是注解的意思,指定拦截标有特定注解的方法.
    参数annotation,告诉你注解是什么类型,这个参数一定不能少,要不然无法拦截到指定注解的方法
    */
    @Around("pointcut() && @annotation(singleClick)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) {
        if (ClickThrottle.isFastClickWithin(500)) {
            Log.d(TAG, "aroundJoinPoint() called with: 触发快速点击");
            // 快速点击，不执行方法
            return;
        }
        try{
            joinPoint.proceed();
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

}
