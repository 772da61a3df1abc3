/*
 * Stores and loads Java-serialized objects as ".bin" files in the app's cache directory, one file
 * per key. One shared instance comes from getInstance; cerateFile builds the directory path from
 * the cache dir plus filePath and creates the folders, PutCache writes an object under a key and
 * GetCache reads it back, and both return null when something fails. Objects passed to PutCache
 * must be Serializable.
 */
package com.allavio.android.app.util;

import android.os.Environment;

import com.allavio.android.app.base.basic.BasicApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 缓存工具类 ，利用对象序列化的方式，注意，这块只处理非网络图片类缓存
 *
 */
public class CacheUtil {
    public static CacheUtil instance = null;
    /**
     * Appended to the app's cache directory, so it needs leading and trailing slashes.
     */
    public String filePath="/epetcache/Cache/";

    public static synchronized CacheUtil getInstance(){
        if(instance==null){
            instance=new CacheUtil();
        }
        return instance;
    }
    public void setFilePath(String filesname){
        // Appends rather than replaces, so calls nest: setFilePath("a/") then setFilePath("b/")
        // gives "/epetcache/Cache/a/b/". The instance is shared, so every caller sees the change.
        this.filePath+=filesname;
    }
    /**
     * 将对象写入缓存文件
     * @param obj object
     * @param filesname 混杂码（区分不同页面）
     * @return 文件地址
     */
    public String PutCache(Object obj,String filesname){
        // cerateFile returns "" when external storage is not mounted, even though the folder it
        // uses is the internal cache dir.
        String path=cerateFile();
        if(path==null || "".equals(path)){
            return null;
        }else{
            // The key becomes the file name, so writing the same key again overwrites the earlier
            // object.
            File filename=new File(path+filesname+".bin");
            FileOutputStream fos=null;
            ObjectOutputStream os=null;
            try{
                fos=new FileOutputStream(filename);
                os=new ObjectOutputStream(fos);
                // A non-Serializable object throws NotSerializableException, which is an
                // IOException, so null is returned.
                os.writeObject(obj);
            }catch(IOException e){
                e.printStackTrace();
                return null;
            }finally{
                // Closing the object stream also closes the file stream under it; the second close
                // then finds it already closed.
                if(os!=null){
                    try{
                        os.close();
                    }catch(IOException ie){
                        ie.printStackTrace();
                    }
                }
                if(fos!=null){
                    try{
                        fos.close();
                    }catch(IOException ie){
                        ie.printStackTrace();
                    }
                }
            }
            return filename.getPath();
        }
    }
    /**
     * 获取缓存
     * @param filesname 文件混杂码
     * @return 文件对应的obj
     */
    public Object GetCache(String filesname){
        String path=cerateFile();
        // Because ".bin" is always appended, filepath is never null or empty, so the else branch
        // below always runs; with an unmounted card the path is only "key.bin".
        String filepath=path+filesname+".bin";
        Object obj=null;
        if(filepath==null || "".equals(filepath)){
            return null;
        }else{
            File filename=new File(filepath);
            FileInputStream fin=null;
            ObjectInputStream oin=null;
            try{
                fin=new FileInputStream(filename);
                oin=new ObjectInputStream(fin);
                // The caller must cast the result. A missing file, a corrupt stream or an unknown
                // class leaves obj null after the exception is printed.
                obj=oin.readObject();
            }catch(FileNotFoundException e){
                e.printStackTrace();
            }catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }finally{
                // Closing oin also closes fin; fin is closed directly only when the
                // ObjectInputStream could not be created.
                try{
                    if(oin!=null){
                        oin.close();
                    }else if(fin!=null){
                        fin.close();
                    }
                }catch(IOException ie){
                    ie.printStackTrace();
                }
            }
            return obj;
        }
    }
    //===========================自定义方法区===========================
    /**
     * 创建文件
     */
    public String cerateFile(){
        String path="";
        // When storage is not mounted nothing is done and path stays "".
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
        }else{
            path=BasicApplication.getMyContext().getCacheDir().getPath()+filePath;
            File cacheDir=new File(path);
            if(!cacheDir.exists()){
                cacheDir.mkdirs();
            }
        }
        return path;
    }
}
