/*
 * Converts a Serializable object to a byte array with Java serialization and back, so getObject
 * reverses getByte.
 */
package com.allavio.android.app.util.localdata;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class SerializableUntil {

	public static byte[] getByte(Object yourobj){
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(bos);
			// 将对象放到OutputStream中
			// writeObject 方法负责写入特定类的对象的状态，以便相应的 readObject 方法可以还原它
			oos.writeObject(yourobj);
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(oos !=null){
				try {
					oos.close();
				} catch (IOException e) {
					
					e.printStackTrace();
				}
			}
		}
		// The array is taken only after close, which flushes ObjectOutputStream's buffered data
		// into bos; if writeObject failed, whatever the buffer holds is still returned.
		byte[] byteArray = bos.toByteArray();
		return  byteArray;
	}
	
	
	
	public static Object getObject(byte []data){
		// 获取对象的 byte[] 数据的集合可使用 ByteArrayOutputStream 对象，并调用相应的 toByteArray() 方法
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		// Stays null when the bytes are not a valid stream or a class in it cannot be loaded.
		Object obj = null;
		try {
			ObjectInputStream oin = new ObjectInputStream(bais);
			obj = oin.readObject();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			
			e.printStackTrace();
		}
		
		return obj;
	}
	
	
	
}
