/*
 * Adds access to the reflected Method on top of SignatureNames.
 */
package aop.signature;

import java.lang.reflect.Method;

/**
 * JoinPoint 执行方法信息获取接口
 */
public interface ReflectMethodSignature extends SignatureNames {

    Method getMethod();
}
