/*
 * Around advice for methods annotated with CheckNet. When NetworkUtils reports no connection for
 * the application context, it shows the network_error toast and skips the method; otherwise it
 * runs the method and only prints any throwable the method throws.
 */
package com.solravio.jtg.bgt.aop;

import com.hjq.toast.ToastUtils;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.utils.NetworkUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * description: 网络检查切面类
 */
@Aspect
public class CheckNetAspect {

    /** The one instance that the woven call sites use (what ajc generates for a singleton aspect). */
    private static final CheckNetAspect INSTANCE = new CheckNetAspect();

    public static CheckNetAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    /**
     * 定义一个切点，所有被 CheckNet 注解的方法都是切点
     */
    @Pointcut("execution(@com.solravio.jtg.bgt.aop.CheckNet * *(..))")
    public void pointcut(){
    }

    @Around("pointcut() && @annotation(checkNet)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, CheckNet checkNet)   {
        // Checked on every call, before the method body, so a call made while offline never runs
        // and is not queued for later.
        if (!NetworkUtils.isConnected(MyApplication.getInstance())) {
            // 网络不可用，不执行方法
            ToastUtils.show(R.string.network_error);
            return;
        }
        try{
            // Throwables from the method are caught and printed here, so they never reach the
            // caller.
            joinPoint.proceed();
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

}
