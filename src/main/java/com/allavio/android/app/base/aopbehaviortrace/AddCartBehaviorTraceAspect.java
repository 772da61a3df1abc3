/*
 * Runs around methods annotated with AddCartBehaviorTrace. After the method runs and its duration
 * is logged, the method's arguments are mapped by their count onto addCart's parameters, and
 * addCart posts an add-to-cart request through XHttpUtils. The current activity is the request
 * context and, when it is a BaseActivity, also the result listener. A method with a parameter
 * count other than 6, 4 or 2 sends no request.
 */
package com.allavio.android.app.base.aopbehaviortrace;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.devin.aoplib.annotation.AddCartBehaviorTrace;

import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.reflect.CodeSignature;

import app.util.SensorsTracker;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 中间件加购物车切面
 */
@Aspect
public class AddCartBehaviorTraceAspect {
    private static final AddCartBehaviorTraceAspect ajc$perSingletonInstance = new AddCartBehaviorTraceAspect();

    /** 织入代码取得切面单例（ajc 生成的成员） */
    public static AddCartBehaviorTraceAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    public static String ajc$inlineAccessFieldGet$com_allavio_android_app_base_aopbehaviortrace_AddCartBehaviorTraceAspect$com_allavio_android_app_base_aopbehaviortrace_AddCartBehaviorTraceAspect$TAG() {
        return TAG;
    }

    private static final String TAG = AddCartBehaviorTraceAspect.class.getSimpleName();

    @Pointcut("execution(@com.allavio.devin.aoplib.annotation.AddCartBehaviorTrace * *(..))")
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
        // The activity is taken before proceed, so it is the one on top when the intercepted
        // method was entered.
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        OnPostResultListener listener = null;
        // Only a BaseActivity is cast to OnPostResultListener, and the cast requires it to
        // implement that interface; for any other activity the listener stays null.
        if (activity instanceof BaseActivity) {
            listener = (OnPostResultListener) activity;
        }
        AddCartBehaviorTrace consume = method.getAnnotation(AddCartBehaviorTrace.class);
        String activeName = consume.value();
        //记录当前时间
        long beginTimeMillis = System.currentTimeMillis();
        //执行代理的接口
        Object result = joinPoint.proceed();
        //计算接口执行时间
        long costTimeMillis = System.currentTimeMillis() - beginTimeMillis;
        Log.d(TAG, String.format("around method is executed ：%s,%s类的%s方法执行了，用时%d ms",
                activeName, className, methodName, costTimeMillis));
        //解析参数
        Object[] params = joinPoint.getArgs();
        // The branch is chosen by the declared parameter count, not by the argument values; with
        // six, the order is gid, buynum, buytype, pam, pam1, extend_pam.
        int length = ((CodeSignature) joinPoint.getSignature()).getParameterNames().length;
        if (length == 6) {
            // buynum is printed and then parsed, so the second argument must print as a whole
            // number: 3 or "3" gives 3, while "" or null throws NumberFormatException.
            addCart(activity, String.valueOf(params[0]), Integer.parseInt(String.valueOf(params[1])),
                    String.valueOf(params[2]), String.valueOf(params[3]), String.valueOf(params[4]), String.valueOf(params[5]),
                    listener);
        } else if (length == 4) {
            // Four arguments map to gid, buytype, pam and extend_pam; buynum -1 and an empty pam1
            // make addCart leave those fields out.
            addCart(activity, String.valueOf(params[0]), -1, String.valueOf(params[1]),
                    String.valueOf(params[2]), "", String.valueOf(params[3]),
                    listener);
        } else if (length == 2) {
            // Two arguments map only to gid and extend_pam; every optional field in between is
            // left out.
            addCart(activity, String.valueOf(params[0]), -1, "",
                    "", "", String.valueOf(params[1]),
                    listener);
        }
    }

    /**
     * 中间件加购物车方法
     */
    public void addCart(Context context, String gid, int buynum, String buytype, String pam, String pam1, String extend_pam, OnPostResultListener listener) {
        // The listener may be null when the current activity is not a BaseActivity.
        XHttpUtils xHttpUtils = new XHttpUtils(24, context, HttpRequest.HttpMethod.POST, listener);
        xHttpUtils.addPara("gid", gid);
        // Only positive counts are sent, so both the -1 from the shorter forms and 0 leave buynum
        // out.
        if (buynum > 0) {
            xHttpUtils.addPara("buynum", String.valueOf(buynum));
        }
        // Empty strings are left out, but a null argument was turned into "null" by
        // String.valueOf; that text is not empty and is sent as is.
        if (!TextUtils.isEmpty(buytype)) {
            xHttpUtils.addPara("buytype", buytype);
        }
        if (!TextUtils.isEmpty(pam)) {
            xHttpUtils.addPara("pam", pam);
        }
        if (!TextUtils.isEmpty(pam1)) {
            xHttpUtils.addPara("pam1", pam1);
        }
        if (!TextUtils.isEmpty(extend_pam)) {
            xHttpUtils.addPara("extend_pam", extend_pam);
        }
        //埋点
        SensorsTracker.getInstance().addPathParams(xHttpUtils);
        xHttpUtils.send(
                "/cart.html?do=addToCart");
    }
}
