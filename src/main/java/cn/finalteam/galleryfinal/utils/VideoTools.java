/*
 * Builds one folder holding the MediaStore external-storage videos that last 2 to 15 seconds and
 * whose files still exist. It also copies into chooseList the entries whose path appears in
 * videoPaths. Each kept video becomes a non-image PhotoInfo with its path, duration and id. The
 * first kept video becomes the folder cover.
 */
package cn.finalteam.galleryfinal.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoFolderInfo;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoTools {

    /** 扫描手机中的全部视频文件夹
     * @param context
     * @param videoPaths 已选中视频的路径
     * @param chooseList 选中的视频列表
     * @return 全部视频文件夹
     */
    public static PhotoFolderInfo getAllLocalVideos(Context context, List<String> videoPaths, final List<PhotoInfo> chooseList) {
        // The folder gets id 0 and a fixed name, and callers get this object back even when the
        // query finds nothing.
        PhotoFolderInfo photoFolder = new PhotoFolderInfo();
        photoFolder.setFolderName("\u5168\u90e8\u89c6\u9891");
        photoFolder.setFolderId(0);
        // 扫描SD卡上的视频文件列表
        List<PhotoInfo> photoList = new ArrayList<PhotoInfo>();
        //获取URI
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // 获得用来操作数据库的对象
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(videoUri,
                null,
                null,
                null,
                null);
        // With no cursor, the folder is returned with neither a photo list nor a cover set.
        if (cursor == null) {
            return photoFolder;
        }

        try{
            // Walks every row; getColumnIndexOrThrow throws if a column is absent, which ends the
            // loop and passes control to the catch below.
            while (cursor.moveToNext()) {
                // 视频时长
                long duration = cursor.getLong(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                //只保留 2 到 15 秒的视频
                if(duration<2*1000||duration>15*1000){
                    // Durations are milliseconds and both bounds are inclusive: 1500 is skipped,
                    // while 2000 and 15000 are kept.
                    continue;
                }

                // 视频的路径
                String filePath = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));

                int videoId = cursor.getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media._ID));

                if (filePath == null) {
                    continue;
                }
                File tempFile = new File(filePath);
                // Rows whose file no longer exists on disk are dropped.
                if (tempFile.exists()) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setImage(false);
                    photoInfo.setPhotoPath(filePath);
                    // Duration is stored in milliseconds, cast to int.
                    photoInfo.setDuration((int) duration);
                    photoInfo.setPhotoId(videoId);
                    photoList.add(photoInfo);

                    // chooseList must be non-null whenever videoPaths has entries; matches are
                    // added in cursor order and are the same objects held in photoList.
                    if(videoPaths!=null&&videoPaths.size()>0){
                        if(videoPaths.contains(filePath)){
                            chooseList.add(photoInfo);
                        }
                    }
                }

            }

        }catch (Exception e){
            // A failure while reading rows is only printed; the videos gathered up to that point
            // are still returned.
            e.printStackTrace();
        }finally {
            // Closed in finally, so the cursor is released on both success and failure.
            cursor.close();
        }


        photoFolder.setPhotoList(photoList);
        //默认封面
        if(!photoList.isEmpty()){
            // The cover is the first kept video in cursor order; an empty list leaves the cover
            // unset.
            photoFolder.setCoverPhoto(photoList.get(0));
        }

        return photoFolder;
    }

}
