/*
 * Produces random hex colour strings and parses colour strings without throwing. Both parseColor
 * methods delegate to safeParseColor, which calls ColorHelper.parseColor and turns an
 * IllegalArgumentException into 0.
 */
package app.util

import android.util.Log
import kotlin.random.Random

class RandomColor {

    /** 同 safeParseColor，供持有 INSTANCE 的调用方使用 */
    fun parseColor(colorStr: String): Int {
        return safeParseColor(colorStr)
    }

    companion object {

        @JvmField
        val INSTANCE = RandomColor()

        /** 颜色解析失败时返回 0（透明） */
        fun parseColor(colorStr: String): Int {
            return safeParseColor(colorStr)
        }

        /**
         * 获取随机颜色 - hex color
         */
        fun randomHexColor(): String {
            val sb = StringBuffer()
            sb.append("#")
            // Six independent random digits give a seven-character string such as "#3fa09c".
            for (i in 0 until 6) {
                sb.append(randomHexDigit())
            }
            return sb.toString()
        }

        /**
         * 获取随机字符  - 0~9, a~f
         */
        fun randomHexDigit(): String {
            // nextInt(16) yields 0 through 15. Values 0 to 9 become their digit and 10 to 15
            // become lowercase a to f, so 12 gives "c".
            val num: Int = Random.nextInt(16)
            return when (num) {
                0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                    num.toString()
                }
                10 -> {
                    "a"
                }
                11 -> {
                    "b"
                }
                12 -> {
                    "c"
                }
                13 -> {
                    "d"
                }
                14 -> {
                    "e"
                }
                15 -> {
                    "f"
                }
                else -> {
                    num.toString()
                }
            }
        }

        /**
         * 安全转换颜色
         */
        fun safeParseColor(colorStr: String): Int {
            // 0 is returned when parsing fails, for example for "#GGG".
            var color = 0
            try {
                color = ColorHelper.parseColor(colorStr)
            } catch (e: IllegalArgumentException) {
                Log.d("epet", "颜色转换失败")
                e.printStackTrace()
            }

            return color
        }

    }

}
