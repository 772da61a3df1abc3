/*
 * Extracts every entry of a zip file into a directory and recreates the folder structure from the
 * entry names. Each file is streamed through one shared 8 KB buffer, and any read or write failure
 * surfaces as an IOException.
 */
package com.allavio.android.app.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 换肤包解压
 */
public class ZipUtils {

    /**
     * 把下载的zip解压到目录（子目录按包内结构创建）
     */
    public static void unzip(String zipPath, String outDir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            // getNextEntry positions the stream at that entry's data, so in.read below returns -1
            // at the end of the current entry, not of the whole archive.
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(outDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are created here because an archive may list a file without a
                // separate directory entry for its folder.
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
