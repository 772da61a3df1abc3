/*
 * Holds a static SDK version string and a global initialization flag that starts false.
 */
package author;

public class SdkConfig {

   public static String version = "2.5.0";

   public static boolean initialized = false;
}
