// Stand-in for the Sensors Analytics 1.x fragment aspect (not served): runs the woven method and reports the page to the served tracker.
package com.sensorsdata.analytics.android.runtime;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class FragmentAspectj {
    private static final FragmentAspectj INSTANCE = new FragmentAspectj();

    public static FragmentAspectj aspectOf() {
        return INSTANCE;
    }

    public Object fragmentOnCreateViewMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        Object result = joinPoint.proceed();
        Object[] args = joinPoint.getArgs();
        if (result instanceof View) {
            Bundle state = args != null && args.length > 2 && args[2] instanceof Bundle ? (Bundle) args[2] : null;
            FragmentTrackHelper.onFragmentViewCreated(joinPoint.getThis(), (View) result, state);
        }
        return result;
    }

    public void onResumeMethod(JoinPoint joinPoint) {
        FragmentTrackHelper.trackFragmentResume(joinPoint.getThis());
    }
}
