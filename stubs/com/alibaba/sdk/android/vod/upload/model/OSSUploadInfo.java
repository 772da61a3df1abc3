// Stand-in for the Aliyun VOD upload-progress record (not served); the app only stores and restores it whole.
package com.alibaba.sdk.android.vod.upload.model;

import java.io.Serializable;

public class OSSUploadInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
