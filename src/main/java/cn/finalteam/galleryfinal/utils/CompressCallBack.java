/*
 * Declares a callback that receives a compression's input and output files.
 */
package cn.finalteam.galleryfinal.utils;

import java.io.File;

public interface CompressCallBack {
    public void callback(File inPutFile, File outPutFile);
}
