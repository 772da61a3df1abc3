package media;

import android.content.ContentResolver;

/**
 * 媒体地址的判断
 */
public class UriUtils {

    /**
     * 是否为 content:// 形式的地址（需经 ContentResolver 读取，而不是文件路径）
     */
    public static boolean isContentUri(String path) {
        return path != null && path.startsWith(ContentResolver.SCHEME_CONTENT + "://");
    }
}
