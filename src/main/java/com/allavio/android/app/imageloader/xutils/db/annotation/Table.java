/*
 * Runtime-retained annotation for types, carrying a table name string that defaults to empty; it
 * adds no behavior by itself.
 */
package com.allavio.android.app.imageloader.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 实体对应的表名
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String name() default "";
}
