package com.allavio.devin.aoplib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 跟踪行为注解处理
 */
@Target({java.lang.annotation.ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityTopBarStyleBehaviorTrace {
    /**
     * 需要收集的名称
     */
    String value();
}
