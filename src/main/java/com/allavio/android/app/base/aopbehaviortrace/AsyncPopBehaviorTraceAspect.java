/*
 * Runs around methods annotated with AsyncPopBehaviorTrace, logs their duration, and then passes
 * the first argument, cast to a JSONObject, to showDialog. When that object has a "show_dialog"
 * key, its value is logged and the whole object is handed to AdvDialogHelper to display.
 */
package com.allavio.android.app.base.aopbehaviortrace;

import com.allavio.devin.aoplib.annotation.AsyncPopBehaviorTrace;

import org.aspectj.lang.reflect.MethodSignature;

import app.util.AdvDialogHelper;
import app.util.LogUtils2;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.json.JSONObject;

/**
 * 公告信息新面板切面
 */
@Aspect
public class AsyncPopBehaviorTraceAspect {
    private static final AsyncPopBehaviorTraceAspect ajc$perSingletonInstance = new AsyncPopBehaviorTraceAspect();

    /** 织入代码取得切面单例（ajc 生成的成员） */
    public static AsyncPopBehaviorTraceAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    private static final String TAG = AsyncPopBehaviorTraceAspect.class.getSimpleName();

    @Pointcut("execution(@com.allavio.devin.aoplib.annotation.AsyncPopBehaviorTrace * *(..))")
    public void methodAnnotatedWithBehaviorTraceAspect() {

    }

    @Around("methodAnnotatedWithBehaviorTraceAspect()")
    public void aroundMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        LogUtils2.logInfo(joinPoint + "");
        if (null == joinPoint) {
            return;
        }
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();
        String className = signature.getDeclaringType().getSimpleName();
        String methodName = signature.getName();
        AsyncPopBehaviorTrace consume = method.getAnnotation(AsyncPopBehaviorTrace.class);
        String activeName = consume.value();
        //记录当前时间
        long beginTimeMillis = System.currentTimeMillis();
        //执行代理的接口
        Object result = joinPoint.proceed();
        //计算接口执行时间
        long costTimeMillis = System.currentTimeMillis() - beginTimeMillis;
        LogUtils2.logInfo(String.format("around method is executed ：%s,%s类的%s方法执行了，用时%d ms",
                activeName, className, methodName, costTimeMillis));
        // The first argument must be a JSONObject; any other type throws ClassCastException after
        // the intercepted method has already run.
        JSONObject webData = (JSONObject) joinPoint.getArgs()[0];
        showDialog(webData);
    }

    public void showDialog(JSONObject webData) {
        // webData must not be null, because has is called on it directly.
        if (!webData.has("show_dialog")) {
            return;
        }
        // This string is used only for logging; the dialog helper gets the whole webData object,
        // not this value.
        String data = webData.optString("show_dialog");
        LogUtils2.logJsonResponse("", data);
        AdvDialogHelper.Companion.showDialog(webData);
    }
}
