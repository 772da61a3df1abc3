// Stand-in for the Qiyu title-bar settings (not served).
package com.qiyukf.unicorn.api.customization.title_bar;

public class TitleBarConfig {
    public String titleBarRightText;
}
