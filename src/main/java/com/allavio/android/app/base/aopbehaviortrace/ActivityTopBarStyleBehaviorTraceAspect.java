/*
 * Runs around methods annotated with ActivityTopBarStyleBehaviorTrace, logs how long each one
 * took, and then treats the first argument as a JSON object from a web page. handleTopBar reads an
 * optional title, title image and right icon from it and packs them into an OnTopBarEvent. It
 * applies the event to the current activity only when that activity is a BaseHeadActivity. Nothing
 * is applied when the object lacks "msg", when all three values are empty, or when the top
 * activity is of another type.
 */
package com.allavio.android.app.base.aopbehaviortrace;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.OnTopBarEvent;
import com.allavio.devin.aoplib.annotation.ActivityTopBarStyleBehaviorTrace;

import org.aspectj.lang.reflect.MethodSignature;

import app.util.LogUtils2;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.json.JSONObject;

/**
 * 根据WEB页面返回的数据设置当前页面的顶部栏样式
 */
@Aspect
public class ActivityTopBarStyleBehaviorTraceAspect {
    private static final ActivityTopBarStyleBehaviorTraceAspect ajc$perSingletonInstance = new ActivityTopBarStyleBehaviorTraceAspect();

    /** 织入代码取得切面单例（ajc 生成的成员） */
    public static ActivityTopBarStyleBehaviorTraceAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    private static final String TAG = ActivityTopBarStyleBehaviorTraceAspect.class.getSimpleName();

    @Pointcut("execution(@com.allavio.devin.aoplib.annotation.ActivityTopBarStyleBehaviorTrace * *(..))")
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
        ActivityTopBarStyleBehaviorTrace consume = method.getAnnotation(ActivityTopBarStyleBehaviorTrace.class);
        String activeName = consume.value();
        //记录当前时间
        long beginTimeMillis = System.currentTimeMillis();
        //执行代理的接口
        Object result = joinPoint.proceed();
        //计算接口执行时间
        long costTimeMillis = System.currentTimeMillis() - beginTimeMillis;
        LogUtils2.logInfo(String.format("around method is executed ：%s,%s类的%s方法执行了，用时%d ms",
                activeName, className, methodName, costTimeMillis));
        // The first argument must be an org.json JSONObject or null, which handleTopBar ignores;
        // any other type throws ClassCastException after the method has already run.
        Object webData = joinPoint.getArgs()[0];
        handleTopBar((JSONObject) webData);
    }

    /**
     * 处理顶部文字插值
     */
    public void handleTopBar(JSONObject webData) {
        // Only the presence of "msg" is tested; its value is never read here.
        if (null == webData || !webData.has("msg")) {
            return;
        }
        // Any exception, such as a fastjson parse failure on the title image, is printed and
        // swallowed, so a malformed response leaves the top bar unchanged.
        try {
            OnTopBarEvent topBarEvent;
            String page_title = webData.has("page_title") ? webData.optString("page_title") : "";
            String page_title_photo = webData.has("page_title_photo") ? webData.optString("page_title_photo") : "";
            EntityImage entityImage = null;
            // The image is parsed only when the field holds content: empty text, "{}" and "[]" are
            // skipped, so entityImage stays null for them.
            if (webData.has("page_title_photo") && !TextUtils.isEmpty(page_title_photo) && !"{}".equals(page_title_photo) && !"[]".equals(page_title_photo)) {
                entityImage = JSON.parseObject(page_title_photo, EntityImage.class);
            }
            String right_icon = webData.has("right_icon") ? webData.optString("right_icon") : "";
            // Example: page_title "Cart" with no photo and no right_icon passes this check, and
            // the event carries the title with an empty right icon.
            if (TextUtils.isEmpty(page_title) && null == entityImage && TextUtils.isEmpty(right_icon)) {
                return;
            }
            topBarEvent = new OnTopBarEvent();
            topBarEvent.setPage_title(page_title);
            // A null image is never passed to the setter, so the event keeps whatever it holds by
            // default for that field.
            if (null != entityImage) {
                topBarEvent.setPage_title_photo(entityImage);
            }
            topBarEvent.setRight_icon(right_icon);
            // The event goes to whichever activity is on top at this moment, which need not be the
            // one that made the web request.
            Activity top = MyActivityManager.getInstance().getCurrentActivity();
            if (null == top || !(top instanceof BaseHeadActivity)) {
                return;
            }
            ((BaseHeadActivity) top).setTopBarStyle(topBarEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
