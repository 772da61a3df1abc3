/*
 * Posts and updates status-bar notifications through the system NotificationManager, and picks one
 * of three ways to build them by API level. On O and later it uses a platform Notification.Builder
 * with one channel per notification id. From N up to O it uses a NotificationCompat.Builder on the
 * "default" channel, and below N it uses a bare Notification drawn with a RemoteViews layout. Each
 * way stores what it built in its own map keyed by id, so notifyDataChanged can rebuild that
 * notification with a new title, text and progress. Every post, first or repeated, goes through
 * notifyDataChenced, and sendNotify must run for an id before notifyDataChanged can use it.
 */
package com.allavio.android.app.base.manager;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.allavio.android.app.base.R;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.entity.EntityNotifyInfo;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

public class NotifycationManager {
    /**
     * Created lazily by getInstance; an object made directly with new has its own maps and cannot
     * update notifications posted through the shared one.
     */
    protected static NotifycationManager instance;

    protected NotificationManager notificationManager;
    protected final int view = R.layout.view_notifition_layout;
    /**
     * Indexes 0, 1 and 2 are the title, content and progress-bar views inside the `view` layout,
     * and only the pre-N path uses them.
     */
    protected final int[] viewid = new int[]{R.id.notifition_title, R.id.notifition_content, R.id.notifition_progressBar};
    @SuppressLint("UseSparseArrays")
    protected final Map<Integer, Notification> notifications = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    protected final Map<Integer, Notification.Builder> notificationMoreThenOs = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    protected final Map<Integer, NotificationCompat.Builder> notificationMoreThenNs = new HashMap<>();

    public NotifycationManager() {
        if (notificationManager == null) {
            // Taken from the application context, so BasicApplication must have its context before
            // the first instance is built.
            notificationManager = (NotificationManager) BasicApplication.getMyContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized NotifycationManager getInstance() {
        if (instance == null) {
            instance = new NotifycationManager();
        }
        return instance;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void sendNotifyMoreThenO(String result, EntityNotifyInfo entity, PendingIntent pendingIntent) {
        // The channel id is the notification id as text, so each notification id gets its own
        // channel, named after the package; creating an existing channel again does not change its
        // sound or importance.
        NotificationChannel channel = new NotificationChannel(entity.getId() + "", BasicApplication.getMyContext().getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableVibration(false);
        channel.setBypassDnd(false);
        // On O and later the channel's sound is what plays, taken here from a raw resource.
        channel.setSound(Uri.parse("android.resource://com.allavio.android.app/raw/push_sound_cat"), Notification.AUDIO_ATTRIBUTES_DEFAULT);
        notificationManager.createNotificationChannel(channel);
        Notification.Builder builder = new Notification.Builder(BasicApplication.getMyContext(), entity.getId() + "")
                .setAutoCancel(true)//点击后消失
                .setContentTitle(entity.getTitle()).setContentText(entity.getDesc()).setSmallIcon(entity.getIcon())
                .setTicker(result);
        builder.setContentIntent(pendingIntent);
        // Lets later posts under the same id, such as progress updates, change the notification
        // without alerting again.
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(8);
        builder.setWhen(System.currentTimeMillis());
        // Posted first, then the builder is stored so notifyDataChanged can find it under the same
        // id.
        notifyDataChenced(entity.getId(), builder.build());
        notificationMoreThenOs.put(entity.getId(), builder);
    }

    /**
     * 通知数据变更
     *
     * @param notificationId
     * @param entity
     */
    public void notifyDataChanged(int notificationId, EntityNotifyInfo entity){
        // Must take the same branch sendNotify took for this id, because each map is filled only
        // by its own branch.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            Notification.Builder builder = notificationMoreThenOs.get(notificationId);
            if(entity != null){
                builder.setContentTitle(entity.getTitle());
                builder.setContentText(entity.getDesc());
                if(entity.current() > 0){
                    // Progress uses a 0–100 scale, so current 40 shows 40%; zero or less leaves
                    // the bar as it was.
                    builder.setProgress(100, entity.current(), false);
                }
                // Posts under entity.getId(), not notificationId, so the two must match for the
                // update to replace the original.
                notifyDataChenced(entity.getId(), builder.build());
            }
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            NotificationCompat.Builder builder = notificationMoreThenNs.get(notificationId);
            if(entity != null){
                builder.setContentTitle(entity.getTitle());
                builder.setContentText(entity.getDesc());
                if(entity.current() > 0){
                    builder.setProgress(100, entity.current(), false);
                }
                notifyDataChenced(entity.getId(), builder.build());
            }
        }else{
            // Below N the stored Notification itself is changed; its contentView is the
            // RemoteViews built in sendNotify.
            Notification notification = notifications.get(notificationId);
            if(notification != null){
                notification.contentView.setTextViewText(viewid[0], entity.getTitle());
                notification.contentView.setTextViewText(viewid[1], entity.getDesc());
                if(entity.current() > 0){
                    notification.contentView.setProgressBar(viewid[2], 100, entity.current(), false);
                }
                notifyDataChenced(entity.getId(), notification);
            }
        }
    }
    protected void notifyDataChenced(int notificationId, Notification notification){
        if(notificationManager != null){
            // Posting again with an existing id replaces that notification instead of adding
            // another.
            notificationManager.notify(notificationId, notification);
            // Hands the same id and notification to the analytics SDK's push tracking after each
            // post.
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }
    }

    /**
     * 发送通知
     *
     * @param result
     * @param entity
     * @param pendingIntent
     */
    public void sendNotify(final String result, EntityNotifyInfo entity, PendingIntent pendingIntent) {
        // Dispatches by API level; the branch chosen decides which map keeps the result for later
        // updates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sendNotifyMoreThenO(result, entity, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Channel ids are ignored below O, so "default" only matters if the same builder is
            // posted on a newer release.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(BasicApplication.getMyContext(), "default");
            builder.setAutoCancel(true);
            builder.setSmallIcon(entity.getIcon());
            builder.setContentTitle(entity.getTitle()).setContentText(entity.getDesc())
                    .setTicker(result);
            builder.setContentIntent(pendingIntent);
            builder.setOnlyAlertOnce(true);
            builder.setDefaults(8);
            // Only this branch sets a large icon, decoded from the launcher mipmap.
            builder.setLargeIcon(BitmapFactory.decodeResource(BasicApplication.getMyContext().getResources(), R.mipmap.ic_launcher));
            builder.setWhen(System.currentTimeMillis());
            notifyDataChenced(entity.getId(), builder.build());
            notificationMoreThenNs.put(entity.getId(), builder);
        } else {
            // Built by setting fields directly; title and text appear only through the RemoteViews
            // set as contentView.
            Notification notification = new Notification();
            notification.icon = entity.getIcon();
            notification.tickerText = result;
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.when = System.currentTimeMillis();
            RemoteViews revi = new RemoteViews(BasicApplication.getMyContext().getPackageName(), view);
            revi.setTextViewText(viewid[0], entity.getTitle());
            revi.setTextViewText(viewid[1], entity.getDesc());
            notification.contentView = revi;
            // With no intent, contentIntent stays unset and tapping the notification opens
            // nothing.
            if (pendingIntent != null) {
                notification.contentIntent = pendingIntent;
            }
            notifyDataChenced(entity.getId(), notification);
            notifications.put(entity.getId(), notification);
        }
    }
}
