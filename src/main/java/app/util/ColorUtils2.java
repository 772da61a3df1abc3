package app.util;

import android.graphics.Color;

public class ColorUtils2 {
    /**
     * 根据rgb 数组 生成一个Int Color
     * @param alpha 透明通道
     * @param rgbArray  rgb 数组
     * @return int color
     */
    public static int makeColor(int alpha ,int[] rgbArray){
        return Color.argb(alpha,rgbArray[0],rgbArray[1],rgbArray[2]);
    }
    public static int parseColor(String colorString){
        return Color.parseColor(colorString);
    }
    public static int[] toRgbArray(String colorString){
        return splitRgb(ColorUtils2.parseColor(colorString));
    }
    /**
     * 将Int color 转化成 #RRGGBB 格式的字符串
     * @param intColor int color
     * @return 十六进制颜色字符串
     */
    public static String toHexString(int intColor){
        return "#"+String.format("%06X",0xFFFFFF&intColor);
    }
    /**
     * 将Int color 转化成 rgb
     * @param mColor int color
     * @return rgb数组，其中  0-红色R 1-绿色G 2-蓝色B
     */
    public static int[] splitRgb(int mColor) {
        int[] mRgb = new int[]{0,0,0};
        int r = Color.red(mColor);
        int g = Color.green(mColor);
        int b = Color.blue(mColor);
        mRgb[0] = r;
        mRgb[1] = g;
        mRgb[2] = b;
        return mRgb;
    }
}
