/*
 * Each of the six setters stores its text value as given, with no parsing or checks, so numeric
 * fields such as bitrate, width or duration keep whatever formatting the caller passed in.
 */
package model;

/**
 * 视频文件的元信息（码率 kbps、时长秒、帧率、宽、高、类型），均以文本保存
 */
public class VideoInfo {

    private String bitrate;
    private String duration;
    private String frameRate;
    private String width;
    private String height;
    private String type;

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFrameRate(String frameRate) {
        this.frameRate = frameRate;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setType(String type) {
        this.type = type;
    }
}
