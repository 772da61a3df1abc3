/*
 * Static file helpers: renaming, recreating empty files, building the download folder, size and
 * existence checks, and running a process. Download files go under "/appshop/download/" on
 * external storage when it is mounted, and under the app's internal files dir otherwise. Both
 * creation helpers go through recreateFile, which deletes any existing file and makes an empty
 * one. When storage is not mounted, they also run "chmod 604" on the new file through execCommand.
 */
package app.util;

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

public class FileStorageUtils {

    /**
     * Returns the new path, or null if the source is missing, the trimmed name is empty, or
     * renameTo fails. A file keeps its extension: "/d/a.txt" renamed to "b" becomes "/d/b.txt".
     * The extension is taken only when the last "." comes after the last "/", so "/d.x/a" becomes
     * "/d.x/b". newName must be non-null, and filePath must contain "/".
     */
    public static String renameFile(String filePath, String newName) {
        File srcFile = new File(filePath);
        if (!srcFile.exists()) {
            return null;
        }
        String trimmed = newName.trim();
        if ("".equals(trimmed) || trimmed == null) {
            return null;
        }
        String newPath;
        if (srcFile.isDirectory()) {
            newPath = filePath.substring(0, filePath.lastIndexOf("/")) + "/" + trimmed;
        } else {
            newPath = filePath.substring(0, filePath.lastIndexOf("/")) + "/" + trimmed + (filePath.lastIndexOf(".") > filePath.lastIndexOf("/") ? filePath.substring(filePath.lastIndexOf(".")) : "");
        }
        File targetFile = new File(newPath);
        try {
            if (!srcFile.renameTo(targetFile)) {
                return null;
            }
            return newPath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isExternalStorageMounted() {
        try {
            // "mounted" is the value of Environment.MEDIA_MOUNTED. Any exception is treated as not
            // mounted.
            return Environment.getExternalStorageState().equals("mounted");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Broadcasts MEDIA_MOUNTED for the external storage root to trigger a media rescan. A null
     * context does nothing, and a failure is only logged.
     */
    public static void refreshMediaStore(Context context) {
        try {
            if (context != null) {
                String url = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath();
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse(url)));
            }
        } catch (Exception e) {
            LogUtils2.logInfo("刷新媒体库失败");
        }
    }

    /**
     * An empty or null name returns null. Otherwise the file is deleted if present and recreated
     * empty, and its mode is changed only when it lives in internal storage.
     */
    public static File createFileWithPermission(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            File recreatedFile = recreateFile(fileName);
            if (!isExternalStorageMounted()) {
                execCommand(new String[]{"chmod", "604", recreatedFile.getPath()});
            }

            return recreatedFile;
        } else {
            return null;
        }
    }

    /**
     * The name is appended straight to the directory, which ends in "/", so it should be a bare
     * file name. The path is returned even if creation failed, because recreateFile swallows the
     * IOException.
     */
    public static String createDownloadFile(String fileName) {
        String filePaht = getDownloadDir();
        makeDirs(filePaht);
        File createdFile = recreateFile(filePaht + fileName);
        if (!isExternalStorageMounted()) {
            execCommand(new String[]{"chmod", "604", createdFile.getPath()});
        }

        LogUtils2.logInfo("createSDFile(" + fileName + "):返回值=" + createdFile.getPath());
        return createdFile.getPath();
    }

    public static String getDownloadDir() {
        String downloadDir;
        if (!isExternalStorageMounted()) {
            downloadDir = BasicApplication.getInstance().getFilesDir().getAbsolutePath() + "/appshop/download/";
        } else {
            downloadDir = Environment.getExternalStorageDirectory().getPath() + "/appshop/download/";
        }
        return downloadDir;
    }

    /**
     * Creates all missing parent folders. The mkdirs result is ignored, so the returned File may
     * not exist.
     */
    public static File makeDirs(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    /**
     * The delete and create results are ignored. Callers get the File whether or not an empty file
     * now exists on disk.
     */
    public static File recreateFile(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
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
     * Returns 0 for null or for a path that does not exist.
     */
    public static long fileSize(File file) {
        return file != null && file.exists() ? file.length() : 0L;
    }

    public static long fileSizeByPath(String filePath) {
        return fileSize(new File(filePath));
    }

    public static boolean fileExists(String path) {
        // A null or empty path counts as not existing and touches no disk.
        return !TextUtils.isEmpty(path) && (new File(path)).exists();
    }

    // Runs the command and returns its stderr output followed by its stdout output
    public static String execCommand(String[] command) {
        String retStr = "";
        ByteArrayOutputStream baos = null;
        InputStream errin = null;
        InputStream stdin = null;
        Process process = null;
        try {
            baos = new ByteArrayOutputStream();
            ProcessBuilder builder = new ProcessBuilder(command);
            process = builder.start();
            errin = process.getErrorStream();


            int c;
            // Stderr is read to end-of-stream first, then stdout, one byte at a time into the same
            // buffer.
            while ((c = errin.read()) != -1) {
                baos.write(c);
            }
            int c1;
            // This newline separates the two parts, so a process that printed nothing still yields
            // "\n".
            baos.write('\n');
            stdin = process.getInputStream();
            while ((c1 = stdin.read()) != -1) {
                baos.write(c1);
            }

            byte[] data = baos.toByteArray();
            // Decoded with the platform default charset.
            retStr = new String(data);


            try {
                errin.close();
                stdin.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The process is destroyed only after both streams have been drained and closed.
            process.destroy();

        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (errin != null) {
                    errin.close();
                }
                if (stdin != null) {
                    stdin.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
            return "";
        } catch (RuntimeException | Error e) {
            try {
                if (errin != null) {
                    errin.close();
                }
                if (stdin != null) {
                    stdin.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
            throw e;
        }
        return retStr;
    }

}
