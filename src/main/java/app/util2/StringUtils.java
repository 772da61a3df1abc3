/*
 * Treats a string as blank when it is null or empty once trim() removes surrounding whitespace.
 */
package app.util2;

public class StringUtils {
    public static boolean isBlank(String string){
        if(string==null){
            return true;
        }

        if(string.trim().length()==0){
            return true;
        }
        else{
            return false;
        }
    }
}
