package com.allavio.android.app.dialog.helper;

public enum CUDirection {
    LEFT_TO_RIGHT,		// 由左自右
    TOP_TO_BOTTOM,		// 由上到下
    RIGHT_TO_LEFT,		// 由右到左
    BOTTOM_TO_TOP,		// 由下到上
}
