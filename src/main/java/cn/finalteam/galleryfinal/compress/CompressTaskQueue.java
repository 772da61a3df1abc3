/*
 * Compresses a list of photos one at a time and reports the originals and the results together
 * once every item is done. startCompress resets the shared state, shows a progress dialog and
 * hands the first item to iterator. Each success, failure or skipped video appends one entry to
 * newPhotoList and calls judgeFinish, which either moves queueCount to the next item or dismisses
 * the dialog and fires the callback. Items run strictly in sequence, so entry i of the new list
 * belongs to entry i of the old list. newInstance must be called first, because it creates
 * newPhotoList.
 */
package cn.finalteam.galleryfinal.compress;

import android.content.Context;
import android.text.TextUtils;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.dialog.DialogUtils;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

public class CompressTaskQueue {

    /**
     * 压缩回调在onSuccess中只返回了{@link File}(压缩后的文件)，
     * 但是开发者并不知道压缩后所对应的图片，所以这里增加了对压缩的队列处理：所有的任务执行完毕后，返回压缩前以及压缩后的文件集合
     */

    private static ArrayList<PhotoInfo> oldList, newPhotoList;
    /**
     * Index into oldList of the item being worked on. It is set to 0 at start and again after the
     * last item.
     */
    private int queueCount;
    public interface TaskOnFinishCallBack {
        void onAllFinsh(ArrayList<PhotoInfo> oldPhotoList, ArrayList<PhotoInfo> newPhotoList);
    }

    private void judgeFinish(Context context, final int size, TaskOnFinishCallBack onFinishCallBack) {
        // Worked case with three items: after the first result the new list holds 1, so queueCount
        // becomes 1 and item 1 starts. After the third result it holds 3, which equals size, so
        // the queue finishes.
        if (newPhotoList.size() == size) {
            //压缩任务执行完毕
            queueCount = 0;
            DialogUtils.getInstance().dimmssProgressDialog(context);
            if (onFinishCallBack != null) {
                onFinishCallBack.onAllFinsh(oldList, newPhotoList);
            }
        } else {
            //压缩任务继续执行压缩
            ++queueCount;
            iterator(context, oldList.get(queueCount),size, onFinishCallBack);
        }
    }

    public static CompressTaskQueue instance;

    public static synchronized CompressTaskQueue newInstance() {
        if (instance == null) {
            instance = new CompressTaskQueue();
            newPhotoList = new ArrayList<>();
        }
        return instance;
    }

    public void iterator(final Context context, final PhotoInfo oldPhotoInfo, final int size, final TaskOnFinishCallBack onFinishCallBack) {
        if (oldPhotoInfo.isImage()) {
            List<String> imagePathList = new ArrayList<>();
            if (!TextUtils.isEmpty(oldPhotoInfo.getPhotoPath())) {
                imagePathList.add(oldPhotoInfo.getPhotoPath());
            }
            if (imagePathList.size() > 0) {

                GalleryFinal.compressPicture(context, imagePathList, FileUtils.getCacheDirPath(context), new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        PhotoInfo newPhotoInfo = new PhotoInfo();
                        newPhotoInfo.setPhotoPath(file.getAbsolutePath());
                        newPhotoList.add(newPhotoInfo);
                        judgeFinish(context, size, onFinishCallBack);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //压缩失败时保留原图，继续执行队列
                        newPhotoList.add(oldPhotoInfo);
                        judgeFinish(context, size, onFinishCallBack);
                    }

                });

            }
        } else {
            //视频不压缩，直接添加到同一队列
            newPhotoList.add(oldList.get(queueCount));
            judgeFinish(context, size, onFinishCallBack);
        }
    }

    public void startCompress(final Context context, ArrayList<PhotoInfo> photoList, final TaskOnFinishCallBack onFinishCallBack) {
        // A null or empty list returns at once, with no dialog and no callback.
        if (photoList == null || photoList.isEmpty()) {
            return;
        }
        queueCount = 0;
        newPhotoList.clear();
        oldList = photoList;
        DialogUtils.getInstance().showProgressDialog(context,"正在压缩图片...");
        iterator(context, oldList.get(0),oldList.size(), onFinishCallBack);
    }


}
