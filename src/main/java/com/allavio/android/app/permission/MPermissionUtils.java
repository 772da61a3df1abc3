/*
 * Checks and requests Android runtime permissions and reports the outcome through
 * OnPermissionListener. requestPermissionsResult first drops the permissions already granted, and
 * if none remain it calls onPermissionGranted at once. Otherwise it attaches a headless fragment
 * under one tag, or reuses the one found, and asks the system for just the missing permissions.
 * That fragment stores the listener by request code and, when the system answers, removes it and
 * calls granted or denied. showTipsDialog is a separate helper that sends the user to the app's
 * settings page.
 */
package com.allavio.android.app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：已全部允许时直接回调，否则向系统申请，结果回调给监听
 */
public class MPermissionUtils {
    /**
     * Looking the fragment up by this tag lets later requests on the same activity reuse the
     * fragment added earlier instead of adding another.
     */
    private static final String FRAGMENT_TAG = "MPermissionUtils";

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * 是否已经拥有全部权限
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        // Returns false for a null context and true for an empty permission list; otherwise it
        // returns false as soon as one permission is not granted.
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限；全部允许时回调 onPermissionGranted，有被拒绝的回调 onPermissionDenied
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                OnPermissionListener listener) {
        // A null activity returns without calling the listener at all.
        if (activity == null) {
            return;
        }
        // Only the missing permissions are sent to the system; for example, asking for camera and
        // storage when camera is already granted requests storage alone.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When nothing is missing, including an empty array, the callback runs synchronously and
        // no fragment is touched; a null listener is tolerated here.
        if (denied.isEmpty()) {
            if (listener != null) listener.onPermissionGranted();
            return;
        }
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new PermissionFragment();
                // commitNowAllowingStateLoss adds the fragment synchronously, so it is attached
                // before request() calls requestPermissions on it.
                manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
            }
            fragment.request(requestCode, denied.toArray(new String[0]), listener);
        } else {
            android.app.FragmentManager manager = activity.getFragmentManager();
            PlainPermissionFragment fragment = (PlainPermissionFragment) manager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new PlainPermissionFragment();
                manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                // The platform manager's add is queued, so executePendingTransactions forces it
                // through before request() runs on the fragment.
                manager.executePendingTransactions();
            }
            fragment.request(requestCode, denied.toArray(new String[0]), listener);
        }
    }

    /**
     * 提示到设置里打开权限
     */
    public static void showTipsDialog(final Context context) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings; FLAG_ACTIVITY_NEW_TASK
                        // lets the start work from a context that is not an activity.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * 接收系统的申请结果并交给对应的监听
     */
    public static class PermissionFragment extends Fragment {
        /**
         * Listeners are keyed by request code, so a second request with the same code, made before
         * the first one answers, replaces the earlier listener.
         */
        private final android.util.SparseArray<OnPermissionListener> listeners = new android.util.SparseArray<>();

        void request(int requestCode, String[] permissions, OnPermissionListener listener) {
            listeners.put(requestCode, listener);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // The listener is removed before it is called, so each request reports at most once; a
            // result with no stored listener is ignored.
            OnPermissionListener listener = listeners.get(requestCode);
            listeners.remove(requestCode);
            if (listener == null) {
                return;
            }
            // An empty grantResults counts as denied; otherwise every entry must be
            // PERMISSION_GRANTED, so one refusal among three permissions gives onPermissionDenied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied();
            }
        }
    }

    /**
     * 不是FragmentActivity的Activity用它接收申请结果，按PermissionFragment的规则回调监听
     */
    public static class PlainPermissionFragment extends android.app.Fragment {
        /**
         * This PermissionFragment is never attached. It serves only as the listener store and
         * result logic, so both fragment kinds call back by the same rules.
         */
        private final PermissionFragment results = new PermissionFragment();

        void request(int requestCode, String[] permissions, OnPermissionListener listener) {
            // The listener goes straight into the helper's map because the system delivers the
            // result to this platform fragment, which then forwards it.
            results.listeners.put(requestCode, listener);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            results.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
