// Stand-in for the Aliyun VOD upload SDK's client (not served). It keeps the added files and, like the SDK, reports
// each one as started when start() runs; once the upload credentials arrive it reports the file as failed, because
// no upload to Aliyun VOD takes place in this build. It never reports an upload success.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {
    public static final String CODE_NOT_AVAILABLE = "UploadNotAvailable";

    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(filePath);
        info.setVodInfo(vodInfo);
        files.add(info);
    }

    @Override
    public void start() {
        if (callback == null) {
            return;
        }
        for (UploadFileInfo info : new ArrayList<>(files)) {
            callback.onUploadStarted(info);
        }
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress) {
        files.remove(uploadFileInfo);
        if (callback != null) {
            callback.onUploadFailed(uploadFileInfo, CODE_NOT_AVAILABLE,
                    "Aliyun VOD upload is not available in this build");
        }
    }
}
