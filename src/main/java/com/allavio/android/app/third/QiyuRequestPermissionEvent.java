/*
 * Answers the Unicorn customer-service SDK's permission-request and permission-denied events with
 * explanatory dialogs. onEvent skips finishing activities and builds a message from the scene code
 * and the readable names of the requested permissions. It reports success to the SDK only when the
 * dialog button is tapped. The notification scene is shown at most once per instance, after a
 * delay, on the current foreground activity. onDenyEvent shows a confirm/cancel dialog of its own.
 */
package com.allavio.android.app.third;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.allavio.android.app.base.manager.MyActivityManager;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.widget.library.dialog.AlertDialog2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class QiyuRequestPermissionEvent implements UnicornEventBase<RequestPermissionEventEntry> {

    private AlertDialog requestPermissionDialog;

    /**
     * Several permissions map to the same display name, so transToPermissionStr merges them into
     * one entry.
     */
    private Map<String, String> permissionMap = new HashMap<>();

    // the feature each scene code of the SDK's permission request stands for (0 to 10)
    private String[] scenesNames = {"选择图片和视频", "拍摄视频", "保存图片", "保存视频", "选择视频", "选择文件", "选择图片", "拍照", "录音", "视频客服", "消息通知"};

    {
        permissionMap.put("android.permission.RECORD_AUDIO", "麦克风");
        permissionMap.put("android.permission.CAMERA", "相机");
        permissionMap.put("android.permission.READ_EXTERNAL_STORAGE", "存储");
        permissionMap.put("android.permission.WRITE_EXTERNAL_STORAGE", "存储");
        permissionMap.put("android.permission.READ_MEDIA_AUDIO", "多媒体文件");
        permissionMap.put("android.permission.READ_MEDIA_IMAGES", "多媒体文件");
        permissionMap.put("android.permission.READ_MEDIA_VIDEO", "多媒体文件");

        permissionMap.put("android.permission.POST_NOTIFICATIONS", "通知栏权限");

        permissionMap.put("android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "照片和视频进行选择性授权");

    }

    private void dismissRequestPermissionDialog() {
        if (requestPermissionDialog != null && requestPermissionDialog.isShowing()) {
            requestPermissionDialog.dismiss();
        }
    }

    private void showDialog(RequestPermissionEventEntry entry, Context context, EventCallback<RequestPermissionEventEntry> eventCallback, int scenesType) {
        String s = transToPermissionStr(entry.getPermissionList());
        // Example: scene 7 with CAMERA requested reads "为保证您拍照功能…需要使用您的：相机权限". A scene outside
        // 0–10, or no known permission, falls back to "相关".
        AlertDialog2 alertDialog2 = new AlertDialog2(context, "为保证您" + (scenesType >= 0 && scenesType < scenesNames.length ? scenesNames[scenesType] : "相关") + "功能的正常使用，需要使用您的：" + (TextUtils.isEmpty(s) ? "相关" : s) + "权限，\n拒绝或取消不影响使用其他服务");

        alertDialog2.setOnButtonClickListener((dialog, view) -> {
            // The SDK is told to continue only from this button listener; if the dialog closes
            // another way, no callback is made.
            eventCallback.onProcessEventSuccess(entry);
        });

        alertDialog2.show();
    }

    private String transToPermissionStr(List<String> permissionList) {
        if (permissionList == null || permissionList.size() == 0) {
            return "";
        }
        // The set removes duplicates, so READ and WRITE storage yield a single "存储". Names follow
        // set iteration order, not request order, and unmapped permissions are dropped.
        HashSet<String> hashSet = new HashSet<>();
        for (int i = 0; i < permissionList.size(); i++) {
            if (!TextUtils.isEmpty(permissionMap.get(permissionList.get(i)))) {
                hashSet.add(permissionMap.get(permissionList.get(i)));
            }
        }
        if (hashSet.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String s : hashSet) {
            builder.append(s).append("、");
        }
        if (builder.length() > 0) {
            // Removes the trailing "、"; for example, CAMERA and RECORD_AUDIO give "相机、麦克风" in some
            // order.
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Per-instance flag. After the first notification request is scheduled, later scene-10 events
     * return without calling the callback.
     */
    private boolean showNotificationPermission = true;

    @Override
    public void onEvent(RequestPermissionEventEntry requestPermissionEventEntry, Context context, EventCallback<RequestPermissionEventEntry> eventCallback) {
        // If the activity, or the activity wrapped by a ContextWrapper, is finishing, nothing is
        // shown and the callback is never called.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity && ((Activity) baseContext).isFinishing()) {
                return;
            }
        }

        int scenesType = requestPermissionEventEntry.getScenesType();

        if (scenesType == 10) {
            if (!showNotificationPermission) {
                return;
            }
            showNotificationPermission = false;
            // Runs on the main looper after 500 ms and uses whatever activity is current then, not
            // the passed context. If there is none, nothing is shown, yet the flag stays false.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (MyActivityManager.getInstance().getCurrentActivity() != null) {
                        showDialog(requestPermissionEventEntry, MyActivityManager.getInstance().getCurrentActivity(), eventCallback, scenesType);
                    }
                }
            }, 500);
        } else {
            showDialog(requestPermissionEventEntry, context, eventCallback, scenesType);
        }

    }

    @Override
    public boolean onDenyEvent(Context context, RequestPermissionEventEntry eventEntry) {
        String s = transToPermissionStr(eventEntry.getPermissionList());
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setMessage("您没有：" + (TextUtils.isEmpty(s) ? "相关" : s) + "权限，\n是否进行其他设置")
                .setPositiveButton("确定", (dialog, which) -> {
                    // 处理确定按钮的点击事件
                    Toast.makeText(context, "我自己处理没有的权限情况", Toast.LENGTH_SHORT).show();
                    dismissRequestPermissionDialog();

                    // 对话框点击埋点
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    // 处理取消按钮的点击事件
                    Toast.makeText(context, "我什么也没有做", Toast.LENGTH_SHORT).show();
                    dismissRequestPermissionDialog();

                    // 对话框点击埋点
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });

        // 创建 AlertDialog 对象
        AlertDialog dialog = builder.create();

        // 显示 AlertDialog
        dialog.show();
        // Returns true in every case, after showing its own dialog.
        return true;
    }
}
