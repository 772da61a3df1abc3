// Stand-in for the Qiyu chat-screen look (not served).
package com.qiyukf.unicorn.api;

public class UICustomization {
    public boolean titleCenter;
    public String rightAvatar;
    public boolean hideAudio;
    public boolean hideAudioWithRobot;
}
