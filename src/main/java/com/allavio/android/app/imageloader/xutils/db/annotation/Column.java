/*
 * Runtime-retained annotation for fields, carrying a column name string that defaults to empty; it
 * adds no behavior by itself.
 */
package com.allavio.android.app.imageloader.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段对应的列名
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String column() default "";
}
