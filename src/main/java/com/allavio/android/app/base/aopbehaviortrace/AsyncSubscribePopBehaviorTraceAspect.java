/*
 * Runs around methods annotated with OrderAlertBehaviorTrace, logs their duration, and then passes
 * the first argument as a JSONObject to showSubscribeDialog. That method shows a GoSubscribeDialog
 * over the current activity, built from the "show_subscription_dialog" object. It then records the
 * key "activeboom" in the shared BasicApplication.dialogMq map, so later calls show nothing while
 * that key remains.
 */
package com.allavio.android.app.base.aopbehaviortrace;

import android.app.Activity;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.dialog.GoSubscribeDialog;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.devin.aoplib.annotation.OrderAlertBehaviorTrace;

import org.aspectj.lang.reflect.MethodSignature;

import app.util.LogUtils2;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.json.JSONObject;

/**
 * 异步订阅消息面板切面
 */
@Aspect
public class AsyncSubscribePopBehaviorTraceAspect {
    private static final AsyncSubscribePopBehaviorTraceAspect ajc$perSingletonInstance = new AsyncSubscribePopBehaviorTraceAspect();

    /** 织入代码取得切面单例（ajc 生成的成员） */
    public static AsyncSubscribePopBehaviorTraceAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    private static final String TAG = AsyncSubscribePopBehaviorTraceAspect.class.getSimpleName();

    /**
     * The pointcut and the annotation lookup below both use OrderAlertBehaviorTrace, so they must
     * change together or the lookup returns null.
     */
    @Pointcut("execution(@com.allavio.devin.aoplib.annotation.OrderAlertBehaviorTrace * *(..))")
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
        OrderAlertBehaviorTrace consume = method.getAnnotation(OrderAlertBehaviorTrace.class);
        String activeName = consume.value();
        //记录当前时间
        long beginTimeMillis = System.currentTimeMillis();
        //执行代理的接口
        Object result = joinPoint.proceed();
        //计算接口执行时间
        long costTimeMillis = System.currentTimeMillis() - beginTimeMillis;
        LogUtils2.logInfo(String.format("around method is executed ：%s,%s类的%s方法执行了，用时%d ms",
                activeName, className, methodName, costTimeMillis));
        // The first argument must be a JSONObject and must not be null, because
        // showSubscribeDialog calls has on it directly.
        JSONObject webData = (JSONObject) joinPoint.getArgs()[0];
        showSubscribeDialog(webData);
    }

    public void showSubscribeDialog(JSONObject webData) {
        // A missing key or the text "{}" returns early; other content passes, and for a value that
        // is not an object optJSONObject yields null, which is what show then receives.
        if (!webData.has("show_subscription_dialog") || "{}".equals(webData.optString("show_subscription_dialog"))) {
            return;
        }
        String subscribeJson = webData.optString("show_subscription_dialog");
        LogUtils2.logJsonResponse("", subscribeJson);
        Activity top = MyActivityManager.getInstance().getCurrentActivity();
        // With no activity on top, neither the dialog nor the flag is set, so a later call can
        // still show it.
        if (null != top) {
            // The "activeboom" entry works as a once-only guard: the first qualifying call shows
            // the dialog and sets it, and later calls skip while it stays in dialogMq.
            if (!BasicApplication.dialogMq.containsKey("activeboom")) {
                GoSubscribeDialog goSubscribeDialog = new GoSubscribeDialog(top);
                goSubscribeDialog.show(webData.optJSONObject("show_subscription_dialog"));
                // The flag is written after show returns, so if show throws, the flag stays unset.
                BasicApplication.dialogMq.put("activeboom", true);
            }
        }
    }
}
