/*
 * Converts objects to and from Java serialization bytes in memory. getByte writes one object and
 * returns null on an IO failure. getObject reads one object back and returns null on any read
 * failure, so its null result cannot be told apart from a serialized null. getInstance lazily
 * creates a shared instance, though both converters are static and need none.
 */
package com.allavio.android.app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class SerializableUntil {
    public static SerializableUntil serializableUntil;

    /**
     * 获取实例
     */
    public static synchronized SerializableUntil getInstance() {
        if (serializableUntil == null) {
            serializableUntil = new SerializableUntil();
        }
        return serializableUntil;
    }

    public static byte[] getByte(Object object) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (objectOutputStream != null)
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        // toByteArray runs after close, so the bytes buffered by the object stream have been
        // flushed into the array.
        return byteArrayOutputStream.toByteArray();
    }

    public static Object getObject(byte[] data) {
        Object object = null;
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                data);
        ObjectInputStream objectInputStream;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // Only the first object is read, so data must hold a stream written by an
            // ObjectOutputStream, such as the output of getByte.
            object = objectInputStream.readObject();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return object;
    }

}
