/*
 * Copies property values from one object into another by reflection, matching declared fields by
 * name and reading source values through public getters. Getter names are built from the field
 * name, with special cases for a field named stock, names starting with is, and primitive
 * booleans. Values of types outside java.* are copied by recursing into the target's existing
 * field object. Null or empty-string source values leave the target unchanged.
 */
package com.allavio.android.app.goods.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DataComparison {


    public static <T> T dataComparisonSubstitution(T objA, T objB) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {

        Field[] field1 = objA.getClass().getDeclaredFields();
        objB.getClass().getDeclaredFields();
        for (int j = 0; j < field1.length; j++) {
            String name = field1[j].getName();
            // 将属性的首字符大写，方便构造get方法
            if (!TextUtils.isEmpty(name) && "property".equals(name)) {
                String suffix = name.substring(0, 1).toUpperCase() + name.substring(1);
                Method m = objA.getClass().getMethod("get" + suffix);
                m.invoke(objA);
            }
        }
        return null;
    }

    /**
     * 将一个类中的数据映射到另一个类中
     *
     * @param object   源类
     * @param object1  映射类
     * @throws NoSuchMethodException
     */
    public static void reflectAbeanToBbean(Object object, Object object1) throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // Also ends recursion when the target's nested object is null, so that nested object is
        // not created or copied.
        if (object == null || object1 == null) {
            return;
        }
        {
            // 得到object类
            Class<?> clazz = object.getClass();
            // 获得源数据的属性
            Field[] field1 = clazz.getDeclaredFields();
            Field[] field2 = object1.getClass().getDeclaredFields();
            for (int j = 0; j < field1.length; j++) {
                String name = field1[j].getName();
                // 将属性的首字符大写，方便构造get方法
                String suffix = name.substring(0, 1).toUpperCase() + name.substring(1);
                if (TextUtils.isEmpty(suffix)) {
                    return;
                }
                Method m;
                // A field named stock is read through isFinished() instead of a getter named after
                // the field.
                if (suffix.equals("Stock")) {//Stock的get方法特殊处理
                    m = clazz.getMethod("isFinished");
                } else if (suffix.startsWith("Is")) {
                    m = clazz.getMethod(Character.toLowerCase(suffix.charAt(0)) + suffix.substring(1));
                } else {
                    // Only a primitive boolean prints as "boolean"; a Boolean wrapper prints as
                    // its class name and so falls through to the get prefix.
                    if (field1[j].getGenericType().toString().equalsIgnoreCase("boolean"))
                        // 调用getter方法获取属性值
                        m = clazz.getMethod("is" + suffix);
                    else {
                        m = clazz.getMethod("get" + suffix);
                    }
                }
                // getMethod finds only public methods, so a missing or non-public getter throws
                // NoSuchMethodException and stops the whole copy.
                Object value = m.invoke(object);
                // Source fields with no field of the same name in the target are skipped.
                Field f = findField(field2, name);
                if (f == null) {
                    continue;
                }
                f.setAccessible(true);
                Object value1 = f.get(object1);
                if (value == null || value.equals("")) {
                    continue;
                }
                // Primitives arrive boxed as java.lang types and are set directly; other objects
                // are merged into the target's current value instead of replacing it.
                if (!value.getClass().getName().startsWith("java."))//如果value值不是java自带类型，则递归
                {
                    reflectAbeanToBbean(value, value1);
                } else//否则直接赋值给目标对象
                {
                    f.set(object1, value);
                }
            }
        }
    }

    /**
     * Linear search that returns the first field with an exactly matching name, or null if none
     * matches.
     */
    private static Field findField(Field[] fields, String name) {
        for (Field f : fields) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        return null;
    }
}
