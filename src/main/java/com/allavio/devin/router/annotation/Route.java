package com.allavio.devin.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a route target: its path under the "app" host and the names of the interceptors it
 * goes through. Kept at run time so routes added with Router.addRouter keep their interceptors.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String path();

    String[] interceptors() default {};
}
