/*
 * Collects file helpers around one download folder, placed under external storage when it is
 * mounted and under the app's internal files directory otherwise. createSDFile chains
 * createdApplicationPath, createdFileDirectoryInSDcard and createdFileInSDcard, then runs chmod
 * through unknowOpearn when the file is internal. Other helpers rename a file while keeping its
 * extension, run external commands and capture their output, and report file sizes.
 */
package com.allavio.android.app.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    public static boolean SDisuseful() {
        // Any exception while reading the storage state is treated as not mounted.
        try {
            return Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Starts and ends with a slash, so it joins a root path and a file name without extra
     * separators.
     */
    private static String file_file = "/epet/download/";

    public static String createdApplicationPath() {
        String savePath = "";
        if (!SDisuseful()) {
            savePath = BasicApplication.getInstance().getFilesDir().getAbsolutePath() + file_file;
        } else {
            // With mounted storage the result is the external root followed by /epet/download/;
            // otherwise it is the app's files directory followed by the same folder.
            savePath = Environment.getExternalStorageDirectory().getPath() + file_file;
        }
        return savePath;
    }

    /**
     * 刷新媒体库
     *
     * @param conetxt
     */
    public static void ScanMedia(Context conetxt) {
        if (conetxt != null) {
            try {
                String geturl = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath();
                // Broadcasts ACTION_MEDIA_MOUNTED for the whole external storage root; any
                // exception is only logged.
                conetxt.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse(geturl)));
            } catch (Exception EXCEPTOPM) {
                EpetLog.w("刷新媒体库失败");
            }
        }
    }

    /**
     * 创建一个下载路径
     *
     * @param dir_path
     */
    public static File createdFileDirectoryInSDcard(String dir_path) {
        File file_directory = null;
        file_directory = new File(dir_path);
        if (!file_directory.exists()) {
            // mkdirs also creates any missing parent directories.
            file_directory.mkdirs();
        }
        return file_directory;
    }


    public static File createdFileInSDcard(String file_absolution_path) {
        File file = null;

        file = new File(file_absolution_path);
        // An existing file is deleted first, so the caller gets a new empty file; an IOException
        // is printed and the File is still returned.
        if (file.exists()) {//存在则删除
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 在SD卡上创建文件 返回文件地址
     */
    public static String createSDFile(String file_name) {
        String path = createdApplicationPath();
        createdFileDirectoryInSDcard(path);

        File file = createdFileInSDcard(path + file_name);

        if (!SDisuseful()) {
            // On internal storage the file gets mode 604: owner read and write, others read, group
            // none.
            unknowOpearn(new String[]{"chmod", "604", file.getPath()});
        }
        EpetLog.w("createSDFile(" + file_name + "):返回值=" + file.getPath());
        return file.getPath();
    }

    /**
     * 在SD卡上创建文件 返回文件
     */
    public static File createFileBypath(String filename) {
        File file = null;
        // An empty or null name returns null without touching the disk.
        if (!TextUtils.isEmpty(filename)) {
            file = createdFileInSDcard(filename);
            if (!SDisuseful()) {
                unknowOpearn(new String[]{"chmod", "604", file.getPath()});
            }
        }
        return file;
    }

    /**
     * 修改文件名
     *
     * @param strFilePath 原文件路径
     * @param strFileName 新文件名
     */
    public static String FixFileName(String strFilePath, String strFileName) {
        // Returns null when the source is missing, the trimmed name is empty, or the rename fails.
        File OldFile = new File(strFilePath);
        //是否存在
        if (!OldFile.exists())
            return null;

        //文件名，trim()去除空格

        String FileName = strFileName.trim();
        if ("".equals(FileName) || FileName == null)// 文件名不能为空
            return null;
        String NewFilePath = null;
        if (OldFile.isDirectory()) {// 判断是否为文件夹
            // For a directory the last path segment is replaced: "/a/dir" renamed to "new" gives
            // "/a/new", with no extension handling.
            NewFilePath = strFilePath.substring(0, strFilePath.lastIndexOf("/")) + "/" + FileName;
        } else {
            // A plain file keeps its original extension. For example, "/a/b.apk" renamed to "c"
            // becomes "/a/c.apk". A file without a dot in its name gets no extension.
            int dotIndex = strFilePath.lastIndexOf(".");
            NewFilePath = strFilePath.substring(0, strFilePath.lastIndexOf("/")) + "/"
                    + FileName + (dotIndex > strFilePath.lastIndexOf("/") ? strFilePath.substring(dotIndex) : "");
        }

        File NewFile = new File(NewFilePath);
        try {
            // renameTo reports failure through its boolean return, not an exception, so a failed
            // rename returns null.
            if (!OldFile.renameTo(NewFile))
                return null;
            return NewFilePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean hasFileByPath(String filename) {
        if (!TextUtils.isEmpty(filename)) {
            File file = new File(filename);
            return file.exists();
        }
        return false;
    }

    //执行外部命令，返回错误输出和标准输出
    public static String unknowOpearn(String[] strExec) {
        ProcessBuilder processBuilder;
        InputStream inputStream = null;
        InputStream errorStream = null;

        String strResult;
        Process process = null;
        try {
            // Runs the command without a shell; stderr is read to its end before stdout, byte by
            // byte.
            processBuilder = new ProcessBuilder(strExec);
            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            process = processBuilder.start();
            byte[] buffer;
            errorStream = process.getErrorStream();
            int i;
            while ((i = errorStream.read()) != -1) {
                bas.write(i);
            }
            // This writes a newline as the separator between stderr and stdout.
            bas.write('\n');
            inputStream = process.getInputStream();
            while ((i = inputStream.read()) != -1) {
                bas.write(i);
            }
            buffer = bas.toByteArray();
            // Bytes are decoded with the platform default charset.
            strResult = new String(buffer);
        } catch (IOException e1) {
            e1.printStackTrace();
            // A start or read failure returns an empty string.
            return "";
        } finally {
            try {
                if (errorStream != null)
                    errorStream.close();
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The process is destroyed only after both streams are closed.
            if (process != null)
                process.destroy();
        }
        return strResult;
    }


    /**
     * 数据转换 ----本地文件地址转化成大小
     *
     * @param path
     * @return kb，按1000换算
     */
    public static long getFileSizeKBByLocalpath(final String path) {
        //Kb---
        return getFileSizeLongByLocal(path) / 1000;
    }

    /*
     * 获取文件大小byte
     */
    public static long getFileSizeLongByLocal(String filePath) {
        // getFileSizeKBByLocalpath divides this by 1000 using integer division, so 2500 bytes
        // gives 2.
        return getFileSizeLongByLocal(new File(filePath));
    }

    public static long getFileSizeLongByLocal(File f) {
        long size = 0;
        // A null or missing file reports a size of 0.
        if (f != null && f.exists()) {
            size = f.length();
        }
        return size;
    }
}
