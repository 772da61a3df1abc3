// Stand-in for GalleryFinal's progress-dialog helper (library not served).
package cn.finalteam.galleryfinal.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtils {
    private static final DialogUtils INSTANCE = new DialogUtils();
    private ProgressDialog dialog;

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    public void showProgressDialog(Context context, String message) {
        dimmssProgressDialog(context);
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            dialog = new ProgressDialog(context);
            dialog.setMessage(message);
            dialog.setCancelable(false);
            dialog.show();
        } catch (RuntimeException e) {
            // A non-activity context cannot show a window; the work goes on without the dialog.
            dialog = null;
        }
    }

    public void dimmssProgressDialog(Context context) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
