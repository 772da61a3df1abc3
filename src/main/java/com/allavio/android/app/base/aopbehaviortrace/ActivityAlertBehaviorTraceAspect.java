/*
 * Runs around every method annotated with ActivityAlertBehaviorTrace. It lets the method run, logs
 * its duration with the annotation value, and then reads the first argument as a JSON array of
 * AlertActivity. A non-empty list is passed to the AlertActivityManager singleton and its alert
 * timer is started. Empty text or an empty list stops the timer instead.
 */
package com.allavio.android.app.base.aopbehaviortrace;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.entity.alertactivity.AlertActivity;
import com.allavio.android.app.base.manager.AlertActivityManager;
import com.allavio.devin.aoplib.annotation.ActivityAlertBehaviorTrace;

import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 面板请求切面
 */
@Aspect
public class ActivityAlertBehaviorTraceAspect {
    /**
     * A single shared instance is returned by aspectOf; the advice keeps no per-call state in
     * fields.
     */
    private static final ActivityAlertBehaviorTraceAspect ajc$perSingletonInstance = new ActivityAlertBehaviorTraceAspect();

    /** 织入代码取得切面单例（ajc 生成的成员） */
    public static ActivityAlertBehaviorTraceAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    public static String ajc$inlineAccessFieldGet$com_allavio_android_app_base_aopbehaviortrace_ActivityAlertBehaviorTraceAspect$com_allavio_android_app_base_aopbehaviortrace_ActivityAlertBehaviorTraceAspect$TAG() {
        return TAG;
    }

    private static final String TAG = ActivityAlertBehaviorTraceAspect.class.getSimpleName();

    /**
     * Matches execution of any method in any class that carries ActivityAlertBehaviorTrace; the
     * body is empty because only the annotation is used.
     */
    @Pointcut("execution(@com.allavio.devin.aoplib.annotation.ActivityAlertBehaviorTrace * *(..))")
    public void methodAnnotatedWithBehaviorTraceAspect() {

    }

    @Around("methodAnnotatedWithBehaviorTraceAspect()")
    public void aroundMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        if (null == joinPoint) {
            return;
        }
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();
        String className = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        // The pointcut only matches annotated methods, so the lookup finds the annotation here;
        // its value serves only as a label in the log.
        ActivityAlertBehaviorTrace consume = method.getAnnotation(ActivityAlertBehaviorTrace.class);
        String activeName = consume.value();
        //记录当前时间
        long beginTimeMillis = System.currentTimeMillis();
        //执行代理的接口
        Object result = joinPoint.proceed();
        //计算接口执行时间
        long costTimeMillis = System.currentTimeMillis() - beginTimeMillis;
        Log.d(TAG, String.format("around method is executed ：%s,%s类的%s方法执行了，用时%d ms",
                activeName, className, methodName, costTimeMillis));
        // The intercepted method needs at least one argument. String.valueOf turns a null first
        // argument into the text "null", which is not empty and so passes this check.
        String alerts = String.valueOf(joinPoint.getArgs()[0]);
        if (TextUtils.isEmpty(alerts)) {
            AlertActivityManager.getInstance().stopAlertActivityTime();
            return;
        }
        // For example, a two-object array gives a two-element list; the cast relies on fastjson
        // returning an ArrayList.
        ArrayList<AlertActivity> list = (ArrayList<AlertActivity>) JSON.parseArray(alerts, AlertActivity.class);
        if (null == list || list.isEmpty()) {
            AlertActivityManager.getInstance().stopAlertActivityTime();
            return;
        }
        // The alerts are stored before the timer is started.
        AlertActivityManager.getInstance().setAlertActivities(list);
        AlertActivityManager.getInstance().starAlertActivityTime();
    }
}
