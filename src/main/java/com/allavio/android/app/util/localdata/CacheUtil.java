/*
 * Stores and reads Java-serialized objects as .bin files in a folder inside the app's cache
 * directory, through one shared instance. cerateFile resolves and creates that folder, PutCache
 * writes an object there and GetCache reads one back by the same name, so both calls must see the
 * same filePath setting. I/O and class-loading failures are logged and reported as null rather
 * than thrown.
 */
package com.allavio.android.app.util.localdata;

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

public class CacheUtil {
	public static CacheUtil instance;
	
	/**
	 * Relative to the cache directory; setFilePath appends to it on every call, so calling it
	 * twice with "a/" gives "/epetcache/Cache/a/a/".
	 */
	public String filePath = "/epetcache/Cache/";
	
	public static synchronized CacheUtil getInstance() {
		if(instance==null){
			instance = new CacheUtil();
		}
		return instance;
	}
	
	/**
	 * 设置file具体缓存子文件夹相关信息
	 * @param file_path  eg：/text1/text1...../
	 */
	public void setFilePath(String file_path){
		filePath = filePath + file_path;
	}
	
	/** 目标文件存储 */
	public String PutCache(Object obj,String filesname) {
		String filePath = cerateFile();
		//缓存成功地址
		String cahceSuccessPath = "";
		// An empty result means external storage is not mounted, and then nothing is written.
		if(filePath==null || "".equals(filePath)){
			return null;
		}
		File file = new File(filePath+filesname+".bin");
		ObjectOutputStream oos = null;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(obj);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}finally{
			// Closing the ObjectOutputStream also closes the file stream beneath it, so the second
			// close has nothing left to do.
			if(oos!=null){
				try {
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(fos!=null){
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		cahceSuccessPath = file.getPath();
		return cahceSuccessPath;
	}
	
	public Object GetCache(String filesname) {
		Object obj = null;
		String filePath = cerateFile()+filesname+".bin";
		if(filePath==null || "".equals(filePath)){
			return null;
		}
		File file = new File(filePath);
		FileInputStream in = null;
		// 读取对象
		ObjectInputStream objectInput = null;
		try {
			in = new FileInputStream(file);
			objectInput = new ObjectInputStream(in);
			obj = objectInput.readObject();
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		} catch (StreamCorruptedException e2) {

			e2.printStackTrace();
		} catch (IOException e1) {

			e1.printStackTrace();
		} catch (ClassNotFoundException e) {

			e.printStackTrace();
		}finally{
			if(objectInput!=null){
				try {
					objectInput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(in!=null){
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return obj;
	}
	
	/**
	 * 创建文件位置
	 * @return
	 */
	public String cerateFile(){
		// The folder lives under getCacheDir(), yet it is only returned when the external storage
		// state is MEDIA_MOUNTED; any other state gives an empty string.
		String bc         =   Environment.getExternalStorageState(); 
		//如果sdcard已经卸载，或者sdcard不存在状态一律返回空字符串！！！
		if (!bc.equals(Environment.MEDIA_MOUNTED)) {  
	        return "";  
	    }else{
	    	String filePath = BasicApplication.getMyContext().getCacheDir().getPath()+this.filePath;
	    	if (!new File(filePath).exists()) {
				new File(filePath).mkdirs();// 创建文件夹
			}
	    	return filePath;
	    }
	}
     

}
