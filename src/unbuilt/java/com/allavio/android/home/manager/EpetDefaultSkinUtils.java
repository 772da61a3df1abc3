/*
 * Copies a bundled skin out of the app assets into a directory on storage, and checks whether a
 * skin file there has any content. Callers use isFindEpetSkinFile to decide whether
 * copyDefualtSkinToSd needs to run.
 */
package com.allavio.android.home.manager;

import android.content.Context;

import app.util.FileStorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class EpetDefaultSkinUtils {
    public static void copyDefualtSkinToSd(Context context, String path, String epetType) {

        FileOutputStream fos = null;
        InputStream fis = null;
        try {
            File dirFile = new File(path);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }


            // The FileOutputStream below truncates an existing file, so each call overwrites the
            // old copy rather than appending to it.
            File file = new File(path, "newskin.skin");
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            // The asset path is built from epetType, so "cat" reads skin/skin_cat/newskin.skin. A
            // missing asset throws here and is only logged, which leaves the target file empty.
            fis = context.getAssets().open("skin/skin_" + epetType + "/" + "newskin.skin");
            int len = -1;
            byte[] buffer = new byte[1024];
            while ((len = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
            }
        }
    }

    public static boolean isFindEpetSkinFile(String filePath) {
        boolean isFindSkinFile = false;
        try {
            File file = new File(filePath);
            isFindSkinFile = file.exists();
            // The result rests on size alone and overwrites the exists() value above. A
            // zero-length file counts as not found, so callers copy it again.
            if (FileStorageUtils.fileSize(file) == 0) {
                isFindSkinFile = false;
            } else {
                isFindSkinFile = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFindSkinFile;
    }
}
