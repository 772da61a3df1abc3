/*
 * Keeps one shared instance that, after share is called with storage read permission, listens for
 * screenshots. When a screenshot is taken, it opens the screenshot share screen with the image
 * path and a title. Only one activity is watched at a time: each share call first stops any
 * earlier listener. stopListening(owner) tears down only when owner is the activity currently
 * watched.
 */
package share;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.activity.ActivityScreenShot;
import com.allavio.android.app.base.utils.screenshot.ScreenShotListenManager;
import com.allavio.android.app.permission.MPermissionUtils;

/**
 * 通过截屏实现分享功能
 */
public class WebPageTracker {

    private boolean registered = false;
    private static WebPageTracker instance = null;

    private WebPageTracker() {
        handler = new Handler();
    }

    /**
     * 实现分享功能
     *
     * @param activity 当前页面
     * @param title    标题
     */
    public void share(@NonNull Activity activity, String title) {
        // Without this permission nothing is registered, so later screenshots trigger no sharing.
        if (MPermissionUtils.checkPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Ends any earlier watcher so that only the newest activity's listener remains active.
            stopListening();
            context = activity;
            screenshotWatcher = ScreenShotListenManager.newInstance(context);
            screenshotWatcher.setListener(path ->
                    startShareActivity(title,path)
            );
            screenshotWatcher.startListen();
            registered = true;
        }
    }

    /**
     * Lets a finishing activity release the listener without cancelling one registered by a newer
     * activity; the comparison is by reference.
     */
    public void stopListening(Context owner) {
        if (owner == context) {
            stopListening();
        }
    }

    public void stopListening() {
        if (registered) {
            if (null != screenshotWatcher) {
                screenshotWatcher.stopListen();
                screenshotWatcher = null;
                // The context is cleared together with the watcher, so the activity is no longer
                // referenced after listening ends.
                context = null;
                registered = false;
            }
        }
    }

    public static synchronized WebPageTracker getInstance() {
        if (null == instance) {
            instance = new WebPageTracker();
        }
        return instance;
    }

    private Context context = null;

    private ScreenShotListenManager screenshotWatcher;

    /**
     * 将当前截屏的图片传递给分享的页面进行分享
     *
     * @param title 标题
     * @param url   图片的路径
     */
    private void startShareActivity(String title, String url) {
        Intent intent = new Intent(context, ActivityScreenShot.class);
        intent.putExtra("share_to_title", "手机截图分享");
        // A null or empty title falls back to the same default text used for share_to_title.
        intent.putExtra("share_to_target_url", TextUtils.isEmpty(title) ? "手机截图分享" : title);
        intent.putExtra("imagePath", url);
        context.startActivity(intent);
    }

    private static int randomInter = (int) Math.random();

    private Handler handler;

}
