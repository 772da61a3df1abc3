/*
 * Holds process-wide device and app details in static fields. init must run first, because the
 * package and version lookups read the stored application context and return an empty string when
 * it is missing or a lookup fails.
 */
package author;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class DeviceInfo {

   /** app上下文 */
   public static Context appContext;
   public static String product = Build.PRODUCT;

   public static int screenWidth;
   public static int screenHeight;
   public static int statusBarHeight;

   public static String getOsVersion() {
      return Build.VERSION.RELEASE;
   }

   public static void init(Application app) {
      // Only the first call stores a context, and later calls are ignored.
      if (appContext == null) {
         appContext = app.getApplicationContext();
      }
   }

   public static String getPackageName() {
      String playpkg = "";
      try {
         playpkg = appContext.getPackageName();
      } catch (Exception e) {
      }
      return playpkg;
   }

   public static String getVersionName() {
      try {
         return appContext == null ? "" : appContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
      } catch (Exception e) {

      }
      return "";
   }
}
