/*
 * Converts a color string to an ARGB int through Color.parseColor, logging and swallowing parse
 * failures.
 */
package com.allavio.android.app.base.utils

import android.graphics.Color
import android.util.Log

class ColorUtils{
    companion object{
        /**
         *  颜色值的转换
         */
         fun parseColor(color:String): Int {
            // Stays 0, fully transparent black, when parsing throws.
            var result=0
            try {
                result=Color.parseColor(color)
            }catch (e:java.lang.IllegalArgumentException){
                Log.d("epet", "颜色转换失败")
                e.printStackTrace()
            }
            return result
        }
    }
}
