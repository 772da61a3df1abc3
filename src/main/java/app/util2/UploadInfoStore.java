/*
 * Keeps an OSSUploadInfo in the SharedPreferences file named by key, under the entry storeName, as
 * Java-serialized bytes encoded into a Base64 string. loadInfo reverses that encoding and
 * removeValue deletes the entry, so both must be given the same key and storeName that saveInfo
 * used.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alibaba.sdk.android.vod.upload.model.OSSUploadInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class UploadInfoStore {

    public static void saveInfo(Context context,String key,String storeName,OSSUploadInfo info) throws Exception{
        // A null info also fails instanceof, so it throws here as well.
        if(!(info instanceof Serializable)){
            //未实现Serializable接口时抛出异常
            throw new Exception("User must implements Serializable");
        }
        SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(info);

            String info64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            editor.putString(storeName, info64);
            // commit writes synchronously; an IOException during serialization is only printed, so
            // the caller gets no sign of failure.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static OSSUploadInfo loadInfo(Context context,String key,String storeName){
        SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        String info64 = preferences.getString(storeName,"");
        // A missing entry, or bytes that do not deserialize, end in a swallowed exception and a
        // null result, so callers must check for null.
        ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(info64.getBytes(),0));
        OSSUploadInfo info = null;
        ObjectInputStream ois;
        try {
            ois = new ObjectInputStream(bais);
            info =(OSSUploadInfo)ois.readObject();
        } catch (IOException e) {
        } catch (ClassNotFoundException e) {
        }
        return info;
    }

    /**
     * Returns the commit result, true when the removal was written.
     */
    public static boolean removeValue(Context context,String key,String storeName){
        SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        boolean commit = preferences.edit()
                .remove(storeName)
                .commit();
        return commit;
    }

}
