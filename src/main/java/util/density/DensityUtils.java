package util.density;

/**
 * 屏幕显示工具类
 */
public final class DensityUtils extends DensityBase {
    /**
     * 根据分辨率从 dip 的单位 转成为像素
     *
     * @param dip
     * @return
     */
    public static int dipToPx(float dip) {
        return DensityBase.dipToPx(dip);
    }


}
