/*
 * Reflection helpers over bean-like objects that walk the declared fields by index and read values
 * through getters named after each field. reflectAbeanToBbean copies non-empty simple values into
 * the second object and recurses into nested objects. dataComparisonSubstitution only calls one
 * getter on the first object.
 */
package com.allavio.android.goods.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DataComparison{
    // 对 A bean 中名为 property 的字段调用其 get 方法，始终返回 null
    public static <T> T dataComparisonSubstitution(T ab, T bb) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        Field[] aFields = ab.getClass().getDeclaredFields();
        Field[] bFields = bb.getClass().getDeclaredFields();
        for (int i = 0; i < aFields.length; i++) {
            String name = aFields[i].getName();
            // Only a field named exactly property matches, so the getter looked up is getProperty.
            // getMethod throws NoSuchMethodException if there is no such public method.
            if (!TextUtils.isEmpty(name) && "property".equals(name)) {
                //截取name的第一个字符并转为大写
                name = name.substring(0, 1).toUpperCase() + name.substring(1);
                // 获取属性的get方法
                Method ma = ab.getClass().getMethod("get" + name);
                // 获取属性的值
                ma.invoke(ab);
            }
        }
        return null;
    }

    // 将 A bean 中非空的字符串及基本类型（含包装类）属性值按字段下标赋给 B bean，其他属性递归处理
    public static void reflectAbeanToBbean(Object ab, Object bb) throws NoSuchMethodException,
            IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        if ((ab == null) || (bb == null)) {
            return;
        }
        Field[] aFields = ab.getClass().getDeclaredFields();
        Field[] bFields = bb.getClass().getDeclaredFields();
        for (int i = 0; i < aFields.length; i++) {
            String name = aFields[i].getName();
            // For a field isOpen the name becomes IsOpen, which takes the Is branch and calls
            // isOpen(). A primitive boolean field open calls isOpen(), and a field price calls
            // getPrice().
            name = name.substring(0, 1).toUpperCase() + name.substring(1);
            if (TextUtils.isEmpty(name)) {
                return;
            }
            Method ma = null;
            Method mb = null;
            // A field named stock is read through isFinished() rather than through a getter of its
            // own name.
            if (name.equals("Stock")) {
                ma = ab.getClass().getMethod("isFinished");
            } else if (name.startsWith("Is")) {
                // 获取属性的get方法
                ma = ab.getClass().getMethod(Character.toLowerCase(name.charAt(0)) + name.substring(1));
            } else if (aFields[i].getGenericType().toString().equalsIgnoreCase("boolean")) {
                ma = ab.getClass().getMethod("is" + name);
            } else {// 如果type是类类型，则前面包含"class "，后面跟类名
                ma = ab.getClass().getMethod("get" + name);
            }
            // The getter found on the first object's class is also invoked on the second object.
            // So bb must be an instance of that class, otherwise invoke throws
            // IllegalArgumentException.
            mb = ma;
            // 获取属性的值
            Object oa = ma.invoke(ab);
            Object ob = mb.invoke(bb);
            if (oa == null) {
                continue;
            }
            if ("".equals(oa)) {
                continue;
            }
            // 按字段下标将值赋给 B bean 的对应属性
            if (!(oa instanceof String) && !(oa instanceof Number) && !(oa instanceof Boolean)
                    && !(oa instanceof Character)) {
                // 递归
                reflectAbeanToBbean(oa, ob);
            } else {
                // The value is written to the second object's field at the same declaration index
                // i. It is set on the field directly rather than through a setter, so the two
                // field arrays must line up position by position.
                Field fieldb = bFields[i];
                fieldb.setAccessible(true);
                fieldb.set(bb, oa);
            }
        }
    }
}
