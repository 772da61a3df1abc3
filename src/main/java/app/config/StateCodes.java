package app.config;

/**
 * 请求缓存模式（XHttpUtils.setUrlIsCacheAndCallback）
 */
public class StateCodes {

    /** 未设置：按接口默认处理 */
    public static final int stateUnset = -1;
    /** 不使用缓存 */
    public static final int stateOff = 0;
    /** 使用缓存并回调 */
    public static final int stateOn = 1;
}
