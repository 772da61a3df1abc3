/*
 * Compares photos by an 8x8 average hash. A bitmap is shrunk to 8x8 and turned grey. Each of its
 * 64 pixels becomes 1 or 0 against the average pixel value, and the 64-bit string becomes 16 hex
 * digits. initPhoto stores the reference hash in mainPhoto. comparedPhoto hashes another bitmap
 * the same way and counts how many hex digits differ, so initPhoto must run first on the same
 * instance.
 */
package cn.finalteam.galleryfinal.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/**
 * 相似照片对比工具
 */
public class PhotoComparedUtils {

    /**
     * Hex hash of the reference bitmap, written by initPhoto and read by comparedPhoto.
     */
    String mainPhoto = "";

    /**
     * Counts the positions where the two strings differ, walking the length of s, so s2 must be at
     * least as long; two 16-digit hashes give a result from 0 to 16.
     */
    static int diff(String s, String s2) {
        int diffNum = 0;
        char[] ss = s.toCharArray();
        char[] ss2 = s2.toCharArray();
        for (int i = 0; i < ss.length; i++) {
            if (ss[i] != ss2[i]) {
                diffNum++;
            }
        }
        System.out.println("diffNum=" + diffNum);
        return diffNum;
    }

    public  String binaryString2hexString(String s) {
        // Returns null for null or empty input, or when the length is not a multiple of 8; the
        // 64-digit strings built here pass.
        if (s == null || s.equals("") || s.length() % 8 != 0)
            return null;
        int i;
        int sum;
        StringBuilder sb = new StringBuilder();
        // Each group of four binary digits becomes one hex digit, most significant bit first:
        // "10110000" gives 1011 = 11 → "b" and 0000 → "0", so "b0".
        for (i = 0; i < s.length(); i += 4) {
            sum = 0;
            for (int j = 0; j < 4; j++) {
                sum += Integer.parseInt(s.substring(i + j, i + j + 1)) << (4 - j - 1);
            }
            sb.append(Integer.toHexString(sum));
        }

        return sb.toString();
    }

    /**
     * 对比
     *
     * @param bitmap 待对比的图片
     * @return 与初始照片哈希不同的十六进制位数，0 表示没有差别
     */
    public int comparedPhoto(Bitmap bitmap) {
        // Runs the same steps as initPhoto so that both hashes are 16 hex digits and can be
        // compared position by position.
        Bitmap thumb = ThumbnailUtils.extractThumbnail(bitmap, 8, 8);
        Bitmap grayImg = convertGreyImg(thumb);
        int avg = getAvg(grayImg);
        String binaryString = getBinary(grayImg, avg);
        String hexString = binaryString2hexString(binaryString);
        return diff(hexString, mainPhoto);
    }

    /**
     * 灰度化图片
     *
     * @param bmpOrg
     * @return
     */
    public Bitmap convertGreyImg(Bitmap bmpOrg) {
        int width = bmpOrg.getWidth();
        int height = bmpOrg.getHeight();
        int[] pixels = new int[width * height];
        // 获得图像的像素值，即填充 pixels 数组
        bmpOrg.getPixels(pixels, 0, width, 0, 0, width, height);

        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = width * i + j;
                int grey = pixels[index];// 获得像素点的颜色，颜色值是RGB值的组合
                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);
                // Weighted luminance, truncated to int: red 200, green 100 and blue 50 give 60 +
                // 59 + 5.5 = 124.5, which is stored as 124.
                grey = (int) ((float) red * 0.3 + (float) green * 0.59 + (float) blue * 0.11);
                // Writes the grey level into red, green and blue with full alpha, so the pixel
                // stays an opaque grey.
                grey = alpha | (grey << 16) | (grey << 8) | grey;
                pixels[index] = grey;
            }
        }
        // 重新处理过的像素值填充到新的位图中去
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        return newBmp;
    }

    /**
     * 获得图片平均灰度值（参与阿尔法值计算）
     *
     * @param bitmap
     * @return
     */
    public int getAvg(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int sum = 0;
        // Averages the packed pixel ints as getPixels returns them, alpha bits included; getBinary
        // compares each pixel against this value.
        for (int i = 0; i < pixels.length; i++) {
            sum += pixels[i];
        }
        return sum / pixels.length;
    }


    /**
     * 将图片中的每个像素和平均灰度对比，大于（等于）平均灰度置为1，小于置为0，得到最终的Hash值
     *
     * @param bitmap
     * @param avg    平均值
     * @return
     */
    public String getBinary(Bitmap bitmap, int avg) {
        StringBuilder value = new StringBuilder();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Pixels are read row by row, so character k of the string is the pixel at row k / width,
        // column k % width; a pixel equal to avg counts as 1.
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = width * i + j;
                if (pixels[index] >= avg) {
                    pixels[index] = 1;
                } else {
                    pixels[index] = 0;
                }
                value.append(pixels[index]);
            }
        }
        return value.toString();
    }


    public void initPhoto(Bitmap bitmap) {
        int width = 8; // 重绘图片的宽
        int height = 8; // 重绘图片的高
        // An 8x8 thumbnail gives 64 pixels, hence a 64-character binary string and a 16-digit hex
        // hash.
        Bitmap thumb = ThumbnailUtils.extractThumbnail(bitmap, width, height);
        Bitmap grayImg = convertGreyImg(thumb);
        int avg = getAvg(grayImg);
        String binaryString = getBinary(grayImg, avg);
        String hexString = binaryString2hexString(binaryString);
        mainPhoto = hexString;
    }
}
