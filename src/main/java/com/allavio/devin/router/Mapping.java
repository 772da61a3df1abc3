package com.allavio.devin.router;

/**
 * One route of a generated table: its path ("app/web"), the class it opens, an optional method
 * to call instead of opening a class, and the types of its query parameters.
 */
public class Mapping {
    private final String path;
    private final Class<?> target;
    private final MethodInvoker method;
    private final ExtraTypes extraTypes;

    public Mapping(String path, Class<?> target, MethodInvoker method, ExtraTypes extraTypes) {
        this.path = path;
        this.target = target;
        this.method = method;
        this.extraTypes = extraTypes != null ? extraTypes : new ExtraTypes();
    }

    String getPath() {
        return path;
    }

    Class<?> getTarget() {
        return target;
    }

    MethodInvoker getMethod() {
        return method;
    }

    ExtraTypes getExtraTypes() {
        return extraTypes;
    }
}
