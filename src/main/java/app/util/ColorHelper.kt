/*
 * Colour helpers built on android.graphics.Color: parseColor passes the string straight through,
 * while parseColorOrDefault checks it with isValidColor first and substitutes RGB_BLACK if the
 * check fails.
 */
package app.util

import android.graphics.Color
import java.util.regex.Pattern

/**
 * 颜色帮助类
 */
open class ColorHelper : Color() {

    companion object {

        const val RGB_BLACK: String = "#000000"

        fun parseColor(colorString: String): Int {
            return Color.parseColor(colorString)
        }

        /**
         * 判断颜色字符串是否是java能解析出的颜色(6位色值)
         */
        fun isValidColor(color: String): Boolean {
            // Only a hash followed by exactly six hex digits passes. For example, "#1A2b3C"
            // matches, while "#FFF" and "#80FF0000" fail and are logged.
            val regexStr = "^#[a-fA-F0-9]{6}"
            val p = Pattern.compile(regexStr)
            val m = p.matcher(color)
            val isValid = m.matches()
            if (!isValid) {
                LogUtils2.logError("----错误： $color")
            }
            return isValid
        }

        fun parseColorOrDefault(color: String): Int {
            return Color.parseColor(if (isValidColor(color)) color else RGB_BLACK)
        }

        /**
         * 获取随机颜色
         * @return hex color, #BBBBBB
         */
        fun randomColor(): String {
            return RandomColor.randomHexColor()
        }
    }
}
