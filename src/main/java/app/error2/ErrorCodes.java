/*
 * Holds the string error codes for an expired security token, a video that cannot be found, and an
 * abnormal HTTP response.
 */
package app.error2;

public class ErrorCodes {

    /**
     * 安全令牌已经过期
     */
    public static String TOKEN_EXPIRED = "InvalidSecurityToken.Expired";

    /**
     * 视频数据未找到
     */
    public static String VIDEO_NOT_FOUND = "InvalidVideo.NotFound";

    /**
     * Http响应异常
     */
    public static String HTTP_ABNORMAL = "Http.Abnormal";
}
