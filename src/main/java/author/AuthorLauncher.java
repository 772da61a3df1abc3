/*
 * Launches the authorization activity for a result, after setting the static state to "author" and
 * initializing DeviceInfo with the application.
 */
package author;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jdpaysdk.author.AuthorActivity;

public class AuthorLauncher {

   public static String authorState = "none";

   public void start(final Activity activity, String orderId, String merchant, String appkey, String signData, @Nullable String extra) {
      activity.getPackageName();
      authorState = "author";
      DeviceInfo.init(activity.getApplication());
      Intent ait = new Intent();

      ait.putExtra("orderId", orderId);
      ait.putExtra("merchant", merchant);
      ait.putExtra("appkey", appkey);
      ait.putExtra("signData", signData);

      // A null or empty extra leaves the extraInfo key out of the Intent entirely.
      if (!TextUtils.isEmpty(extra)) {
         ait.putExtra("extraInfo", extra);
      }

      ait.setClass(activity, AuthorActivity.class);
      // Request code 100 identifies this result in the caller's onActivityResult.
      activity.startActivityForResult(ait, 100);
   }
}
