/*
 * Passes the operation id and image strings from a received broadcast to the listener given to
 * setOnChoosedListener. With no listener the result is only logged and dropped. The receiver reads
 * the extras of any intent it gets and does not check its action.
 */
package com.allavio.android.app.activity.utilactivity.localimg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.allavio.android.app.util.AppLog;

import java.util.ArrayList;

/**
 * ReceverChooseLocalPhoto
 * 接收选择照片的广播，转交给监听
 */
public class ReceverChooseLocalPhoto extends BroadcastReceiver {
    private OnChoosedImgListener choosedImgListener;
    private void ChooseLocalPhotos(int opearn,
            ArrayList<String> imgList)
    {
        if(choosedImgListener != null)
        {
            choosedImgListener.ChoosePhotos(opearn, imgList);
        }else
        {
            AppLog.log("ReceverChooseLocalPhoto.ChooseLocalPhotos:请设置监听");
        }
    }
    @Override
    public void onReceive(Context context,
                          Intent intent)
    {
        // The keys match ActivityChoosePhoto.sendBroadcast. The id defaults to 0, and the list is
        // null when that extra is absent.
        ChooseLocalPhotos(intent.getIntExtra("choose_img_opearn", 0),
                    intent.getStringArrayListExtra("choose_img_path_title"));
    }
    public void setOnChoosedListener(OnChoosedImgListener choosedListener){
        this.choosedImgListener=choosedListener;
    }
}
