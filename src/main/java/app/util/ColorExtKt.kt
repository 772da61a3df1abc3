/*
 * Extension on ColorHelper's companion that falls back to black for invalid input.
 */
package app.util

import android.graphics.Color

/**
 * 扩展 ColorHelper. parseColor() 默认兼容性
 */
fun ColorHelper.Companion.parseColor(color: String): Int {
    return Color.parseColor(if (isValidColor(color)) color else RGB_BLACK)
}
